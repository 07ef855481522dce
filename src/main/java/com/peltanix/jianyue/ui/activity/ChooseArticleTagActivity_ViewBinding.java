/*
 * Connects ChooseArticleTagActivity's fields to the views of its layout and routes the back and
 * confirm clicks to its onClick; unbind reverses both. The one-argument constructor searches under
 * the window's decor view, and the second constructor accepts any root view.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.jianyue.R;
import com.dralero.common_base.view.custom.FlowLayout;

/**
 * Binds ChooseArticleTagActivity's views; back and confirm (rightWithIcon) go to onClick.
 */
public class ChooseArticleTagActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private ChooseArticleTagActivity target;

  /**
   * Kept only so unbind can remove the click listener again.
   */
  private View backLayoutView;

  private View rightWithIconView;

  public ChooseArticleTagActivity_ViewBinding(ChooseArticleTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseArticleTagActivity_ViewBinding(final ChooseArticleTagActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at bind time, and the message names the
    // field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // The debouncing wrapper collapses rapid repeat taps, so a quick double tap on confirm reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Lookup and cast are separate so that one found view feeds both the field and the listener.
    view = Utils.findRequiredView(source, R.id.rightWithIcon, "field 'rightWithIcon' and method 'onClick'");
    target.rightWithIcon = Utils.castView(view, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    rightWithIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    ChooseArticleTagActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.rightWithIcon = null;
    target.bg = null;
    target.flowLayout = null;

    // The anonymous listeners hold the activity, so they are removed from the views as well as
    // dropping the references.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    rightWithIconView.setOnClickListener(null);
    rightWithIconView = null;
  }
}
