/*
 * Binds MainChild2Fragment's eight view fields to their layout ids and clears them again. The
 * constructor looks up each id in the source view with findRequiredViewAsType, which throws when a
 * view is missing or has the wrong type.
 */
package com.peltanix.jianyue.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.peltanix.jianyue.R;
import com.dralero.common_base.view.widgets.MultipleStatusView;

public class MainChild2Fragment_ViewBinding implements Unbinder {
  private MainChild2Fragment target;

  public MainChild2Fragment_ViewBinding(MainChild2Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.nan = Utils.findRequiredViewAsType(source, R.id.nan, "field 'nan'", ImageView.class);
    target.nv = Utils.findRequiredViewAsType(source, R.id.nv, "field 'nv'", ImageView.class);
    target.sexLayout = Utils.findRequiredViewAsType(source, R.id.sexLayout, "field 'sexLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainChild2Fragment target = this.target;
    // unbind works only once. The target is cleared first, so a second call finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding on to views from a destroyed layout.
    target.recyclerView = null;
    target.multipleStatusView = null;
    target.banner = null;
    target.backWithText = null;
    target.smartRefresh = null;
    target.nan = null;
    target.nv = null;
    target.sexLayout = null;
  }
}
