/*
 * The caller sets the message with initContent and a listener with setListener, then calls
 * showDialog. The content view is built in onCreate, which runs on the first show, so initContent
 * must come before the first showDialog for its text to appear. showDialog then sets the window
 * width to four fifths of the display and centres it. A tap outside the dialog, or on cancel,
 * closes it without calling the listener.
 */
package com.dralero.common_base.view.dialog;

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
 * Centred question with 取消 and 确定; 确定 calls the listener's sure and closes.
 */
public class CenterTipsDialog extends Dialog {
    private final Context mContext;
    private OnDialogClickListener listener;
    /**
     * Read only when onCreate builds the view, which happens once per dialog, so later calls to
     * initContent are not shown.
     */
    private String content;

    public CenterTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public void initContent(String content) {
        this.content = content;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.cb_dialog_center_tips, null);
        TextView contentView = view.findViewById(R.id.content);
        contentView.setText(content);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, 确定 only closes the dialog, just like 取消.
                if (listener != null) {
                    listener.sure();
                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        // Calling showDialog while the dialog is already showing does nothing, so its size is not
        // set again.
        if (!isShowing()) {
            show();
            // The window is resized after show(), so the new width applies to the window that is
            // already showing. The multiply comes before the divide so integer division loses
            // less: a 1080 px display gives 864 px.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext) * 4 / 5;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public interface OnDialogClickListener {
        void sure();
    }
}
