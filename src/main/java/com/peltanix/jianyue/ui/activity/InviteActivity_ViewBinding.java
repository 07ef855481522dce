/*
 * Connects InviteActivity's fields to the views of its layout and routes clicks on back, btn1,
 * btn2, tv_1, tv_2, share1, share2 and desc to its onClick. Views that only have a field get no
 * listener here. unbind releases both the fields and the listeners, and may run once.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.jianyue.R;

/**
 * Binds InviteActivity's views. Every clickable view goes to target.onClick; desc has a click
 * but no field.
 */
public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind fail.
   */
  private InviteActivity target;

  /**
   * One reference per clickable view, kept so unbind can detach each listener. descView is the
   * only reference this binding keeps to the desc view.
   */
  private View backLayoutView;

  private View share1View;

  private View share2View;

  private View btn1View;

  private View btn2View;

  private View tv_1View;

  private View tv_2View;

  private View descView;

  /**
   * The root is the window's decor view, so the activity's layout must already be attached.
   */
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups check the found view against the field's type, and a missing id throws with
    // the field named.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    // Untyped View fields skip the type check.
    target.bottomLineView = Utils.findRequiredView(source, R.id.bottomLineView, "field 'bottomLineView'");
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Lookup and cast are separate so one found view feeds both the field and the listener.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // Each listener passes the clicked view to onClick unchanged. The debouncer drops a tap that
    // arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    // Nothing here sets up recyclerView beyond finding it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    // place1 is bound as a plain View, with no type check.
    target.place1 = Utils.findRequiredView(source, R.id.place1, "field 'place1'");
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", ConstraintLayout.class);
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", ConstraintLayout.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
    // btn1 and tv_1, then btn2 and tv_2, each get a field and a forwarding listener from a single
    // lookup.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'onClick'");
    target.tv_1 = Utils.castView(view, R.id.tv_1, "field 'tv_1'", TextView.class);
    tv_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv_2' and method 'onClick'");
    target.tv_2 = Utils.castView(view, R.id.tv_2, "field 'tv_2'", TextView.class);
    tv_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // share1 and share2 follow the same pattern as the buttons.
    view = Utils.findRequiredView(source, R.id.share1, "field 'share1' and method 'onClick'");
    target.share1 = Utils.castView(view, R.id.share1, "field 'share1'", TextView.class);
    share1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share2, "field 'share2' and method 'onClick'");
    target.share2 = Utils.castView(view, R.id.share2, "field 'share2'", TextView.class);
    share2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", ConstraintLayout.class);
    // The error text for this lookup names only the method, since no field of the activity holds
    // this view.
    view = Utils.findRequiredView(source, R.id.desc, "method 'onClick'");
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order the constructor binds them. All 23 are cleared, so the
    // activity keeps no views after this.
    target.bg = null;
    target.bottomLineView = null;
    target.statusBar = null;
    target.backWithText = null;
    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.rightWithIcon = null;
    target.customCenterTabView = null;
    target.recyclerView = null;
    target.parent = null;
    target.place1 = null;
    target.layout1 = null;
    target.num1 = null;
    target.layout2 = null;
    target.num2 = null;
    target.btn1 = null;
    target.tv_1 = null;
    target.btn2 = null;
    target.tv_2 = null;
    target.share1 = null;
    target.share2 = null;
    target.layout3 = null;

    // Listeners are removed in field declaration order rather than binding order; each view is
    // detached on its own, so the order does not matter.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    share1View.setOnClickListener(null);
    share1View = null;
    share2View.setOnClickListener(null);
    share2View = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    tv_1View.setOnClickListener(null);
    tv_1View = null;
    tv_2View.setOnClickListener(null);
    tv_2View = null;
    // desc's listener is removed too, even though it has no target field to clear.
    descView.setOnClickListener(null);
    descView = null;
  }
}
