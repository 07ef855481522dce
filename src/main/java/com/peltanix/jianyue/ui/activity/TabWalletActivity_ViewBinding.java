/*
 * Finds TabWalletActivity's back icon, back row, title and background by id, stores them in the
 * activity's fields, and sends taps on the back row to target.onClick through a debounced
 * listener. unbind nulls those fields and removes the listener, and it can run only once.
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

/**
 * Binds TabWalletActivity's views; every click goes to target.onClick, which switches on the view id.
 */
public class TabWalletActivity_ViewBinding implements Unbinder {
  private TabWalletActivity target;

  private View backLayoutView;

  public TabWalletActivity_ViewBinding(TabWalletActivity target) {
    // This form searches the window's decor view, so it works only after the activity's layout has
    // been set; any id that is not found makes the findRequired calls throw.
    this(target, target.getWindow().getDecorView());
  }

  public TabWalletActivity_ViewBinding(final TabWalletActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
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
  }

  @Override
  public void unbind() {
    TabWalletActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.bg = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
