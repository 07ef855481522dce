/*
 * Assigns the fragment's recycler view, status view and refresh layout from the inflated view
 * tree, and clears them on unbind. Each lookup is by id and expected type and fails if the view is
 * missing or of another type. unbind may run only once.
 */
package com.peltanix.jianyue.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.jianyue.R;
import com.dralero.common_base.view.widgets.MultipleStatusView;

public class HomeMenRecommandFragment_ViewBinding implements Unbinder {
  private HomeMenRecommandFragment target;

  public HomeMenRecommandFragment_ViewBinding(HomeMenRecommandFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeMenRecommandFragment target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
  }
}
