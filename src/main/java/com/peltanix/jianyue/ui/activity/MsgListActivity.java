/*
 * Shows the platform message list. A ListManager created with this activity as its IListAdapter is
 * initialised on the content view and takes its request, row layout, layout manager and row
 * filling from the methods here. doWork sets up the title bar and then the list, which requests
 * page 1 at once. Each request sends type "1" and no page number, and a successful reply resets
 * the manager's page and replaces its data with the returned list.
 */
package com.peltanix.jianyue.ui.activity;

import android.text.TextUtils;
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
import com.peltanix.jianyue.models.response.NewMessageListResponse2;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.utils.TimeUtils;
import com.dralero.common_base.adapter.BaseQuickAdapter;
import com.dralero.common_base.adapter.BaseViewHolder;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.base.frame.list.IListAdapter;
import com.dralero.common_base.base.frame.list.ListManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

public class MsgListActivity extends BaseActivity implements IListAdapter<NewMessageListResponse2.DataBean.DataBean2> {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.bottomLineView)
    View bottomLineView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.bg)
    LinearLayout bg;
    /**
     * Created in initList; request uses it, so request must not run before initList.
     */
    private ListManager<NewMessageListResponse2.DataBean.DataBean2> manager;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMsgListActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        initList();
    }

    /**
     * Sets a white background, shows the back row with a grey icon, and sets the in-app messages
     * title.
     */
    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("站内消息");
    }

    private void initList() {
        manager = new ListManager<>(this);
        // The manager is given the window's content view as its root.
        manager.init(getWindow().findViewById(android.R.id.content));
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // The first load runs right after the manager is set up.
        request(1);
    }

    @Override
    public void request(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        ApiUtils.getPlatformMsgList(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String dataJson) {
                // The body is read from dataJson, the second argument; an empty string or
                // unparsable body leaves the list as it was.
                if (TextUtils.isEmpty(dataJson)) return;
                NewMessageListResponse2 response = JsonUtils.parseByGson(dataJson, NewMessageListResponse2.class);
                if (response == null) return;
                // A null data object is skipped as well, so getData().getData() below never runs
                // on null.
                if (response.getCode() == 1 && response.getData() != null) {
                    List<NewMessageListResponse2.DataBean.DataBean2> data = response.getData().getData();
                    // The page is reset before the rows are set, and the page argument plays no
                    // part in the request.
                    manager.resetPage();
                    manager.setData(data);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    /**
     * Puts the message content and its creation time, each passed through
     * StringUtils.convertString, into the row; the time is also formatted by
     * TimeUtils.convertTime.
     */
    @Override
    public void fillView(BaseViewHolder vh, NewMessageListResponse2.DataBean.DataBean2 dto) {
        vh.setText(R.id.rc_conversation_content, StringUtils.convertString(dto.getContent()));
        vh.setText(R.id.rc_conversation_date, TimeUtils.convertTime(StringUtils.convertString(dto.getCreatetime())));
    }

    /**
     * Only one row layout is used: the multi-type hooks answer false and empty arrays, and
     * fillMuteView is empty.
     */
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
    public int getItemLayoutId() {
        return R.layout.item_msg_list_activity_list;
    }

    @Override
    public void fillMuteView(BaseViewHolder vh, NewMessageListResponse2.DataBean.DataBean2 dto) {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Bound only to backLayout; leaves the screen through backToActivity from BaseActivity.
     */
    @OnClick(R.id.backLayout)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.backLayout) {
            backToActivity();
        }
    }
}
