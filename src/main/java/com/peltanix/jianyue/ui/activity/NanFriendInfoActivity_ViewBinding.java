/*
 * Connects NanFriendInfoActivity's view fields to its layout by id, using their concrete types
 * such as Banner, FlowLayout, NestedScrollView and RoundLinearLayout. It also sends backLayout
 * clicks to the activity's onClick. Every lookup is required, so the layout must already be in
 * place when this is built, and a missing or mistyped view fails with an error naming the quoted
 * field. unbind clears each field the constructor set, plus the stored backLayout reference and
 * its listener, and throws if the bindings were already cleared.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.youth.banner.Banner;
import com.peltanix.jianyue.R;
import com.dralero.common_base.view.custom.FlowLayout;

public class NanFriendInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
   */
  private NanFriendInfoActivity target;

  /**
   * The only view given a listener here, kept so unbind can detach it.
   */
  private View backLayoutView;

  public NanFriendInfoActivity_ViewBinding(NanFriendInfoActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public NanFriendInfoActivity_ViewBinding(final NanFriendInfoActivity target, View source) {
    this.target = target;

    // Holds a view that needs both a field and a click listener; only backLayout uses it here.
    View view;
    // Each lookup stores the view in a field of the activity; findRequiredViewAsType also checks
    // the view against the given class before assigning it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.viewLayout = Utils.findRequiredViewAsType(source, R.id.viewLayout, "field 'viewLayout'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    // statusView, statusBar and bottomLineView are kept as plain View, so no cast is made for
    // them.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.bag = Utils.findRequiredViewAsType(source, R.id.bag, "field 'bag'", TextView.class);
    target.shengao = Utils.findRequiredViewAsType(source, R.id.shengao, "field 'shengao'", TextView.class);
    target.tizhong = Utils.findRequiredViewAsType(source, R.id.tizhong, "field 'tizhong'", TextView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", TextView.class);
    target.xiangceRecyclerView = Utils.findRequiredViewAsType(source, R.id.xiangceRecyclerView, "field 'xiangceRecyclerView'", RecyclerView.class);
    target.xiangceEmptyView = Utils.findRequiredViewAsType(source, R.id.xiangceEmptyView, "field 'xiangceEmptyView'", ImageView.class);
    target.jiesuo = Utils.findRequiredViewAsType(source, R.id.jiesuo, "field 'jiesuo'", Button.class);
    target.suoLayout = Utils.findRequiredViewAsType(source, R.id.suoLayout, "field 'suoLayout'", LinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", LinearLayout.class);
    target.whLayout = Utils.findRequiredViewAsType(source, R.id.whLayout, "field 'whLayout'", LinearLayout.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audioLayout, "field 'audioLayout'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // backLayout is fetched once as View for the listener, then cast to LinearLayout for the
    // field.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // Rapid repeat taps are dropped by the debouncing listener before target.onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.nvBtnLayout = Utils.findRequiredViewAsType(source, R.id.nvBtnLayout, "field 'nvBtnLayout'", LinearLayout.class);
    target.nanBtnLayout = Utils.findRequiredViewAsType(source, R.id.nanBtnLayout, "field 'nanBtnLayout'", LinearLayout.class);
    target.bottomLineView = Utils.findRequiredView(source, R.id.bottomLineView, "field 'bottomLineView'");
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.wxLayout = Utils.findRequiredViewAsType(source, R.id.wxLayout, "field 'wxLayout'", RoundLinearLayout.class);
    target.dongtai = Utils.findRequiredViewAsType(source, R.id.dongtai, "field 'dongtai'", RecyclerView.class);
    target.dongtaiEmptyView = Utils.findRequiredViewAsType(source, R.id.dongtaiEmptyView, "field 'dongtaiEmptyView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads and then clears target first, so a second unbind throws instead of nulling the fields
    // again.
    NanFriendInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor, so the activity holds no view references once
    // released.
    target.banner = null;
    target.viewLayout = null;
    target.name = null;
    target.vip = null;
    target.statusView = null;
    target.statusText = null;
    target.wx = null;
    target.age = null;
    target.location = null;
    target.bag = null;
    target.shengao = null;
    target.tizhong = null;
    target.look = null;
    target.xiangceRecyclerView = null;
    target.xiangceEmptyView = null;
    target.jiesuo = null;
    target.suoLayout = null;
    target.flowLayout = null;
    target.btn = null;
    target.whLayout = null;
    target.audioLayout = null;
    target.time = null;
    target.btn2 = null;
    target.scrollView = null;
    target.statusBar = null;
    target.backWithText = null;
    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.customCenterTabView = null;
    target.rightWithIcon = null;
    target.bg = null;
    target.nvBtnLayout = null;
    target.nanBtnLayout = null;
    target.bottomLineView = null;
    target.parent = null;
    target.wxLayout = null;
    target.dongtai = null;
    target.dongtaiEmptyView = null;

    // Detaching the listener drops its captured reference to the released activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
