/*
 * Shows an account string in a centered dialog and lets the user copy it. The account is written
 * into the wx text view when onCreate() builds the content during the first show(). The copy
 * button then reads that view's text back, passes it to AndroidUtils.copy and dismisses the
 * dialog, while the close view dismisses without copying.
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
import com.dralero.common_base.utils.AndroidUtils;
import com.dralero.common_base.utils.DisplayUtils;

public class CpWxDialog extends Dialog {
    private OnDialogClickListener listener;
    /**
     * Defaults to an empty string, so without a setter call init() writes "" over the layout's
     * text; a null from the setter skips that write.
     */
    private String wxAccount = "";
    public CpWxDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // This view is discarded; the one shown comes from onCreate(), after setWxAccount() has
        // run in the static show().
        init();
    }

    private Context mContext;
    private View init() {
        View content = View.inflate(mContext, R.layout.dialog_cp_wx, null);
        TextView copy = content.findViewById(R.id.copy);
        TextView wx = content.findViewById(R.id.wx);
        View close = content.findViewById(R.id.close);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies what the view shows rather than wxAccount, so a null account copies the
                // layout's default text.
                AndroidUtils.copy(mContext,wx.getText().toString());
                dismiss();
            }
        });
        if(wxAccount != null) {
            wx.setText(wxAccount);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without copying and without calling the listener.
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
            // Full display width and wrap-content height, centered.
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public void setWxAccount(String wxAccount) {
        this.wxAccount = wxAccount;
    }

    public static CpWxDialog show(Context context, String wx, OnDialogClickListener listener) {
        CpWxDialog mDialog = new CpWxDialog(context, R.style.CenterDialogStyle);
        mDialog.setListener(listener);
        // Must come before showDialog(), because the account is read only when onCreate() builds
        // the layout on first display.
        mDialog.setWxAccount(wx);
        mDialog.showDialog();
        return mDialog;
    }

    public interface OnDialogClickListener {
        void sure();
    }
}
