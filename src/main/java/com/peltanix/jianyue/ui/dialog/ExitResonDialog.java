/*
 * Shows a bottom sheet that loads a list of exit reasons from the server and hands the reason the
 * user taps to a listener. The static show builds the dialog, stores the listener and calls
 * showDialog. Showing runs onCreate, which inflates the layout, wires the cancel button and sends
 * the request. When a response with code 1 arrives, the callback fills the list with the returned
 * strings. A tap on a row reports that string and dismisses, and the list stays empty until the
 * callback runs.
 */
package com.peltanix.jianyue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.XyResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.dralero.common_base.base.RBaseAdapter;
import com.dralero.common_base.base.RViewHolder;
import com.dralero.common_base.utils.DisplayUtils;
import com.dralero.common_base.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

public class ExitResonDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;

    public ExitResonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        // init also runs from onCreate. Each call inflates its own layout and sends its own
        // request, and only the view from onCreate's call becomes the dialog content.
        init();
    }
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_exit,null);
        RoundTextView cancel = view.findViewById(R.id.cancel);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        initAdapter(recyclerView);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitResonDialog.this.dismiss();
            }
        });
        return view;
    }
    private void initAdapter(RecyclerView recyclerView) {
        HashMap<String, String> params = new HashMap<>();
        // The list is built inside this asynchronous callback, so nothing appears until the
        // response arrives. An empty body, a null parse result or a code other than 1 leaves the
        // list without an adapter, and the dialog then offers only the cancel button.
        ApiUtils.agreement(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                if (!TextUtils.isEmpty(data)) {
                    XyResponse response = JsonUtils.parseByGson(data, XyResponse.class);
                    if (response != null && response.getCode() == 1) {
                        // Each string in this list becomes one row, in the order returned.
                        final List<String> reasons = response.getData().getCan_rmissions();
                        if (recyclerView != null) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            // Every row uses one view type, since getViewType returns 0, and shows
                            // its string unchanged.
                            RBaseAdapter adapter = new RBaseAdapter<String>(mContext, R.layout.item_exit_reson, reasons) {
                                @Override
                                protected void fillItem(RViewHolder helper, String item, int position) {
                                    RoundTextView content = helper.getView(R.id.content);
                                    content.setText(item);
                                }

                                @Override
                                protected int getViewType(String item, int position) {
                                    return 0;
                                }
                            };
                            adapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(RViewHolder helper, View view, int position) {
                                    if (listener != null) {
                                        // The string is read back from the adapter by position, so
                                        // the listener receives the exact text of the tapped row.
                                        listener.sure((String) adapter.getItemData(position));
                                    }
                                    // The dialog closes after a tap whether or not a listener was
                                    // set.
                                    dismiss();
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    public ExitResonDialog.OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(ExitResonDialog.OnDialogClickListener listener) {
        this.listener = listener;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //点击dialog外部时dialog不消失
        setCanceledOnTouchOutside(false);
        // Outside touches are ignored here, so the cancel button and a row tap are the dialog's
        // own ways to close.
        setContentView(init());
    }

    public void showDialog(){
        // A call while the dialog is already showing does nothing. Otherwise the window spans the
        // full display width, wraps its content's height and sits at the bottom edge.
        if(! isShowing()){
            this.show();
            //获取当前Dialog所在的窗体
            Window dialogWindow = this.getWindow();
            //获得窗体的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = DisplayUtils.getDisplayWidth(mContext);
            //设置窗口高度为包裹内容
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //将属性设置给窗体
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);//设置dialog在屏幕底部出现
        }
    }


    public static ExitResonDialog show(Context context, OnDialogClickListener listener){
        // The dialog is returned so the caller can dismiss it later.
        ExitResonDialog dialog = new ExitResonDialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }



    /**
     * Receives the text of the tapped reason row.
     */
    public interface OnDialogClickListener {
        void sure(String reson);
    }

}
