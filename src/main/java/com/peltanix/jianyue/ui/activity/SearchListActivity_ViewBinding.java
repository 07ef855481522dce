/*
 * Binds SearchListActivity's views in the ButterKnife style. The constructor looks up each ID
 * under a source view and stores the result in the activity's matching field. It also sends
 * backLayout clicks to onViewClicked through a debouncing listener. unbind undoes all of this;
 * calling it a second time throws.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.jianyue.R;

public class SearchListActivity_ViewBinding implements Unbinder {
  private SearchListActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been nulled.
   */
  private View backLayoutView;

  @UiThread
  public SearchListActivity_ViewBinding(SearchListActivity target) {
    // Uses the window's decor view as the root, so every ID in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is missing, and the description string names the field
    // in the error.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    View view;
    // This view backs both a field and a click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // The debouncing listener filters out rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.bottomLineView = Utils.findRequiredView(source, R.id.bottomLineView, "field 'bottomLineView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails fast instead of clearing
    // things twice.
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
    target.recyclerView = null;
    target.search = null;
    target.content = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
