/*
 * Offers two choices in a dialog anchored to the bottom and reports which one was tapped through
 * OnDialogClickListener.photo() or video(). The static show() applies BottomDialogStyle, sets the
 * listener and calls showDialog(). That method displays the dialog, then stretches it to the full
 * display width with wrap-content height at the bottom edge. The content is built in onCreate(),
 * which runs during the first show().
 */
package com.peltanix.jianyue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.peltanix.jianyue.R;
import com.dralero.common_base.utils.DisplayUtils;

public class ChooseTypeDialog extends Dialog {
    private OnDialogClickListener listener;

    public ChooseTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // The result is discarded; onCreate() inflates the content that is actually shown.
        init();
    }

    private Context mContext;
    private View init() {
        View content = View.inflate(mContext, R.layout.dialog_choose_type, null);
        LinearLayout menu1 = content.findViewById(R.id.menu1);
        LinearLayout menu2 = content.findViewById(R.id.menu2);
        menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs while the dialog is still open and dismiss() follows. With no
                // listener, a tap only closes the dialog.
                if (listener != null) {
                    listener.photo();
                }
                dismiss();
            }
        });
        menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the first item: video() runs first, then the dialog closes.
                if (listener != null) {
                    listener.video();
                }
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
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Full width and wrap-content height, combined with BOTTOM gravity, pin the panel to
            // the lower edge. showDialog() is the only place in this class that sets them.
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }


    public static ChooseTypeDialog show(Context context, OnDialogClickListener listener) {
        ChooseTypeDialog mDialog = new ChooseTypeDialog(context, R.style.BottomDialogStyle);
        mDialog.setListener(listener);
        mDialog.showDialog();
        return mDialog;
    }

    public interface OnDialogClickListener {
        void photo();
        void video();
    }
}
