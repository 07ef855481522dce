/*
 * Profile screen for another user, with a title bar, banner, profile fields, tag flow and photo
 * list bound by ButterKnife. doWork only sets up the title bar's back button, and tapping it
 * returns through backToActivity. The remaining bound views keep whatever the layout defines,
 * since nothing fills them here.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.youth.banner.Banner;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.view.custom.FlowLayout;
import com.dralero.common_base.view.custom.image.RoundImageView;

public class FriendInfoActivity extends BaseActivity {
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
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.bottomLineView)
    View bottomLineView;
    @BindView(R.id.btn)
    LinearLayout btn;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.vip)
    ImageView vip;
    @BindView(R.id.logo)
    RoundImageView logo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.bag)
    TextView bag;
    @BindView(R.id.shengao)
    TextView shengao;
    @BindView(R.id.tizhong)
    TextView tizhong;
    @BindView(R.id.viewLayout)
    LinearLayout viewLayout;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.xiangceRecyclerView)
    RecyclerView xiangceRecyclerView;
    @BindView(R.id.xiangceEmptyView)
    ImageView xiangceEmptyView;

    /**
     * Opens through ARouter with no extras, so no user id reaches this screen.
     */
    public static void start(){
        ARouter.getInstance().build(ARouterPath.getFriendInfoActivity()).navigation();
    }
    @Override
    public void doWork() {
        super.doWork();
        // Runs after the base setup in super.doWork, which the bound views here rely on.
        initTitle();
    }

    private void initTitle() {
        // The back row is hidden unless made visible here; the gray icon replaces the layout's
        // default image.
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
    }

    /**
     * Bound to backLayout only; the other bound views have no click handling in this class.
     */
    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_info;
    }
}
