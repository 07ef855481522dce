/*
 * Overrides the two hooks that TabHomeWomenFragment.doWork reads, getLayoutId and getPages, so the
 * same tab, pager and search wiring runs over four men's-side lists.
 */
package com.peltanix.jianyue.ui.fragment;

import androidx.fragment.app.Fragment;

import com.peltanix.jianyue.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page for a man: TabHomeWomenFragment over the recommended, new, nearby and video lists of
 * women. The lists read their sex filter from getSex.
 */
public class TabHomeMenFragment extends TabHomeWomenFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_home_men;
    }

    @Override
    protected List<Fragment> getPages() {
        List<Fragment> list = new ArrayList<>();
        // Four pages in tab order, so the men's layout must hold tab1 to tab4, since doWork looks
        // up one TAB_IDS view per page.
        list.add(new HomeMenRecommandFragment());
        list.add(new HomeMenNewFragment());
        list.add(new HomeMenNearFragment());
        list.add(new HomeMenVideoFragment());
        return list;
    }

    /**
     * The sex the child lists ask for: this page is shown to men, so it lists women ("2").
     */
    public String getSex() {
        return "2";
    }
}
