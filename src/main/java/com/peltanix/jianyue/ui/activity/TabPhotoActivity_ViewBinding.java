/*
 * Connects TabPhotoActivity's fields to its layout and sends clicks on the back row and on all
 * three tabs to target.onClick, each through a debouncing listener. The four clickable views are
 * kept in fields, so unbind can detach their listeners after clearing the activity's fields. A
 * second unbind throws.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.jianyue.R;

/**
 * Binds TabPhotoActivity's views; back and the three tabs go to onClick.
 */
public class TabPhotoActivity_ViewBinding implements Unbinder {
  private TabPhotoActivity target;

  /**
   * The clickable views are held so that unbind can remove their listeners.
   */
  private View backLayoutView;

  private View tab1View;

  private View tab2View;

  private View tab3View;

  public TabPhotoActivity_ViewBinding(TabPhotoActivity target) {
    // Uses the activity's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TabPhotoActivity_ViewBinding(final TabPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The error description names both the field and onClick, so a missing id reports both uses.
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
    // The tabs are bound as TextView to match TabPhotoActivity's tabs array; any other type in the
    // layout fails this cast.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onClick'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", TextView.class);
    tab1View = view;
    // The wrapper ignores clicks that arrive too soon after one it has just passed on, then
    // forwards the tab view to onClick, which picks the page by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onClick'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", TextView.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onClick'");
    target.tab3 = Utils.castView(view, R.id.tab3, "field 'tab3'", TextView.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewPager is only looked up here; the activity adds its page-change listener itself.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TabPhotoActivity target = this.target;
    // The first call clears target, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.bg = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.viewPager = null;

    // Removing the listeners drops the views' references to forwarders that capture the activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
  }
}
