/*
 * Shows a centered dialog that lists lines of invitation text, one string per row, and closes from
 * a single button. The static show passes the list in through the private setter before showing,
 * so the adapter built by onCreate's init displays that list. Outside touches also close the
 * dialog.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.jianyue.R;
import com.dralero.common_base.base.RBaseAdapter;
import com.dralero.common_base.base.RViewHolder;
import com.dralero.common_base.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteDescDialog extends Dialog {
    private Context mContext;
    /**
     * Starts as an empty list so the init call from the constructor has a list to bind. show
     * replaces it before the first show.
     */
    private List<String> datas = new ArrayList<>();
    private OnDialogClickListener listener;

    public InviteDescDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        // This early init works on the empty starting list; the displayed view comes from the init
        // call in onCreate.
        init();
    }
    private View init() {
        View view = View.inflate(mContext,R.layout.dialog_invite_desc,null);
        RecyclerView recyclerView = view.findViewById(R.id.contentRecyclerView);
        // A null list, which can only come from show(context, null, ...), skips the adapter and
        // leaves the list area blank.
        if(datas!=null){
            RBaseAdapter adapter = new RBaseAdapter<String>(mContext, R.layout.item_invite_desc, datas) {
                @Override
                protected void fillItem(RViewHolder helper, String item, int position) {
                    TextView content = helper.getView(R.id.content);
                    content.setText(item);
                }

                @Override
                protected int getViewType(String item, int position) {
                    return 0;
                }
            };
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        }
        Button btn = view.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only closes the dialog and calls no listener method.
                InviteDescDialog.this.dismiss();
            }
        });
        return view;
    }


    public InviteDescDialog.OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(InviteDescDialog.OnDialogClickListener listener) {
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
            // The width is four fifths of the display: 1080 px gives 1080*4/5 = 864 px. A call
            // while the dialog is already showing skips this sizing.
            lp.width = DisplayUtils.getDisplayWidth(mContext)*4/5;
            //设置窗口高度为包裹内容
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //将属性设置给窗体
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.CENTER);//设置dialog在屏幕中间出现
        }
    }


    public static InviteDescDialog show(Context context, List<String> datas, InviteDescDialog.OnDialogClickListener listener){
        InviteDescDialog dialog = new InviteDescDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        // The list must be set before showDialog, because the adapter is created from it while
        // onCreate runs during the first show.
        dialog.setDatas(datas);
        dialog.showDialog();
        return dialog;
    }

    /**
     * Private, so the list can only be supplied through the static show, which calls this before
     * showing.
     */
    private void setDatas(List<String> datas) {
        this.datas = datas;
    }

    public interface OnDialogClickListener {
        void sure();
    }

}
