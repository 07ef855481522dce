/*
 * Presents contact options in a centered dialog: start a private chat, buy VIP, or close. The
 * listener's toChat() and toBuyvip() fire from the two menu items, and each is followed by
 * dismiss(); the close icon dismisses without a callback. Tapping the description opens a
 * BuyTipsDialog on top while this dialog stays open. The tips string, set before the first show(),
 * is formatted into the chat item's label when onCreate() builds the content.
 */
package com.peltanix.jianyue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanix.jianyue.R;
import com.dralero.common_base.utils.DisplayUtils;

public class ContactDialog extends Dialog {
    private OnDialogClickListener listener;
    private String tips;

    public ContactDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // The view from this call is discarded, and tips is still null here; onCreate() rebuilds
        // the view with the value set by then.
        init();
    }

    private Context mContext;
    private View init() {
        View content = View.inflate(mContext, R.layout.dialog_contact, null);
        TextView  menu1 = content.findViewById(R.id.menu1);
        TextView  menu2 = content.findViewById(R.id.menu2);
        ImageView  close = content.findViewById(R.id.close);
        TextView desc = content.findViewById(R.id.desc);
        menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.toChat();
                }
                dismiss();
            }
        });

        // A null tips leaves the layout's label; otherwise tips "9.9" gives 发起私聊(9.9元). The string
        // is inserted as given, with no number formatting.
        if (tips != null) {
            menu1.setText("发起私聊(" + tips+"元)");
        }

        menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.toBuyvip();
                }
                dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing via the icon sends no callback, the same as a tap outside the dialog.
                dismiss();
            }
        });

        desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nested dialog gets an empty listener and this dialog is not dismissed, so
                // closing the information dialog returns to these options.
                BuyTipsDialog.show(mContext, new BuyTipsDialog.OnDialogClickListener() {
                    @Override
                    public void sure() {

                    }
                });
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

    public void setTips(String tips) {
        this.tips = tips;
    }

    public static ContactDialog show(Context context, String tips, OnDialogClickListener listener) {
        ContactDialog mDialog = new ContactDialog(context, R.style.CenterDialogStyle);
        mDialog.setListener(listener);
        // tips is set before showDialog(), because it is read only when onCreate() builds the
        // layout on first display.
        mDialog.setTips(tips);
        mDialog.showDialog();
        return mDialog;
    }

    public interface OnDialogClickListener {
        void toBuyvip();
        void toChat();
    }
}
