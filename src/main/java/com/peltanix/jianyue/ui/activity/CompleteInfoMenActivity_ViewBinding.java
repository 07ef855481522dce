/*
 * Connects a CompleteInfoMenActivity to the views of its layout and sends taps on seven of those
 * views to the activity's single onClick handler. The two-argument constructor looks up each view
 * by resource id under the given root and stores it in the matching field of the target. For each
 * clickable view it also keeps the view here, so that its listener can be removed later. unbind
 * reverses this and may run only once per binding: it clears the activity's fields and every
 * listener this class installed.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.jianyue.R;

public class CompleteInfoMenActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind; a second unbind call detects that null.
   */
  private CompleteInfoMenActivity target;

  /**
   * These views are kept only so unbind can detach the click listeners set on them; the activity's
   * own fields are cleared separately.
   */
  private View backLayoutView;

  private View headerView;

  private View ageView;

  private View cityView;

  private View cateView;

  private View labelView;

  private View btnView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be in place or the required lookups throw.
   */
  public CompleteInfoMenActivity_ViewBinding(CompleteInfoMenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompleteInfoMenActivity_ViewBinding(final CompleteInfoMenActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the field when the id is absent
    // under source, and the typed variants also fail when the view has another class; the quoted
    // text only feeds that message.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // A clickable view is found once as a plain View and then cast for the field, so the same
    // instance both receives the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // DebouncingOnClickListener drops further taps until the main thread runs again, so a fast
    // double tap reaches onClick once; p0 is the tapped view, and onClick switches on its id.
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
    target.bottomLineView = Utils.findRequiredView(source, R.id.bottomLineView, "field 'bottomLineView'");
    view = Utils.findRequiredView(source, R.id.header, "field 'header' and method 'onClick'");
    target.header = Utils.castView(view, R.id.header, "field 'header'", ImageView.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompleteInfoMenActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backWithText = null;
    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.customCenterTabView = null;
    target.rightWithIcon = null;
    target.bg = null;
    target.bottomLineView = null;
    target.header = null;
    target.nickname = null;
    target.age = null;
    target.city = null;
    target.cate = null;
    target.label = null;
    target.btn = null;
    target.parent = null;

    // The anonymous listeners capture the final target, so detaching them stops the retained views
    // from calling into an activity whose fields are already cleared.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    cateView.setOnClickListener(null);
    cateView = null;
    labelView.setOnClickListener(null);
    labelView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
