/*
 * Wires HomeMenNearFragment's three view fields to views found by ID in its root view, and clears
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

public class HomeMenNearFragment_ViewBinding implements Unbinder {
  private HomeMenNearFragment target;

  public HomeMenNearFragment_ViewBinding(HomeMenNearFragment target, View source) {
    this.target = target;

    // Each lookup throws when the ID is missing or the view has a different type, and names the
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeMenNearFragment target = this.target;
    // A second unbind fails here, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
  }
}
