/*
 * Wires WebActivity's title bar and web view to its fields by looking up each id under the given
 * root. A lookup throws if an id is missing or its view has another type. The back row gets a
 * debouncing listener that calls the activity's onClick, and unbind nulls every field and detaches
 * that listener, throwing if it is called a second time.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.jianyue.R;

/**
 * Binds WebActivity's views by id. A click on backLayout goes to target.onClick.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View backLayoutView;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The row is looked up once and used for both the field and the listener, so both point to the
    // same view.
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
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.bg = null;
    target.webView = null;

    // The listener is removed through the kept reference because the activity's own field was
    // already cleared above.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
