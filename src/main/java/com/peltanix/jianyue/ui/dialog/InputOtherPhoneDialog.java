/*
 * Shows a centered dialog that asks for the other party's phone number and passes the trimmed
 * entry to a listener. The static show stores the listener and an initial number before showing,
 * so the init run by onCreate can prefill the field. The confirm button rejects blank input with a
 * toast; otherwise it reports the text and closes. The close icon just dismisses.
 */
package com.peltanix.jianyue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanix.jianyue.R;
import com.dralero.common_base.utils.DisplayUtils;
import com.dralero.common_base.utils.ToastUtils;

public class InputOtherPhoneDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;
    private String initName = "";
    private String initAccount = "";

    public InputOtherPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        // initAccount is still the empty string at this point, so this call prefills nothing. The
        // view that onCreate builds later picks up the number stored by show.
        init();
    }
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_input_other,null);
        EditText account = view.findViewById(R.id.account);
        Button btn = view.findViewById(R.id.btn);
        TextView tips = view.findViewById(R.id.tips);
        ImageView cancel = view.findViewById(R.id.cancel);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that is only whitespace counts as blank. The value passed on is trimmed,
                // so " 123 " arrives as "123".
                if (account.getText().toString().trim().isEmpty()) {
                    ToastUtils.shortToast(mContext, "请填写对方手机号");
                    return;
                }
                if (listener != null) {
                    listener.sure(account.getText().toString().trim());
                }
                InputOtherPhoneDialog.this.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputOtherPhoneDialog.this.dismiss();
            }
        });
        // A null initial number leaves the field empty rather than setting null text.
        if(initAccount!=null){
            account.setText(initAccount);
        }
        return view;
    }


    public InputOtherPhoneDialog.OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(InputOtherPhoneDialog.OnDialogClickListener listener) {
        this.listener = listener;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置点击dialog外部时dialog消失
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog(){
        if(! isShowing()){
            this.show();
            //获取当前Dialog所在的窗体
            Window dialogWindow = this.getWindow();
            //获得窗体的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The width is seven eighths of the display, rounded down by integer division: a 1080
            // px wide display gives 1080*7/8 = 945 px.
            lp.width = DisplayUtils.getDisplayWidth(mContext)*7/8;
            //设置窗口高度为包裹内容
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //将属性设置给窗体
            dialogWindow.setAttributes(lp);
            // A call while the dialog is already showing skips this sizing, so the width and
            // centering are applied once per showing.
            dialogWindow.setGravity(Gravity.CENTER);//设置dialog在屏幕中间出现
        }
    }


    public void setInitName(String initName) {
        this.initName = initName;
    }

    public void setInitAccount(String initAccount) {
        this.initAccount = initAccount;
    }

    public static InputOtherPhoneDialog show(Context context, String initPhone, InputOtherPhoneDialog.OnDialogClickListener listener){
        InputOtherPhoneDialog dialog = new InputOtherPhoneDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        // The initial number must be stored before showDialog, because the field is filled while
        // onCreate runs during the first show.
        dialog.setInitAccount(initPhone);
        dialog.showDialog();
        return dialog;
    }



    /**
     * Receives the trimmed, non-empty number the user entered.
     */
    public interface OnDialogClickListener {
        void sure(String phone);
    }

}
