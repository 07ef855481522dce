/*
 * Bottom-anchored payment sheet with two rows, alipay and wx, of which exactly one is selected,
 * starting with alipay. The choice lives only in the two views' selected flags. The submit button
 * calls the listener method for the selected row and then dismisses. The static show() sets the
 * listener and tips before showDialog(), so the init() call in onCreate sees them, and tips
 * becomes the amount on the submit button.
 */
package com.peltanix.jianyue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltanix.jianyue.R;
import com.dralero.common_base.utils.DisplayUtils;

public class UnlockPhotoDialog extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;

    private String tips;

    public UnlockPhotoDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }


    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_unlock_photo, null);
        TextView alipay = view.findViewById(R.id.alipay);
        TextView wx = view.findViewById(R.id.wx);
        // Default choice. Each row's click handler sets one flag and clears the other, so the two
        // flags never share a state.
        alipay.setSelected(true);
        wx.setSelected(false);

        Button submit = view.findViewById(R.id.submit);

        RelativeLayout alipayLayout = view.findViewById(R.id.alipayLayout);
        RelativeLayout wxLayout = view.findViewById(R.id.wxLayout);
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipay.setSelected(true);
                wx.setSelected(false);
            }
        });

        // With null tips the button keeps its text from the layout. With tips "9.9" it reads
        // "支付金额:9.9元".
        if (tips != null) {
            submit.setText("支付金额:" + tips + "元");
        }

        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipay.setSelected(false);
                wx.setSelected(true);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than alipay selected falls through to wx. The listener must be
                // set before the user can tap here.
                if (alipay.isSelected()) {
                    listener.alipay();
                } else {
                    listener.wx();
                }
                // Dismisses only after the callback returns, so the listener runs while the sheet
                // is still showing.
                UnlockPhotoDialog.this.dismiss();
            }
        });
        return view;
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
            // Anchors the full-width window to the bottom edge, unlike the centered success
            // dialog.
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public static UnlockPhotoDialog show(Context context, String tips, OnDialogClickListener listener) {
        UnlockPhotoDialog dialog = new UnlockPhotoDialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.setTips(tips);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void alipay();

        void wx();
    }

}
