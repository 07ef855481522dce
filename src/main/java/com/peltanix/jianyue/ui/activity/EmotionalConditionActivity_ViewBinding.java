/*
 * Connects EmotionalConditionActivity's view fields to views found by id under a root view, by
 * default the window's decor view. The four clickable views, backLayout, qinggan, biaoqian and
 * btn, get debounced listeners that forward to target.onClick. Their references are kept so unbind
 * can detach those listeners. unbind also nulls every bound field and can succeed only once.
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

public class EmotionalConditionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null to mark them cleared.
   */
  private EmotionalConditionActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View backLayoutView;

  private View qingganView;

  private View biaoqianView;

  private View btnView;

  public EmotionalConditionActivity_ViewBinding(EmotionalConditionActivity target) {
    // The decor view as root lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public EmotionalConditionActivity_ViewBinding(final EmotionalConditionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The text names the field for that error
    // message.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The view is looked up once, then both cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one is handled, so
    // a fast double tap on btn sends one request.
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
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qinggan, "field 'qinggan' and method 'onClick'");
    target.qinggan = Utils.castView(view, R.id.qinggan, "field 'qinggan'", TextView.class);
    qingganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.biaoqian, "field 'biaoqian' and method 'onClick'");
    target.biaoqian = Utils.castView(view, R.id.biaoqian, "field 'biaoqian'", TextView.class);
    biaoqianView = view;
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
  }

  @Override
  public void unbind() {
    EmotionalConditionActivity target = this.target;
    // A second unbind throws instead of clearing twice.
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
    target.parent = null;
    target.qinggan = null;
    target.biaoqian = null;
    target.btn = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    qingganView.setOnClickListener(null);
    qingganView = null;
    biaoqianView.setOnClickListener(null);
    biaoqianView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
