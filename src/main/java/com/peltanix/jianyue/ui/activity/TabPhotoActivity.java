/*
 * Shows three pages of a user's media in a ViewPager, with three text tabs kept in step with the
 * pager. Tapping a tab moves the pager, and the pager's page-change listener recolours the tabs,
 * so both paths end in selectTab. doWork fills tabs before it registers the listener or calls
 * selectTab, because selectTab walks that array.
 */
package com.peltanix.jianyue.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.ui.fragment.TabTabPhone1Fragment;
import com.peltanix.jianyue.ui.fragment.TabTabPhone2Fragment;
import com.peltanix.jianyue.ui.fragment.TabTabPhone3Fragment;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.base.ViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A user's albums: pages of TabTabPhone1/2/3Fragment under a row of tabs. The pages ask
 * getId() whose albums to load. It opens on the photos.
 */
public class TabPhotoActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.tab2)
    TextView tab2;
    @BindView(R.id.tab3)
    TextView tab3;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled from the "uid" extra; it is null if the screen was opened without one.
     */
    @Autowired
    String uid;

    /**
     * Index i holds the tab for pager page i; it stays null until doWork runs.
     */
    private TextView[] tabs;

    public static void start(String uid) {
        ARouter.getInstance().build(ARouterPath.getTabPhotoActivity())
                .withString("uid", uid)
                .navigation();
    }

    /**
     * Returns the uid received at launch, unchanged, which may be null.
     */
    public String getId() {
        return uid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_photo;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        // The order must match the fragment list and the titles below: index 0 is the first
        // fragment and the first title.
        tabs = new TextView[]{tab1, tab2, tab3};
        List<Fragment> list = new ArrayList<>();
        list.add(new TabTabPhone1Fragment());
        list.add(new TabTabPhone2Fragment());
        list.add(new TabTabPhone3Fragment());
        // The three titles line up one to one with the three fragments added above.
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), list, Arrays.asList("相册", "照片", "视频")));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Opens on page 1, the second fragment. selectTab is also called directly, so the tab
        // colours are right without relying on the listener having fired.
        viewPager.setCurrentItem(1);
        selectTab(1);
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("TA的相册");
    }

    /**
     * Gives the tab at position the highlight colour and the other two grey; a position outside 0
     * to 2 leaves all three grey.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(Color.parseColor(i == position ? "#F01063" : "#666666"));
        }
    }

    @OnClick({R.id.backLayout, R.id.tab1, R.id.tab2, R.id.tab3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.tab1:
                // Moving the pager fires onPageSelected, which recolours the tabs, so no selectTab
                // call is needed here.
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tab3:
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
