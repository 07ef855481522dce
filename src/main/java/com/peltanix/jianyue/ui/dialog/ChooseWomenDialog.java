/*
 * Shows a centered dialog with two actions: a copy button labelled with the wx string and a
 * confirm button. wx must be set before the first show(), because onCreate() builds the layout
 * that is shown and reads wx then; the static show() sets it before showDialog(). The confirm
 * button calls sure() and closes the dialog, while the copy button calls btncp() and leaves it
 * open.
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

public class ChooseWomenDialog extends Dialog {
    private OnDialogClickListener listener;
    /**
     * There is no default value: if it is never set it stays null and the label is not rewritten.
     */
    private String wx;
    public ChooseWomenDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // This first inflation sees wx still null and is discarded in favour of the one from
        // onCreate().
        init();
    }

    private Context mContext;
    private View init() {
        View content = View.inflate(mContext, R.layout.dialog_choose_women, null);
        TextView btncp = content.findViewById(R.id.btncp);
        TextView btn = content.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.sure();
                }
                dismiss();
            }
        });
        // A null wx keeps the layout's own label; otherwise the value goes in parentheses, so wx
        // "abc123" yields 复制微信(abc123).
        if (wx != null) {
            btncp.setText("复制微信(" + wx + ")");
        }
        btncp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no dismiss() here, so the copy action can be tapped again and the
                // dialog stays up for the confirm button.
                if (listener != null) {
                    listener.btncp();
                }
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

    public void setWx(String wx) {
        this.wx = wx;
    }

    public static ChooseWomenDialog show(Context context, String wx, OnDialogClickListener listener) {
        ChooseWomenDialog mDialog = new ChooseWomenDialog(context, R.style.CenterDialogStyle);
        mDialog.setListener(listener);
        mDialog.setWx(wx);
        mDialog.showDialog();
        return mDialog;
    }

    public interface OnDialogClickListener {
        void sure();
        void btncp();
    }
}
