/*
 * A centered prompt whose title, text and two button labels are copied into its views once, during
 * the first show. A later setTexts call does not change a dialog that has already been created.
 * Each button calls its listener method and then closes. The static show sets the listener and
 * texts before showing, which is the order the texts need.
 */
package com.peltanix.jianyue.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.peltanix.jianyue.R;
import com.dralero.common_base.utils.DisplayUtils;

/**
 * Two-choice prompt with a title and a text. menu2 is hidden when its text is empty. Each choice
 * reports to the listener and then closes the dialog.
 */
public class LookWxDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;
    /**
     * Null or empty texts show as blank; only menu2's text also decides whether its button
     * appears.
     */
    private String titleText;
    private String contentText;
    private String menu1Text;
    private String menu2Text;

    public LookWxDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    /**
     * Runs from onCreate, so the texts must be set before the first show.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_look_wx, null);
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);
        TextView menu1 = view.findViewById(R.id.menu1);
        TextView menu2 = view.findViewById(R.id.menu2);
        title.setText(titleText);
        content.setText(contentText);
        menu1.setText(menu1Text);
        menu2.setText(menu2Text);
        // For example, show(a, t, c, "OK", null) gives a one-button dialog, while any non-empty
        // menu2Text shows both buttons.
        menu2.setVisibility(TextUtils.isEmpty(menu2Text) ? View.GONE : View.VISIBLE);
        menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so with a null listener the buttons still close the dialog.
                if (listener != null) {
                    listener.menu1();
                }
                dismiss();
            }
        });
        menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.menu2();
                }
                dismiss();
            }
        });
        return view;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the strings; the views are filled later in init.
     */
    public void setTexts(String title, String content, String menu1Text, String menu2Text) {
        this.titleText = title;
        this.contentText = content;
        this.menu1Text = menu1Text;
        this.menu2Text = menu2Text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An outside tap closes the dialog without calling either menu method.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        // A call while the dialog is showing neither shows it again nor resizes it.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static LookWxDialog show(Activity activity, String title, String content, String menu1Text, String menu2Text, OnDialogClickListener listener) {
        LookWxDialog dialog = new LookWxDialog(activity, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.setTexts(title, content, menu1Text, menu2Text);
        dialog.showDialog();
        return dialog;
    }

    /**
     * menu2 can be called only when its button was visible, that is, when its text was not empty.
     */
    public interface OnDialogClickListener {
        void menu1();

        void menu2();
    }
}
