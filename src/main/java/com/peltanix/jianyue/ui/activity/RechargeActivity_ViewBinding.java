/*
 * Connects RechargeActivity to its layout. Each required id under a root view is written into the
 * matching activity field. The back area, both channel rows and the pay button forward their
 * clicks to the single onClick, which tells them apart by id. unbind clears every field and
 * listener. The one-argument constructor roots the lookup at the window's decor view, so it needs
 * the content view already set. An instance binds once and can be unbound once.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.jianyue.R;

/**
 * Binds RechargeActivity's views; every click goes to target.onClick, which switches on the view id.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View backLayoutView;

  private View alipayLayoutView;

  private View wxLayoutView;

  private View btn1View;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws with the field name, so every view listed here must
    // exist in activity_recharge.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    // Each clickable view is also kept in its own field so that unbind can detach its listener.
    backLayoutView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of clicks reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    // recyclerView must be bound before initList sets its layout manager and adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", TextView.class);
    // Tapping the Alipay row reaches onClick, which selects Alipay as the channel.
    view = Utils.findRequiredView(source, R.id.alipayLayout, "field 'alipayLayout' and method 'onClick'");
    target.alipayLayout = Utils.castView(view, R.id.alipayLayout, "field 'alipayLayout'", RelativeLayout.class);
    alipayLayoutView = view;
    // Same forwarding as the back area, for the Alipay row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", TextView.class);
    // Tapping the WeChat row reaches onClick, which selects WeChat.
    view = Utils.findRequiredView(source, R.id.wxLayout, "field 'wxLayout' and method 'onClick'");
    target.wxLayout = Utils.castView(view, R.id.wxLayout, "field 'wxLayout'", RelativeLayout.class);
    wxLayoutView = view;
    // Same forwarding, for the WeChat row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn1 is both a field, whose text shows the price, and a click source that places the order.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    btn1View = view;
    // Debouncing also keeps a quick double tap on pay from sending a second order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.bg = null;
    target.recyclerView = null;
    target.alipay = null;
    target.alipayLayout = null;
    target.wx = null;
    target.wxLayout = null;
    // From here on, any callback that still touches btn1 would find it null.
    target.btn1 = null;

    // Each stored view's listener is removed so that none of them keeps a reference to the
    // activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;
    wxLayoutView.setOnClickListener(null);
    wxLayoutView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
  }
}
