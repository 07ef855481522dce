/*
 * A bottom sheet with four share targets and a cancel row. The content is inflated and wired in
 * onCreate, which runs on the first show. Each target click calls the matching listener method and
 * then dismisses, while cancel only dismisses. showDialog stretches the window to the screen width
 * and pins it to the bottom, and the static show builds, wires and displays one with the bottom
 * dialog style.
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
 * Bottom sheet choosing where to share the invite link: WeChat, WeChat moments, Weibo or QQ. Each
 * choice reports to the listener and then closes the sheet.
 */
public class InviteShareTypeDialog extends Dialog {
    private Context mContext;
    /**
     * Read at click time, so it may be set or replaced any time before a choice is tapped; when it
     * is null, every choice just closes the sheet.
     */
    private OnDialogClickListener listener;

    public InviteShareTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_invite_share_type, null);
        TextView wx = view.findViewById(R.id.wx);
        TextView wxcircle = view.findViewById(R.id.wxcircle);
        TextView sina = view.findViewById(R.id.sina);
        TextView qq = view.findViewById(R.id.qq);
        TextView cancel = view.findViewById(R.id.cancel);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the sheet as showing.
                if (listener != null) {
                    listener.wx();
                }
                dismiss();
            }
        });
        wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.wxcircle();
                }
                dismiss();
            }
        });
        sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.sina();
                }
                dismiss();
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.qq();
                }
                dismiss();
            }
        });
        // Cancel has no listener method, so it only closes the sheet.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside also closes it, again without any callback.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        // A second call while the sheet is visible is ignored.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            // Bottom gravity with full width and wrapped height lays the sheet along the screen's
            // lower edge.
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public static InviteShareTypeDialog show(Activity activity, OnDialogClickListener listener) {
        InviteShareTypeDialog dialog = new InviteShareTypeDialog(activity, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    /**
     * One method per share target; cancel and outside taps report nothing.
     */
    public interface OnDialogClickListener {
        void wx();

        void wxcircle();

        void sina();

        void qq();
    }
}
