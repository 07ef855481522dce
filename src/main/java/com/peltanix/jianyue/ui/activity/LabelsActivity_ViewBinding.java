/*
 * Looks up each view of LabelsActivity in the given root and stores it in the activity's fields.
 * The two clickable views get debouncing listeners, and onClick tells them apart by id. unbind
 * nulls the fields, detaches both listeners and throws if called twice.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.common_base.view.custom.FlowLayout;
import com.peltanix.jianyue.R;

/**
 * Binds LabelsActivity's views by id. Clicks on backLayout and rightWithIcon go to target.onClick.
 */
public class LabelsActivity_ViewBinding implements Unbinder {
  private LabelsActivity target;

  private View backLayoutView;

  private View rightWithIconView;

  public LabelsActivity_ViewBinding(LabelsActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LabelsActivity_ViewBinding(final LabelsActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The description string names both the field and the method, and appears in the exception if
    // activity_labels lacks the id.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // Debounced, so a rapid second tap is dropped instead of reaching onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightWithIcon, "field 'rightWithIcon' and method 'onClick'");
    target.rightWithIcon = Utils.castView(view, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    // Stored only so unbind can remove its listener.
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
    LabelsActivity target = this.target;
    // A null target means unbind already ran, and the exception makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.rightWithIcon = null;
    target.bg = null;
    target.flowLayout = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    rightWithIconView.setOnClickListener(null);
    rightWithIconView = null;
  }
}
