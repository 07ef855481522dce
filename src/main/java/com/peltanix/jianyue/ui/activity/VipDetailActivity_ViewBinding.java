/*
 * Connects VipDetailActivity's annotated view fields to the views under a given root and routes
 * taps on five of them to the activity's onViewClicked. The constructor looks up every field,
 * failing if a required view is missing or has the wrong type, and keeps references to the
 * clickable views. unbind then nulls the fields and detaches those listeners. Binding has to
 * happen after the activity's layout is in place, and unbind may be called only once.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.jianyue.R;
import com.dralero.common_base.view.custom.image.CircleImageView;
import com.dralero.common_base.view.widgets.MultipleStatusView;

public class VipDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the binding as already released.
   */
  private VipDetailActivity target;

  /**
   * Kept only so unbind can remove the buy button's click listener; the other four View fields
   * serve the same purpose for their views.
   */
  private View btn1View;

  private View alipayLayoutView;

  private View wxLayoutView;

  private View backLayoutView;

  private View rechargeView;

  @UiThread
  public VipDetailActivity_ViewBinding(VipDetailActivity target) {
    // Uses the window's decor view as the root, so it has to run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipDetailActivity_ViewBinding(final VipDetailActivity target, View source) {
    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", CircleImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // Views that also take clicks are found as plain views, cast to the field type, stored for
    // unbind, and given a debouncing listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    btn1View = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so a quick
    // double tap on the buy button does not start two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alipayLayout, "field 'alipayLayout' and method 'onViewClicked'");
    target.alipayLayout = Utils.castView(view, R.id.alipayLayout, "field 'alipayLayout'", RelativeLayout.class);
    alipayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wxLayout, "field 'wxLayout' and method 'onViewClicked'");
    target.wxLayout = Utils.castView(view, R.id.wxLayout, "field 'wxLayout'", RelativeLayout.class);
    wxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.status1 = Utils.findRequiredViewAsType(source, R.id.status1, "field 'status1'", TextView.class);
    target.status2 = Utils.findRequiredViewAsType(source, R.id.status2, "field 'status2'", TextView.class);
    // statusBar is bound as a plain View, so no cast or type check is needed.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", RoundTextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", RoundTextView.class);
    target.scroll_vip_detail_view = Utils.findRequiredViewAsType(source, R.id.scroll_vip_detail_view, "field 'scroll_vip_detail_view'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipDetailActivity target = this.target;
    // A second call fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the activity sees null.
    target.logo = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
    target.btn1 = null;
    target.alipay = null;
    target.alipayLayout = null;
    target.wx = null;
    target.wxLayout = null;
    target.tips = null;
    target.status1 = null;
    target.status2 = null;
    target.statusBar = null;
    target.back = null;
    target.backLayout = null;
    target.bg = null;
    target.parent = null;
    target.recharge = null;
    target.account = null;
    target.scroll_vip_detail_view = null;

    // Listeners are removed so the views stop calling back into the activity after unbinding.
    btn1View.setOnClickListener(null);
    btn1View = null;
    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;
    wxLayoutView.setOnClickListener(null);
    wxLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
