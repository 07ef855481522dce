/*
 * Connects TabTabPhone1Fragment's three view fields to the inflated view and later disconnects
 * them. The constructor looks up recyclerView, multipleStatusView and smartRefresh in source by id
 * and class. unbind nulls them again.
 */
package com.peltanix.jianyue.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.jianyue.R;
import com.dralero.common_base.view.widgets.MultipleStatusView;

public class TabTabPhone1Fragment_ViewBinding implements Unbinder {
  private TabTabPhone1Fragment target;

  public TabTabPhone1Fragment_ViewBinding(TabTabPhone1Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TabTabPhone1Fragment target = this.target;
    // unbind works once. Because target is nulled on the first call, a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
  }
}
