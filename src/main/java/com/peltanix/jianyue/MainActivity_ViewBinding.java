/*
 * Binds the views of MainActivity's layout into the activity's fields and sends clicks on seven of
 * those views to the activity's single onClick method. The constructor looks up each view by
 * resource id under a root view and fails if a view is absent or of the wrong type. It also keeps
 * its own references to the clickable views. unbind reverses the work: it clears the activity's
 * fields and detaches every listener, and it may run only once.
 */
package com.peltanix.jianyue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.dralero.common_base.view.widgets.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which uses that to reject a second call.
   */
  private MainActivity target;

  /**
   * These handles let unbind remove the listeners after the activity's fields have already been
   * nulled.
   */
  private View menu1ClickView;
  private View menu2ClickView;
  private View menu3ClickView;
  private View menu4ClickView;
  private View menu5ClickView;
  private View uploadClickView;
  private View publishClickView;

  /**
   * Uses the window's decor view as the root, so lookups search the activity's whole view tree.
   * The layout must already be set, or the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    // A clickable view is fetched once untyped and then cast, so one reference serves the field,
    // the listener and the saved handle.
    view = Utils.findRequiredView(source, R.id.menu1, "field 'menu1' and method 'onClick'");
    target.menu1 = Utils.castView(view, R.id.menu1, "field 'menu1'", LinearLayout.class);
    menu1ClickView = view;
    // Every menu, upload and publish listener calls the same onClick, so onClick must tell them
    // apart by the clicked view's id. DebouncingOnClickListener filters rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu2, "field 'menu2' and method 'onClick'");
    target.menu2 = Utils.castView(view, R.id.menu2, "field 'menu2'", LinearLayout.class);
    menu2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.label3 = Utils.findRequiredViewAsType(source, R.id.label3, "field 'label3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu3, "field 'menu3' and method 'onClick'");
    target.menu3 = Utils.castView(view, R.id.menu3, "field 'menu3'", LinearLayout.class);
    menu3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.icon4 = Utils.findRequiredViewAsType(source, R.id.icon4, "field 'icon4'", ImageView.class);
    target.label4 = Utils.findRequiredViewAsType(source, R.id.label4, "field 'label4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu4, "field 'menu4' and method 'onClick'");
    // menu4 is cast to ConstraintLayout while the other menus are LinearLayout. Changing its
    // layout type means changing this cast and the field.
    target.menu4 = Utils.castView(view, R.id.menu4, "field 'menu4'", ConstraintLayout.class);
    menu4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.icon5 = Utils.findRequiredViewAsType(source, R.id.icon5, "field 'icon5'", ImageView.class);
    target.label5 = Utils.findRequiredViewAsType(source, R.id.label5, "field 'label5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu5, "field 'menu5' and method 'onClick'");
    target.menu5 = Utils.castView(view, R.id.menu5, "field 'menu5'", LinearLayout.class);
    menu5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload, "field 'upload' and method 'onClick'");
    target.upload = Utils.castView(view, R.id.upload, "field 'upload'", ImageView.class);
    uploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // No listener is attached here, so there is no saved click view to clear later.
    target.bottomMenuLayout = Utils.findRequiredViewAsType(source, R.id.bottomMenuLayout, "field 'bottomMenuLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'onClick'");
    target.publish = Utils.castView(view, R.id.publish, "field 'publish'", RoundLinearLayout.class);
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.viewPager = null;
    target.icon1 = null;
    target.label1 = null;
    target.menu1 = null;
    target.icon2 = null;
    target.label2 = null;
    target.menu2 = null;
    target.icon3 = null;
    target.label3 = null;
    target.menu3 = null;
    target.icon4 = null;
    target.label4 = null;
    target.menu4 = null;
    target.icon5 = null;
    target.label5 = null;
    target.menu5 = null;
    target.upload = null;
    target.bottomMenuLayout = null;
    target.publish = null;

    // Each anonymous listener captures the activity, so detaching it keeps the views from holding
    // the activity reachable.
    menu1ClickView.setOnClickListener(null);
    menu1ClickView = null;
    menu2ClickView.setOnClickListener(null);
    menu2ClickView = null;
    menu3ClickView.setOnClickListener(null);
    menu3ClickView = null;
    menu4ClickView.setOnClickListener(null);
    menu4ClickView = null;
    menu5ClickView.setOnClickListener(null);
    menu5ClickView = null;
    uploadClickView.setOnClickListener(null);
    uploadClickView = null;
    publishClickView.setOnClickListener(null);
    publishClickView = null;
  }
}
