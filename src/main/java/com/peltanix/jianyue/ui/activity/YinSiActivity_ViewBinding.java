/*
 * Connects a YinSiActivity to its inflated views. Each field is looked up by resource id and cast
 * to its declared type. Eleven views (backLayout, layout1..layout5 and xy1..xy5) get debounced
 * click listeners that all forward to the activity's single onClick(View). Every lookup is
 * required, so binding fails when an id is missing or a view has the wrong type. The click views
 * are also kept in this class so unbind() can detach their listeners after clearing the activity's
 * fields. unbind() may run only once, and the target reference doubles as the flag that it has not
 * run yet.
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

public class YinSiActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(), which sets it to null and uses that to reject a
   * second call.
   */
  private YinSiActivity target;

  private View backLayoutView;

  private View layout1View;

  private View xy1View;

  private View layout2View;

  private View xy2View;

  private View layout3View;

  private View xy3View;

  private View layout4View;

  private View xy4View;

  private View layout5View;

  private View xy5View;

  /**
   * Searches the window's decor view, so the activity's content layout must already be set when
   * this runs or every required lookup throws.
   */
  public YinSiActivity_ViewBinding(YinSiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YinSiActivity_ViewBinding(final YinSiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted string only names the
    // field in that error message.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    // findRequiredViewAsType also checks the view's class, so changing the widget type in the
    // layout fails here rather than later at first use.
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // backLayout is both a field and a click source. The raw view is kept in backLayoutView so
    // unbind() can still detach its listener after the target field is nulled.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the current one
    // has been dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can branch on its id; every listener in
        // this class calls this same method.
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.bottomLineView = Utils.findRequiredView(source, R.id.bottomLineView, "field 'bottomLineView'");
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    // status1..status5 are bound as plain TextView fields with no listener; only the row layouts
    // and the xy views react to taps.
    target.status1 = Utils.findRequiredViewAsType(source, R.id.status1, "field 'status1'", TextView.class);
    // Each numbered group follows the same order: the status text, then the row layout and the xy
    // text. The row and the xy text are both clickable, and both are stored for unbind().
    view = Utils.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onClick'");
    target.layout1 = Utils.castView(view, R.id.layout1, "field 'layout1'", LinearLayout.class);
    layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xy1, "field 'xy1' and method 'onClick'");
    target.xy1 = Utils.castView(view, R.id.xy1, "field 'xy1'", TextView.class);
    xy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.status2 = Utils.findRequiredViewAsType(source, R.id.status2, "field 'status2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onClick'");
    target.layout2 = Utils.castView(view, R.id.layout2, "field 'layout2'", LinearLayout.class);
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xy2, "field 'xy2' and method 'onClick'");
    target.xy2 = Utils.castView(view, R.id.xy2, "field 'xy2'", TextView.class);
    xy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.status3 = Utils.findRequiredViewAsType(source, R.id.status3, "field 'status3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onClick'");
    target.layout3 = Utils.castView(view, R.id.layout3, "field 'layout3'", LinearLayout.class);
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xy3, "field 'xy3' and method 'onClick'");
    target.xy3 = Utils.castView(view, R.id.xy3, "field 'xy3'", TextView.class);
    xy3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.status4 = Utils.findRequiredViewAsType(source, R.id.status4, "field 'status4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'onClick'");
    target.layout4 = Utils.castView(view, R.id.layout4, "field 'layout4'", LinearLayout.class);
    layout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xy4, "field 'xy4' and method 'onClick'");
    target.xy4 = Utils.castView(view, R.id.xy4, "field 'xy4'", TextView.class);
    xy4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.status5 = Utils.findRequiredViewAsType(source, R.id.status5, "field 'status5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout5, "field 'layout5' and method 'onClick'");
    target.layout5 = Utils.castView(view, R.id.layout5, "field 'layout5'", LinearLayout.class);
    layout5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xy5, "field 'xy5' and method 'onClick'");
    target.xy5 = Utils.castView(view, R.id.xy5, "field 'xy5'", TextView.class);
    xy5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YinSiActivity target = this.target;
    // The first call clears this.target before doing anything else, so a second call finds it null
    // and throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so they can be collected
    // along with the old view tree.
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
    target.status1 = null;
    target.layout1 = null;
    target.xy1 = null;
    target.status2 = null;
    target.layout2 = null;
    target.xy2 = null;
    target.status3 = null;
    target.layout3 = null;
    target.xy3 = null;
    target.status4 = null;
    target.layout4 = null;
    target.xy4 = null;
    target.status5 = null;
    target.layout5 = null;
    target.xy5 = null;

    // The listeners capture target as a final variable, so they are removed here to release the
    // activity. The stored views are used because the activity's own fields are already null at
    // this point. This relies on the constructor having set every stored view.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    layout1View.setOnClickListener(null);
    layout1View = null;
    xy1View.setOnClickListener(null);
    xy1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    xy2View.setOnClickListener(null);
    xy2View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    xy3View.setOnClickListener(null);
    xy3View = null;
    layout4View.setOnClickListener(null);
    layout4View = null;
    xy4View.setOnClickListener(null);
    xy4View = null;
    layout5View.setOnClickListener(null);
    layout5View = null;
    xy5View.setOnClickListener(null);
    xy5View = null;
  }
}
