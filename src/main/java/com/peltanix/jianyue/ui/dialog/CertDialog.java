/*
 * Shows a centered prompt with a single confirm button that calls the listener and then closes.
 * The content view is built in onCreate, which Dialog runs on the first show. The listener is read
 * only at click time, so it may be set before or after showDialog, which widens the window to the
 * screen width. The static show builds, wires and displays one in a single call.
 */
package com.peltanix.jianyue.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.peltanix.jianyue.R;
import com.dralero.common_base.utils.DisplayUtils;

/**
 * Asks for real-person verification before the user goes on. The sure button reports to the
 * listener and closes the dialog. CheckDeviceTipsDialog is the same dialog with its own texts.
 */
public class CertDialog extends Dialog {
    /**
     * Used for inflating the layout and reading the display width.
     */
    private Context mContext;
    private OnDialogClickListener listener;

    public CertDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private View init() {
        View content = View.inflate(mContext, R.layout.dialog_cert, null);
        TextView sure = content.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button still closes the dialog.
                if (listener != null) {
                    listener.sure();
                }
                dismiss();
            }
        });
        return content;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the window closes it without calling the listener.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        // A call while the dialog is already shown does nothing, so it is neither shown again nor
        // resized.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Width is set to the full display width, and height follows the content.
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static CertDialog show(Activity activity, OnDialogClickListener listener) {
        CertDialog dialog = new CertDialog(activity, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void sure();
    }
}
