/*
 * Binds the friend-info screen's views to the fields of a FriendInfoActivity by id, and makes the
 * back layout call the activity's onViewClicked. Each required lookup stops with an exception that
 * names the field when the id is absent from the layout or the found view has a different type.
 * The constructor must therefore run after the activity's layout is in place. unbind reverses the
 * work: it clears every bound field and the back layout's click listener, and it may be called
 * only once per binding.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.peltanix.jianyue.R;
import com.dralero.common_base.view.custom.FlowLayout;
import com.dralero.common_base.view.custom.image.RoundImageView;

public class FriendInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields. Setting it to null in unbind is what marks the
   * bindings as already cleared.
   */
  private FriendInfoActivity target;

  /**
   * Kept apart from target.backLayout because unbind nulls that field first and still needs this
   * view afterwards to detach its click listener.
   */
  private View backLayoutView;

  public FriendInfoActivity_ViewBinding(FriendInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor is called, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public FriendInfoActivity_ViewBinding(final FriendInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the error message raised when the id has no view or the
    // view cannot be cast to the given class. The field receives the view already typed.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", RoundImageView.class);
    target.viewLayout = Utils.findRequiredViewAsType(source, R.id.viewLayout, "field 'viewLayout'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    // Bound as a plain View, so any view type under this id is accepted.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.bag = Utils.findRequiredViewAsType(source, R.id.bag, "field 'bag'", TextView.class);
    target.shengao = Utils.findRequiredViewAsType(source, R.id.shengao, "field 'shengao'", TextView.class);
    target.tizhong = Utils.findRequiredViewAsType(source, R.id.tizhong, "field 'tizhong'", TextView.class);
    target.xiangceRecyclerView = Utils.findRequiredViewAsType(source, R.id.xiangceRecyclerView, "field 'xiangceRecyclerView'", RecyclerView.class);
    target.xiangceEmptyView = Utils.findRequiredViewAsType(source, R.id.xiangceEmptyView, "field 'xiangceEmptyView'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The lookup happens once as a plain View so the same instance can serve both the typed field
    // and the click listener below.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so rapid taps on back call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.bottomLineView = Utils.findRequiredView(source, R.id.bottomLineView, "field 'bottomLineView'");
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FriendInfoActivity target = this.target;
    // A second unbind call lands here and throws, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above rejects any repeat call, even if nulling the
    // fields below fails partway.
    this.target = null;

    target.banner = null;
    target.logo = null;
    target.viewLayout = null;
    target.name = null;
    target.vip = null;
    target.statusView = null;
    target.statusText = null;
    target.age = null;
    target.location = null;
    target.bag = null;
    target.shengao = null;
    target.tizhong = null;
    target.xiangceRecyclerView = null;
    target.xiangceEmptyView = null;
    target.flowLayout = null;
    target.btn = null;
    target.scrollView = null;
    target.statusBar = null;
    target.backWithText = null;
    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.customCenterTabView = null;
    target.rightWithIcon = null;
    target.bg = null;
    target.bottomLineView = null;
    target.parent = null;

    // Detaching the listener drops the anonymous class's hold on the activity, which it captured
    // through the final target parameter.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
