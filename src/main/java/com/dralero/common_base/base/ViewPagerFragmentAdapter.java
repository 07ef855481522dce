/*
 * Pager adapter over fragments made up front: the page count is the size of the fragment list, and
 * each position always returns the same fragment object. titles may be null or shorter than the
 * fragment list.
 */
package com.dralero.common_base.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments; a page's title comes from titles when it has one.
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // The old behaviour: pages still get setUserVisibleHint, which MainChild2Fragment reads.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null list, or a position past the end of titles, gets no title instead of an
        // IndexOutOfBoundsException. Example: with 3 fragments and 2 titles, page 2 has a null
        // title.
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        }
        return null;
    }
}
