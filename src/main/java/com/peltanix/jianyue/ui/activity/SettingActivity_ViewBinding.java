/*
 * Connects SettingActivity's fields to its layout and puts a debouncing click listener on each of
 * the eight tappable views, all forwarding to target.onClick. Each tappable view is also kept in
 * its own field, so unbind can detach exactly the listeners set here. unbind clears the activity's
 * fields first, then removes the listeners, and throws if it is called twice.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.jianyue.R;

/**
 * Binds SettingActivity's views; every click goes to target.onClick, which switches on the view id.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * There is one field per tappable view, and unbind calls a method on each of them. A view that
   * gets a listener here must therefore be stored here too.
   */
  private View backLayoutView;

  private View notifyLayoutView;

  private View ysLayoutView;

  private View permissionLayoutView;

  private View blackLayoutView;

  private View feedbackLayoutView;

  private View logoutView;

  private View zhuxiaoView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the activity's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // back is only looked up; clicks go to backLayout, the row around it.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // findRequiredView followed by castView: the untyped view is kept for the listener, while the
    // field receives the checked cast. A wrong view type in the layout fails here, and the error
    // names the field.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // Every listener forwards the clicked view itself, so onClick must tell the rows apart by
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.notifyLayout, "field 'notifyLayout' and method 'onClick'");
    target.notifyLayout = Utils.castView(view, R.id.notifyLayout, "field 'notifyLayout'", LinearLayout.class);
    notifyLayoutView = view;
    // The same debouncing forwarder is used for each row; only the stored view field differs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ysLayout, "field 'ysLayout' and method 'onClick'");
    target.ysLayout = Utils.castView(view, R.id.ysLayout, "field 'ysLayout'", LinearLayout.class);
    ysLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.permissionLayout, "field 'permissionLayout' and method 'onClick'");
    target.permissionLayout = Utils.castView(view, R.id.permissionLayout, "field 'permissionLayout'", LinearLayout.class);
    permissionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blackLayout, "field 'blackLayout' and method 'onClick'");
    target.blackLayout = Utils.castView(view, R.id.blackLayout, "field 'blackLayout'", LinearLayout.class);
    blackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackLayout, "field 'feedbackLayout' and method 'onClick'");
    target.feedbackLayout = Utils.castView(view, R.id.feedbackLayout, "field 'feedbackLayout'", LinearLayout.class);
    feedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // logout is bound as a Button and zhuxiao as a TextView; a layout that changes either type
    // fails its cast here.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onClick'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuxiao, "field 'zhuxiao' and method 'onClick'");
    target.zhuxiao = Utils.castView(view, R.id.zhuxiao, "field 'zhuxiao'", TextView.class);
    zhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The first call clears target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. The listeners still capture target through the
    // final constructor parameter, so they are detached below as well.
    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.bg = null;
    target.notifyLayout = null;
    target.ysLayout = null;
    target.permissionLayout = null;
    target.blackLayout = null;
    target.feedbackLayout = null;
    target.logout = null;
    target.zhuxiao = null;

    // Each removal drops a view's reference to a forwarder that captures the activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    notifyLayoutView.setOnClickListener(null);
    notifyLayoutView = null;
    ysLayoutView.setOnClickListener(null);
    ysLayoutView = null;
    permissionLayoutView.setOnClickListener(null);
    permissionLayoutView = null;
    blackLayoutView.setOnClickListener(null);
    blackLayoutView = null;
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;
  }
}
