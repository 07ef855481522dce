/*
 * Connects a YsActivity to its views. Thirteen fields are looked up by id under the given root and
 * checked against their declared types. Four views, backLayout and status1..status3, get debounced
 * click listeners. A tap on backLayout calls onViewClicked and then onClick, in that order, while
 * each status view calls only onClick with the tapped view. unbind() clears the activity's fields,
 * then detaches the listeners using the views kept in this class, and throws if it is called a
 * second time.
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

public class YsActivity_ViewBinding implements Unbinder {
  private YsActivity target;

  private View backLayoutView;

  private View status1View;

  private View status2View;

  private View status3View;

  /**
   * The one-argument form searches the decor view, so the content layout must be set before it is
   * called.
   */
  public YsActivity_ViewBinding(YsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YsActivity_ViewBinding(final YsActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // backLayout carries two click bindings, so its single listener invokes both methods. The
    // description string names both so the error message is complete if the view is missing.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout', method 'onViewClicked', and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked runs first and navigates back; onClick then receives the same view, but
        // its switch has no case for this id.
        target.onViewClicked();
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.bottomLineView = Utils.findRequiredView(source, R.id.bottomLineView, "field 'bottomLineView'");
    view = Utils.findRequiredView(source, R.id.status1, "field 'status1' and method 'onClick'");
    // castView throws if the status view is not an ImageView, matching the type of the activity's
    // field.
    target.status1 = Utils.castView(view, R.id.status1, "field 'status1'", ImageView.class);
    status1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status2, "field 'status2' and method 'onClick'");
    target.status2 = Utils.castView(view, R.id.status2, "field 'status2'", ImageView.class);
    status2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status3, "field 'status3' and method 'onClick'");
    target.status3 = Utils.castView(view, R.id.status3, "field 'status3'", ImageView.class);
    status3View = view;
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
    YsActivity target = this.target;
    // The target is cleared before the fields, so a repeated call is caught here instead of
    // failing on views that were already nulled.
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
    target.status1 = null;
    target.status2 = null;
    target.status3 = null;
    target.parent = null;

    // Removing the listeners drops their captured reference to the activity. The stored views are
    // used because the activity's fields were just nulled.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    status1View.setOnClickListener(null);
    status1View = null;
    status2View.setOnClickListener(null);
    status2View = null;
    status3View.setOnClickListener(null);
    status3View = null;
  }
}
