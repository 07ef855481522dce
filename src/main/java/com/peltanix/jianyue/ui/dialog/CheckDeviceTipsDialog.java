/*
 * Reuses CertDialog's layout and click handling for a device check prompt, replacing the title,
 * tip and button texts once the content exists.
 */
package com.peltanix.jianyue.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.peltanix.jianyue.R;

/**
 * Tells the user that this device must pass a face check before going on: CertDialog with its
 * own texts. The sure button reports to the listener and closes the dialog.
 */
public class CheckDeviceTipsDialog extends CertDialog {

    public CheckDeviceTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent builds the content view here, so the texts can only be replaced after this
        // call.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("设备验证");
        ((TextView) findViewById(R.id.tips)).setText("检测到您在新设备上登录，为保障账号安全，请先完成人脸验证");
        ((TextView) findViewById(R.id.sure)).setText("去验证");
    }

    public static CheckDeviceTipsDialog show(Activity activity, OnDialogClickListener listener) {
        CheckDeviceTipsDialog dialog = new CheckDeviceTipsDialog(activity, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    /**
     * Extends the parent interface so that an instance can be passed to setListener unchanged.
     */
    public interface OnDialogClickListener extends CertDialog.OnDialogClickListener {
    }
}
