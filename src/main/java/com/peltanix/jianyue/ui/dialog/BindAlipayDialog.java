/*
 * Collects an account and a real name in a centered dialog and hands both, trimmed, to an
 * OnDialogClickListener. The static show() sets the listener and the prefill values, then calls
 * showDialog() to display and size the window. Dialog.show() triggers onCreate(), which builds the
 * layout that is actually displayed and reads initAccount and initName at that moment. Setters
 * called after the first show therefore do not change the visible fields.
 */
package com.peltanix.jianyue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanix.jianyue.R;
import com.dralero.common_base.utils.DisplayUtils;
import com.dralero.common_base.utils.ToastUtils;

public class BindAlipayDialog extends Dialog {
    private OnDialogClickListener listener;
    /**
     * Prefill values start as empty strings; a null passed to a setter makes init() skip setText
     * and keep the layout's own text.
     */
    private String initName = "";
    private String initAccount = "";

    public BindAlipayDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // The view inflated by this call is not kept; the displayed content comes from the second
        // init() in onCreate().
        init();
    }

    private Context mContext;
    private View init() {
        View content = View.inflate(mContext, R.layout.dialog_bind_alipay, null);
        EditText account = content.findViewById(R.id.account);
        EditText name = content.findViewById(R.id.name);
        Button button = content.findViewById(R.id.btn);
        TextView tips = content.findViewById(R.id.tips);
        ImageView cancel = content.findViewById(R.id.cancel);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is checked first, then the name; a blank field shows a toast and
                // returns with no callback, so the dialog stays open. Input of only spaces counts
                // as blank because of trim().
                if(account.getText().toString().trim().isEmpty()) {
                  ToastUtils.shortToast(mContext,"请填写支付宝账号");
                  return;
                }
                if(name.getText().toString().trim().isEmpty()) {
                    ToastUtils.shortToast(mContext,"请填写支付宝真实姓名");
                    return;
                }
                if (listener != null) {
                    listener.sure(account.getText().toString().trim(),name.getText().toString().trim());
                }
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing via the cancel icon dismisses without calling the listener.
                dismiss();
            }
        });
        if(initAccount != null) {
            account.setText(initAccount);
        }
        if(initName != null) {
            name.setText(initName);
        }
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
        // The guard makes repeated calls while visible do nothing. The window is sized only on
        // this path, so calling show() directly skips the 7/8 width.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Integer math multiplies first: a 1080 px wide display gives 1080*7/8 = 945 px.
            params.width = DisplayUtils.getDisplayWidth(mContext)*7/8;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public void setInitName(String initName) {
        this.initName = initName;
    }

    public void setInitAccount(String initAccount) {
        this.initAccount = initAccount;
    }

    public static BindAlipayDialog show(Context context, String name,String account,OnDialogClickListener listener) {
        BindAlipayDialog mDialog = new BindAlipayDialog(context, R.style.CenterDialogStyle);
        mDialog.setListener(listener);
        // Both prefill setters run before showDialog(), because the fields are read only when
        // onCreate() builds the layout on first display.
        mDialog.setInitAccount(account);
        mDialog.setInitName(name);
        mDialog.showDialog();
        return mDialog;
    }

    public interface OnDialogClickListener {
        void sure(String account,String name);
    }
}
