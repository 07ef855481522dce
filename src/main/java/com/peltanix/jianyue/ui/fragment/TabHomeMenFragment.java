package com.peltanix.jianyue.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.peltanix.jianyue.R;
import com.peltanix.jianyue.ui.activity.SearchListActivity;
import com.dralero.common_base.base.BaseFragment;
import com.dralero.common_base.base.ViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page for a man: tabs over the recommended, new, nearby and video lists of women, and a
 * search entry. The lists read their sex filter from getSex.
 */
public class TabHomeMenFragment extends BaseFragment {
    private TextView[] tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_home_men;
    }

    @Override
    protected void doWork(View view) {
        tabs = new TextView[]{view.findViewById(R.id.tab1), view.findViewById(R.id.tab2),
                view.findViewById(R.id.tab3), view.findViewById(R.id.tab4)};
        view.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchListActivity.start();
            }
        });
        List<Fragment> list = new ArrayList<>();
        list.add(new HomeMenRecommandFragment());
        list.add(new HomeMenNewFragment());
        list.add(new HomeMenNearFragment());
        list.add(new HomeMenVideoFragment());
        final ViewPager viewPager = view.findViewById(R.id.homePager);
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), list, new ArrayList<String>()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(Color.parseColor(i == position ? "#F01063" : "#666666"));
        }
    }

    /**
     * The sex the child lists ask for: this page is shown to men, so it lists women ("2").
     */
    public String getSex() {
        return "2";
    }
}
