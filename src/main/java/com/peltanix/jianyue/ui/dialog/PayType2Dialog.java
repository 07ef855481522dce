/*
 * A bottom sheet that shows an amount and three payment choices. The amount string is formatted
 * into the tip line once, when the content is built during the first show. Every choice calls its
 * listener method and then dismisses. There is no cancel button, so the sheet closes only through
 * a choice, an outside tap or the back key.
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
 * Bottom sheet choosing how to pay an amount: WeChat, Alipay or the balance. Each choice reports
 * to the listener and then closes the sheet.
 */
public class PayType2Dialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;
    /**
     * Used as given, with no formatting or check: "12.5" yields the tip 支付金额:12.5元, and null puts
     * the word null in its place.
     */
    private String money;

    public PayType2Dialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    /**
     * Runs from onCreate, so money must be set before the first show.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_pay_type2, null);
        TextView tips = view.findViewById(R.id.tips);
        TextView wx = view.findViewById(R.id.wx);
        TextView alipay = view.findViewById(R.id.alipay);
        TextView yue = view.findViewById(R.id.yue);
        tips.setText("支付金额:" + money + "元");
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a choice still closes the sheet.
                if (listener != null) {
                    listener.wx();
                }
                dismiss();
            }
        });
        alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.alipay();
                }
                dismiss();
            }
        });
        yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.yue();
                }
                dismiss();
            }
        });
        return view;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An outside tap closes the sheet without calling any payment method.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        // Repeated calls while the sheet is shown are ignored.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * The amount is set before showDialog because showing triggers onCreate, which reads it.
     */
    public static PayType2Dialog show(Activity activity, String money, OnDialogClickListener listener) {
        PayType2Dialog dialog = new PayType2Dialog(activity, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.setMoney(money);
        dialog.showDialog();
        return dialog;
    }

    /**
     * Exactly one method is called per choice, and none when the sheet is closed another way.
     */
    public interface OnDialogClickListener {
        void wx();

        void alipay();

        void yue();
    }
}
