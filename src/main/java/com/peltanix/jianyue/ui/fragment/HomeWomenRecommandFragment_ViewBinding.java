/*
 * Binds the fragment's three @BindView fields to views found in the given root view and clears
 * them again on unbind.
 */
package com.peltanix.jianyue.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.jianyue.R;
import com.dralero.common_base.view.widgets.MultipleStatusView;

public class HomeWomenRecommandFragment_ViewBinding implements Unbinder {
    private HomeWomenRecommandFragment target;

    /**
     * Each lookup throws if the view is missing or has the wrong type. The description string
     * names the field in that error.
     */
    public HomeWomenRecommandFragment_ViewBinding(HomeWomenRecommandFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeWomenRecommandFragment target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The link to the fragment is cleared before its fields, so later calls see it as already
        // unbound.
        this.target = null;

        target.recyclerView = null;
        target.multipleStatusView = null;
        target.smartRefresh = null;
    }
}
