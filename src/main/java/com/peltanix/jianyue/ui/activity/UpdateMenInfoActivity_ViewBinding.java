/*
 * Puts UpdateMenInfoActivity's views into its fields, and sends taps on the back row, the header
 * image and the age, city, cate and label texts to target.onClick through debounced listeners.
 * Each clickable view is also kept in a private field. That lets unbind detach its listener after
 * it nulls every view field on the activity. The constructor must run after the layout is
 * inflated, and unbind may run only once.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.jianyue.R;

/**
 * Binds UpdateMenInfoActivity's views. Every clickable view goes to target.onClick, which
 * switches on the view id.
 */
public class UpdateMenInfoActivity_ViewBinding implements Unbinder {
  private UpdateMenInfoActivity target;

  private View backLayoutView;

  /**
   * Kept only so unbind can remove the listener set on this view, as are the other View fields
   * here.
   */
  private View cityView;

  private View ageView;

  private View cateView;

  private View headerView;

  private View labelView;

  public UpdateMenInfoActivity_ViewBinding(UpdateMenInfoActivity target) {
    // Uses the decor view as the search root, so the layout must already be set; any id that is
    // not found makes the lookup throw, with the field named in the message.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateMenInfoActivity_ViewBinding(final UpdateMenInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast for the activity field,
    // stored for unbind, then given its listener.
    View view;
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // The debounced listener drops a second tap that arrives before the main thread has handled
    // the first, then forwards p0 so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.bottomLineView = Utils.findRequiredView(source, R.id.bottomLineView, "field 'bottomLineView'");
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    // header is the only clickable ImageView; age, city, cate and label are TextViews that take
    // taps themselves rather than through a wrapping layout.
    view = Utils.findRequiredView(source, R.id.header, "field 'header' and method 'onClick'");
    target.header = Utils.castView(view, R.id.header, "field 'header'", ImageView.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // nickname is bound but gets no listener, so editing it never reaches onClick.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.age, "field 'age' and method 'onClick'");
    target.age = Utils.castView(view, R.id.age, "field 'age'", TextView.class);
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cate, "field 'cate' and method 'onClick'");
    target.cate = Utils.castView(view, R.id.cate, "field 'cate'", TextView.class);
    cateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.label, "field 'label' and method 'onClick'");
    target.label = Utils.castView(view, R.id.label, "field 'label'", TextView.class);
    labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateMenInfoActivity target = this.target;
    // Clearing this.target first makes a repeated call fail here instead of running over fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.statusBar = null;
    target.backLayout = null;
    target.back = null;
    target.backWithText = null;
    target.title = null;
    target.rightWithIcon = null;
    target.customCenterTabView = null;
    target.bottomLineView = null;
    target.parent = null;
    target.header = null;
    target.nickname = null;
    target.age = null;
    target.city = null;
    target.cate = null;
    target.label = null;

    // Setting each listener to null drops the anonymous listeners, which capture target, so these
    // views no longer reference the activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    cateView.setOnClickListener(null);
    cateView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    labelView.setOnClickListener(null);
    labelView = null;
  }
}
