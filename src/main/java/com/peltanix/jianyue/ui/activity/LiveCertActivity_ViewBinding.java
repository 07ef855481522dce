/*
 * Finds LiveCertActivity's views in the given root, fills its fields and attaches debouncing click
 * listeners to backLayout and btn, both of which call onClick. unbind clears the fields, removes
 * both listeners and refuses a second call.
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
 * Binds LiveCertActivity's views; back and btn go to onClick.
 */
public class LiveCertActivity_ViewBinding implements Unbinder {
  private LiveCertActivity target;

  private View backLayoutView;

  private View btnView;

  public LiveCertActivity_ViewBinding(LiveCertActivity target) {
    // Binds against the decor view, which holds the layout only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public LiveCertActivity_ViewBinding(final LiveCertActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // A missing id raises an exception that names the field, so the layout must contain every
    // bound id.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    // The debouncing listener drops taps that follow too quickly, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveCertActivity target = this.target;
    // A null target marks a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.bg = null;
    target.btn = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    // Listeners are removed so the views no longer reference this binding or the activity.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
