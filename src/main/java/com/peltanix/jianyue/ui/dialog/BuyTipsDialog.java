/*
 * Shows a full-screen informational dialog that only dismisses itself. init() wires two views to
 * dismiss(), and onCreate(), run on the first show(), installs that layout and turns off
 * cancel-on-outside-touch. showDialog() then stretches the window to the display's full width and
 * height.
 */
package com.peltanix.jianyue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.peltanix.jianyue.R;
import com.dralero.common_base.utils.DisplayUtils;

public class BuyTipsDialog extends Dialog {
    private OnDialogClickListener listener;

    public BuyTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // This inflation is discarded; onCreate() builds the content that is shown.
        init();
    }

    private Context mContext;
    private View init() {
        View content = View.inflate(mContext, R.layout.dialog_buy_tips, null);
        View v = content.findViewById(R.id.v);
        TextView know = content.findViewById(R.id.know);
        // Tapping either the view with id v or the know text closes the dialog; neither tap
        // notifies a listener.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return content;
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // False here: the window covers the whole display, and dismissal is left to the two views
        // wired in init().
        setCanceledOnTouchOutside(false);
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Width and height both equal the display size, for example 1080 by 2340 px on such a
            // display, so the dialog fills the screen.
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = DisplayUtils.getDisplayHeight(mContext);
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }


    public static BuyTipsDialog show(Context context, OnDialogClickListener listener) {
        BuyTipsDialog mDialog = new BuyTipsDialog(context, R.style.CenterDialogStyle);
        mDialog.setListener(listener);
        mDialog.showDialog();
        return mDialog;
    }

    public interface OnDialogClickListener {
        void sure();
    }
}
