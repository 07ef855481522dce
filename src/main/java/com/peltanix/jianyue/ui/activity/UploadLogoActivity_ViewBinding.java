/*
 * Connects UploadLogoActivity's view fields to views in its layout and sends their clicks to the
 * activity. The constructor finds each required view by id from a root view, checks its type and
 * assigns it to the matching field on the target. Six views (backLayout, layout1 to layout4 and
 * next) get a DebouncingOnClickListener that forwards to target.onClick, which then switches on
 * the view id. Those six views are also kept in fields of this class so unbind can detach their
 * listeners. unbind works once: it nulls every bound field on the activity and removes the
 * listeners, and a second call throws IllegalStateException.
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

import com.flyco.roundview.RoundFrameLayout;
import com.peltanix.jianyue.R;

public class UploadLogoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  private UploadLogoActivity target;

  /**
   * The six click views are held here, not read back from the activity, because unbind nulls the
   * activity's fields before it removes the listeners.
   */
  private View backLayoutClickView;

  private View layout1ClickView;

  private View layout2ClickView;

  private View layout3ClickView;

  private View layout4ClickView;

  private View nextClickView;

  /**
   * Uses the window's decor view as the search root. The content view must already be set, or the
   * required lookups fail.
   */
  public UploadLogoActivity_ViewBinding(UploadLogoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws when its id is missing. The description string, such as
   * "field 'backLayout' and method 'onClick'", names the binding in that error.
   */
  public UploadLogoActivity_ViewBinding(final UploadLogoActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    // castView checks the found view against the field's declared type. findRequiredView is used
    // first here so the same untyped view can also take the click listener.
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. Every
    // listener in this constructor forwards the clicked view to the one onClick method.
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
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onClick'");
    target.layout1 = Utils.castView(view, R.id.layout1, "field 'layout1'", RoundFrameLayout.class);
    layout1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pic2 = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'pic2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onClick'");
    target.layout2 = Utils.castView(view, R.id.layout2, "field 'layout2'", RoundFrameLayout.class);
    layout2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pic3 = Utils.findRequiredViewAsType(source, R.id.pic3, "field 'pic3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onClick'");
    target.layout3 = Utils.castView(view, R.id.layout3, "field 'layout3'", RoundFrameLayout.class);
    layout3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pic4 = Utils.findRequiredViewAsType(source, R.id.pic4, "field 'pic4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'onClick'");
    target.layout4 = Utils.castView(view, R.id.layout4, "field 'layout4'", RoundFrameLayout.class);
    layout4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadLogoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call to unbind fails at the
    // guard above.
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
    target.pic = null;
    target.layout1 = null;
    target.pic2 = null;
    target.layout2 = null;
    target.pic3 = null;
    target.layout3 = null;
    target.pic4 = null;
    target.layout4 = null;
    target.next = null;

    // Removing each listener drops the anonymous listener and its captured reference to the
    // activity; the view field is then nulled as well.
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;
    layout1ClickView.setOnClickListener(null);
    layout1ClickView = null;
    layout2ClickView.setOnClickListener(null);
    layout2ClickView = null;
    layout3ClickView.setOnClickListener(null);
    layout3ClickView = null;
    layout4ClickView.setOnClickListener(null);
    layout4ClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
