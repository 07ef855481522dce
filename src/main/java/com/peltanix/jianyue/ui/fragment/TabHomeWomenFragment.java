/*
 * Builds a tabbed home page. doWork takes the pages from getPages and puts them in a ViewPager,
 * then ties the tab labels to it both ways: a tap on a tab moves the pager, and a swipe recolors
 * the tabs. Subclasses change only getLayoutId and getPages. From doWork until onDestroy the
 * fragment is registered on the default EventBus, where it turns a refreshMain post into a
 * cityChanged post for the lists.
 */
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

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page for a woman: tabs over the recommended and new lists, and a search entry.
 * TabHomeMenFragment is the same page with its own layout and lists.
 */
public class TabHomeWomenFragment extends BaseFragment {
    /**
     * One id per possible tab; getPages must return no more than four pages, as doWork indexes
     * this array by page number.
     */
    private static final int[] TAB_IDS = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
    /**
     * Set in doWork before the first selectTab call, which walks it; it holds one view per page.
     */
    private TextView[] tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_home_women;
    }

    /**
     * The lists, one under each tab in order.
     */
    protected List<Fragment> getPages() {
        List<Fragment> list = new ArrayList<>();
        list.add(new HomeWomenRecommandFragment());
        list.add(new HomeWomenNewFragment());
        return list;
    }

    @Override
    protected void doWork(View view) {
        // Registration here is paired with the unregister in onDestroy, so refreshMain posts reach
        // this fragment only while it exists.
        EventBus.getDefault().register(this);
        view.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchListActivity.start();
            }
        });
        List<Fragment> list = getPages();
        final ViewPager viewPager = view.findViewById(R.id.homePager);
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), list, new ArrayList<String>()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Sized by the page count, not by TAB_IDS, so a layout with more tab views than pages
        // leaves the extra ones without a listener or color change.
        tabs = new TextView[list.size()];
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each listener keeps its own index rather than the loop
            // variable.
            final int position = i;
            tabs[i] = view.findViewById(TAB_IDS[i]);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
        // Colors the first tab to match the pager's starting page, after tabs has been filled.
        selectTab(0);
    }

    /**
     * New coordinates were saved: the lists reload from page 1, as they do for a new city.
     */
    @Subscriber(tag = "refreshMain")
    public void refreshMain(String msg) {
        // Re-posted under the cityChanged tag with the same message, so the lists' existing reload
        // on a city change also serves this event.
        EventBus.getDefault().post(msg, "cityChanged");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // The tab at position gets the highlight color and every other tab the plain one; a
            // position outside the array leaves all tabs plain.
            tabs[i].setTextColor(Color.parseColor(i == position ? "#F01063" : "#666666"));
        }
    }
}
