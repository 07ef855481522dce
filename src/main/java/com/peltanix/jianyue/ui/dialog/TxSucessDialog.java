/*
 * Shows a centered dialog with an avatar image loaded from a URL and an amount shown after a yen
 * sign. The static show() builds it with the center style, sets the image URL and amount, then
 * calls showDialog(), which shows it and stretches the window to the display width. Values must be
 * set before the first show, because onCreate runs at that point and builds the content view from
 * the fields.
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
import com.peltanix.jianyue.utils.ImageUtils;
import com.dralero.common_base.utils.DisplayUtils;
import com.dralero.common_base.view.custom.image.CircleImageView;

public class TxSucessDialog extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;

    private String imageUrl = "";
    /**
     * Default amount, shown as "¥ 0.00" when setMoney is never called.
     */
    private String money = "0.00";
    public TxSucessDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_tx_sucess, null);
        CircleImageView logo = view.findViewById(R.id.logo);
        TextView money = view.findViewById(R.id.money);
        // Reads the field, not the local TextView named money that shadows it inside this method.
        money.setText("¥ " + this.money);
        ImageUtils.display(imageUrl,logo);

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
        // init() runs again here, at the first show, so imageUrl and money set after construction
        // reach the view that is actually displayed.
        setContentView(init());
    }

    public void showDialog(){
        // Skips everything while already showing, so repeated calls neither show again nor reapply
        // the layout params.
        if(!isShowing()){
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static TxSucessDialog show(Context context, String imageUrl, String money) {
        TxSucessDialog dialog = new TxSucessDialog(context,R.style.CenterDialogStyle);
        dialog.setImageUrl(imageUrl);
        dialog.setMoney(money);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener{
        void sure();
    }

}
