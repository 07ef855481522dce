/*
 * Connects ChooseSexActivity's view fields to the views in its layout, and sends clicks on the
 * back area, the two sex images and the next button to the activity's one onClick method. The
 * constructor fills every field by id, fails at once if a view is missing or has the wrong type,
 * and keeps its own references to the four clickable views. unbind must be called only once after
 * binding: it nulls the activity's fields and detaches the four listeners, and a second call
 * throws.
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

public class ChooseSexActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null there is what makes a second unbind call fail.
   */
  private ChooseSexActivity target;

  /**
   * The clickable views are kept apart from the activity's fields so that unbind can still remove
   * their listeners after those fields are cleared.
   */
  private View backLayoutView;

  private View sex1View;

  private View sex2View;

  private View nextView;

  public ChooseSexActivity_ViewBinding(ChooseSexActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseSexActivity_ViewBinding(final ChooseSexActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws with the quoted description when the id is absent from source,
    // so the error names the field that could not be bound.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The description names both the field and onClick because this view is bound and also wired
    // for clicks.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // All four clickable views forward through a debouncing listener to target.onClick and pass
    // the clicked view, which the activity must use to tell them apart.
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
    view = Utils.findRequiredView(source, R.id.sex1, "field 'sex1' and method 'onClick'");
    target.sex1 = Utils.castView(view, R.id.sex1, "field 'sex1'", ImageView.class);
    sex1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex2, "field 'sex2' and method 'onClick'");
    target.sex2 = Utils.castView(view, R.id.sex2, "field 'sex2'", ImageView.class);
    sex2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseSexActivity target = this.target;
    // Guards against unbinding twice.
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
    target.sex1 = null;
    target.sex2 = null;
    target.next = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold on to the activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    sex1View.setOnClickListener(null);
    sex1View = null;
    sex2View.setOnClickListener(null);
    sex2View = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
