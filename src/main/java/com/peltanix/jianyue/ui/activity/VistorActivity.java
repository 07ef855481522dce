/*
 * Wires a paged list into ListManager, with this activity serving as its IListAdapter. doWork
 * builds the manager, links item taps to NanFriendInfoActivity.start with the row's user id, and
 * asks for page 1. request fetches a page from userLookmy and hands its rows to the manager, while
 * fillView draws each row with the single item layout.
 */
package com.peltanix.jianyue.ui.activity;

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
import com.peltanix.jianyue.models.response.VistorResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.utils.ImageUtils;
import com.peltanix.jianyue.utils.TimeUtils;
import com.dralero.common_base.adapter.BaseQuickAdapter;
import com.dralero.common_base.adapter.BaseViewHolder;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.base.frame.list.IListAdapter;
import com.dralero.common_base.base.frame.list.ListManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.view.custom.image.CircleImageView;

import java.util.HashMap;

/**
 * "谁看了我": the users who looked at my profile, in pages of 10. A tap opens that
 * user's profile.
 */
public class VistorActivity extends BaseActivity implements IListAdapter<VistorResponse.DataBean.VistorBean> {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    private ListManager<VistorResponse.DataBean.VistorBean> manager;

    /**
     * Opens this screen through ARouter, using the path that ARouterPath supplies.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getVistorActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vistor;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        // The manager must exist before init and before request, because the callbacks below read
        // the manager field.
        manager = new ListManager<>(this);
        manager.init(getWindow().findViewById(android.R.id.content));
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter returns the item untyped, so it is cast to VistorBean before its
                // user id is read.
                NanFriendInfoActivity.start(((VistorResponse.DataBean.VistorBean) adapter.getItem(position)).getUser_id());
            }
        });
        request(1);
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("谁看了我");
    }

    @Override
    public void request(final int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("num", "10");
        ApiUtils.userLookmy(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // releaseRefresh is called here and also from onFinish, so the refresh state is
                // released even when the reply is dropped below.
                manager.releaseRefresh();
                VistorResponse response = JsonUtils.parseByGson(json, VistorResponse.class);
                // A reply that fails to parse is ignored, and a code other than 1 shows the
                // server's message; in both cases setData is skipped.
                if (response == null) return;
                if (response.getCode() != 1) {
                    showToast(response.getMsg());
                    return;
                }
                // resetPage runs only for the first page, and always before setData, so a request
                // for page 1 goes through it while later pages do not.
                if (page == 1) {
                    manager.resetPage();
                }
                // A missing data block skips setData entirely rather than passing it null.
                if (response.getData() != null) {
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
    public void fillView(BaseViewHolder helper, VistorResponse.DataBean.VistorBean item) {
        CircleImageView logo = helper.getView(R.id.logo);
        TextView name = helper.getView(R.id.name);
        TextView info = helper.getView(R.id.info);
        TextView time = helper.getView(R.id.time);
        ImageUtils.display(item.getAvatar(), logo);
        name.setText(item.getNickname());
        // Age and address form one line; for example, age 25 and address "X" give "25岁 X".
        info.setText(item.getAge() + "岁 " + item.getAddress());
        time.setText(TimeUtils.convertTime(item.getCreatetime()));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_vistor_activity_list;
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
    public void fillMuteView(BaseViewHolder helper, VistorResponse.DataBean.VistorBean item) {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A new LinearLayoutManager built from this context lays the rows out vertically.
        return new LinearLayoutManager(this);
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    @OnClick({R.id.backLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
        }
    }
}
