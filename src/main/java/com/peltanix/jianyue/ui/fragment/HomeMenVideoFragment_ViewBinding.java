/*
 * Binds the fragment's recycler view, status view and refresh layout by id from the inflated
 * layout, and nulls them again on unbind.
 */
package com.peltanix.jianyue.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.jianyue.R;
import com.dralero.common_base.view.widgets.MultipleStatusView;

public class HomeMenVideoFragment_ViewBinding implements Unbinder {
  private HomeMenVideoFragment target;

  public HomeMenVideoFragment_ViewBinding(HomeMenVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so
    // construction fails rather than leaving a field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeMenVideoFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
  }
}
