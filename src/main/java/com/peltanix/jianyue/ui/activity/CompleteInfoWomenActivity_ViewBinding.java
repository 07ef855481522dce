/*
 * Connects CompleteInfoWomenActivity's fields to the views of its layout and routes clicks on
 * back, age, city, cate, h, w and btn to its single onClick. Views that are only shown or styled
 * get a field and no listener. unbind nulls every field, removes every listener it added, and may
 * run only once.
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
 * Binds CompleteInfoWomenActivity's views. Every clickable view goes to target.onClick, which
 * switches on the view id.
 */
public class CompleteInfoWomenActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this; a null here means the bindings are already gone.
   */
  private CompleteInfoWomenActivity target;

  /**
   * Each of these view references exists only so unbind can detach the listener it set. They point
   * at the same views as the matching target fields.
   */
  private View backLayoutView;

  private View ageView;

  private View cityView;

  private View cateView;

  private View hView;

  private View wView;

  private View btnView;

  /**
   * Views are searched under the window's decor view, so the activity's layout must already be
   * set.
   */
  public CompleteInfoWomenActivity_ViewBinding(CompleteInfoWomenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompleteInfoWomenActivity_ViewBinding(final CompleteInfoWomenActivity target, View source) {
    this.target = target;

    View view;
    // Found without a type check because the field is a plain View.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The lookup and the cast are split so one view serves both the field and the listener. A
    // wrong type fails in castView with the field named.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // Each listener passes the clicked view on unchanged. The debouncer drops a tap that arrives
    // before the previous one has been handled.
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
    // age, city, cate, h and w follow the same pattern: one lookup sets both the field and its
    // forwarding listener.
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
    view = Utils.findRequiredView(source, R.id.h, "field 'h' and method 'onClick'");
    target.h = Utils.castView(view, R.id.h, "field 'h'", TextView.class);
    hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.w, "field 'w' and method 'onClick'");
    target.w = Utils.castView(view, R.id.w, "field 'w'", TextView.class);
    wView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn gets the same debounced forwarding listener as the other clickable views.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id anywhere stops binding at that point with an exception, and fields after it
    // stay unset.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompleteInfoWomenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check.
    this.target = null;

    // Nulls every field set in the constructor, so the activity holds no views after unbinding.
    target.statusBar = null;
    target.backWithText = null;
    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.customCenterTabView = null;
    target.rightWithIcon = null;
    target.bg = null;
    target.bottomLineView = null;
    target.age = null;
    target.city = null;
    target.cate = null;
    target.h = null;
    target.w = null;
    target.btn = null;
    target.parent = null;

    // Listeners are removed as well as references, since each listener still points at the
    // activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    cateView.setOnClickListener(null);
    cateView = null;
    hView.setOnClickListener(null);
    hView = null;
    wView.setOnClickListener(null);
    wView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
