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
 * Tells the user that this device must pass a face check before going on. The sure button
 * reports to the listener and closes the dialog.
 */
public class CheckDeviceTipsDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;

    public CheckDeviceTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private View init() {
        View content = View.inflate(mContext, R.layout.dialog_check_device_tips, null);
        TextView sure = content.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.sure();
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
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static CheckDeviceTipsDialog show(Activity activity, OnDialogClickListener listener) {
        CheckDeviceTipsDialog dialog = new CheckDeviceTipsDialog(activity, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void sure();
    }
}
