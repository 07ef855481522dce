/*
 * Lists the entries returned by the blacklist endpoint and lets the user open a profile or take
 * someone off the list. doWork sets up the title bar and then a ListManager, which calls back into
 * this class through IListAdapter: request fetches the list and fillView binds avatar and
 * nickname. A tap on a row or on its name opens NanFriendInfoActivity with that entry's id; a long
 * press asks for confirmation, sends the removal to the server and, on success, reloads from page
 * 1.
 */
package com.peltanix.jianyue.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.BackListResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.utils.ImageUtils;
import com.dralero.common_base.adapter.BaseQuickAdapter;
import com.dralero.common_base.adapter.BaseViewHolder;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.base.frame.list.IListAdapter;
import com.dralero.common_base.base.frame.list.ListManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.view.custom.image.CircleImageView;
import com.dralero.common_base.view.dialog.CenterTipsDialog;

import java.util.HashMap;

/**
 * Acts as its own IListAdapter, so the ListManager built in initList calls back into this
 * activity.
 */
public class BlackListActivity extends BaseActivity implements IListAdapter<BackListResponse.DataDTO.DataDTO2> {

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.bottomLineView)
    View bottomLineView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initList; request and the removal callback both work through it.
     */
    private ListManager<BackListResponse.DataDTO.DataDTO2> manager;

    /**
     * Opens this screen through ARouter with no extras.
     */
    public static void start(){
        ARouter.getInstance().build(ARouterPath.getBlackListActivity()).navigation();
    }

    @Override
    public void doWork() {
        super.doWork();

        initTitle();
        initList();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("黑名单");
    }

    private void initList(){
        manager =new ListManager<>(this);
        // The ListManager is handed the window's content view and sets up the list inside it.
        manager.init(getWindow().findViewById(android.R.id.content));

        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The entry's numeric id is turned into a string before it is passed on.
               NanFriendInfoActivity.start(""+((BackListResponse.DataDTO.DataDTO2)adapter.getItem(position)).getId());
            }
        });
        // A long press opens a confirm dialog; returning true consumes the press, so the row's
        // click listener does not also fire.
        manager.getAdapter().setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
                Log.e("tag","123");
                CenterTipsDialog dialog = new CenterTipsDialog(BlackListActivity.this, R.style.CenterDialogStyle);
                dialog.initContent("您是否要将ta移出黑名单?");
                dialog.setListener(new CenterTipsDialog.OnDialogClickListener() {
                    @Override
                    public void sure() {
                        // The item is read when the user confirms, at the position captured when
                        // the dialog was opened.
                        BackListResponse.DataDTO.DataDTO2 item = (BackListResponse.DataDTO.DataDTO2)adapter.getItem(position);
                        removeFromBlackList(item.getId());
                    }
                });
                dialog.showDialog();

                return true;
            }
        });
        // The first load asks for page 1.
        request(1);
    }

    /**
     * Asks the server to remove one id from the list; code 1 shows a success toast and reloads,
     * any other code shows the server's message. Nothing is removed locally, so the row stays
     * until the reload returns.
     */
    private void removeFromBlackList(int id) {
        HashMap<String,String> map = new HashMap<>();
        map.put("ids",""+id);


          ApiUtils.apiShieldingDel(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ActionResponse response = JsonUtils.parseByGson(json,ActionResponse.class);
                if(response==null)return;
                if(response.getCode()== 1) {
                    showToast("移除成功");
                    request(1);
                }else{
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * The page argument is not sent and the parameter map stays empty, so every call makes the
     * same request.
     */
    @Override
    public void request(final int page) {
        HashMap<String,String> map = new HashMap<>();

          ApiUtils.shieldingIndex(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // Called before the early returns below, so an error response still ends the
                // refresh state.
                manager.releaseRefresh();
                BackListResponse response = JsonUtils.parseByGson(json,BackListResponse.class);
                if(response==null)return;
                if(response.getCode()!= 1){
                    showToast(response.getMsg());
                    return;
                }
                    // Paging is reset on every successful response, whatever page was asked for,
                    // before the items are set.
                    manager.resetPage();

                    if(response.getData()!=null) {
                        manager.setData(response.getData().getData());
                    }


            }

            @Override
            public void onFinish() {
                manager.releaseRefresh();
            }
        });

    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    @Override
    public int getItemLayoutId() {
        // Layout used for each blocked-user row.
        return R.layout.item_black_list_activity_list;
    }

    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    @Override
    public int[] getMuteTypes() {
        return new int[0];
    }

    @Override
    public void fillMuteView(BaseViewHolder helper, BackListResponse.DataDTO.DataDTO2 dto) {

    }

    /**
     * Binds avatar and nickname; a tap on the name opens the same profile as a tap on the row.
     */
    @Override
    public void fillView(BaseViewHolder helper, final BackListResponse.DataDTO.DataDTO2 item) {
        CircleImageView logo= helper.getView(R.id.logo);
        TextView name= helper.getView(R.id.name);
        ImageUtils.display(item.getAvatar(), logo);
        name.setText(item.getNickname());

        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NanFriendInfoActivity.start(item.getId()+"");
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Entries are stacked in one vertical column.
        return new LinearLayoutManager(this);
    }



    @Override
    protected int getLayoutId() {
        // Screen layout holding the title bar views and recyclerView bound above.
        return R.layout.activity_black_list;
    }

    /**
     * Wired through BlackListActivity_ViewBinding; a click on the back layout leaves through
     * backToActivity.
     */
    @OnClick({R.id.backLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
        }
    }
}
