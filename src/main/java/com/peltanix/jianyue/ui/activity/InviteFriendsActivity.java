/*
 * Shows the people the current user has invited as a ranked list. doWork sets up the white title
 * bar, then getInfo posts to the invitation endpoint. On a success code the parsed data goes
 * through showInfo, a protected hook that subclasses extend, and on to initList, which builds the
 * adapter. titleText is read only in initTitle, so a subclass must set it before doWork runs.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.ShareIndexResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.base.RBaseAdapter;
import com.dralero.common_base.base.RViewHolder;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.view.custom.image.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The invited friends (Invitation/chumindex) as a list. InviteMoneyActivity is the same screen
 * with the earnings total above the list.
 */
public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Title shown by initTitle. InviteMoneyActivity replaces it in an instance initializer, which
     * runs after this field initializer and before doWork.
     */
    protected String titleText = "邀请的好友";

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getInviteFriendsActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void doWork() {
        super.doWork();
        // The title bar is set up before the request starts, so it shows even when the request
        // fails or returns nothing.
        initTitle();
        getInfo();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText(titleText);
    }

    private void getInfo() {
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty parameter map. A null parse result is dropped with no message. Code 1 is
        // the only success; any other code shows the server's msg as a toast.
        ApiUtils.invitationChumindex(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ShareIndexResponse response = JsonUtils.parseByGson(json, ShareIndexResponse.class);
                if (response != null) {
                    if (response.getCode() == 1) {
                        showInfo(response.getData());
                    } else {
                        showToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sits between the response and the list. Subclasses fill their own views here and then call
     * this so the list is still built.
     */
    protected void showInfo(ShareIndexResponse.DataBean data) {
        initList(data.getData());
    }

    private void initList(List<ShareIndexResponse.DataBean.DataBean2> items) {
        // A missing list becomes an empty one, so the adapter is always built and the RecyclerView
        // shows no rows instead of failing.
        if (items == null) {
            items = new ArrayList<>();
        }
        // A new adapter and layout manager are set on every successful load, replacing any earlier
        // ones.
        RBaseAdapter<ShareIndexResponse.DataBean.DataBean2> adapter = new RBaseAdapter<ShareIndexResponse.DataBean.DataBean2>(this, R.layout.item_invite, items) {
            @Override
            protected void fillItem(RViewHolder holder, ShareIndexResponse.DataBean.DataBean2 item, int position) {
                // Rank is the 1-based row position: position 0 shows "1" and position 4 shows "5".
                holder.setText(R.id.level, (position + 1) + "");
                holder.setText(R.id.name, item.getNickname());
                // Counts get the suffix 人 and amounts get 元, appended to whatever value the item
                // returns.
                holder.setText(R.id.num1, item.getEffective_num() + "人");
                holder.setText(R.id.num2, item.getAllmoney() + "元");
                CircleImageView logo = holder.getView(R.id.logo);
                // Falls back to the default gray header image when the avatar fails to load.
                Glide.with(InviteFriendsActivity.this).load(item.getAvatar()).error(R.mipmap.icon_default_gray_header).into(logo);
            }

            @Override
            protected int getViewType(ShareIndexResponse.DataBean.DataBean2 item, int position) {
                // All rows share one view type, built from item_invite.
                return 0;
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.backLayout)
    public void onClick(View view) {
        backToActivity();
    }
}
