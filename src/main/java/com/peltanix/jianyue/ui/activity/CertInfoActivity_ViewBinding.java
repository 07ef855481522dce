/*
 * ButterKnife binder for CertInfoActivity. The constructor looks up each view by id in the source
 * tree and writes it into the activity's fields. It also routes clicks on backLayout and btn to
 * the activity's onClick through debouncing listeners. unbind undoes all of this, nulling the
 * fields and detaching the listeners, and may run only once per binder.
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
 * Binds CertInfoActivity's views; back and btn go to onClick.
 */
public class CertInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to tell a first unbind from a repeated
   * one.
   */
  private CertInfoActivity target;

  /**
   * Kept, like btnView, so unbind can remove the listener from the same view it was set on.
   */
  private View backLayoutView;

  private View btnView;

  public CertInfoActivity_ViewBinding(CertInfoActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CertInfoActivity_ViewBinding(final CertInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or has another type, so the layout and the fields must stay in step.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.faceStatus = Utils.findRequiredViewAsType(source, R.id.faceStatus, "field 'faceStatus'", TextView.class);
    target.shimingStatus = Utils.findRequiredViewAsType(source, R.id.shimingStatus, "field 'shimingStatus'", TextView.class);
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
    CertInfoActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.bg = null;
    target.faceStatus = null;
    target.shimingStatus = null;
    target.btn = null;

    // Detaching the listeners drops their references to the activity, which the anonymous classes
    // captured.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
