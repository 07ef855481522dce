/*
 * Binds the wallet fragment's views from a root view into its fields, checking that each view
 * exists and has the expected type. The alipay, alipay2, btn1 and btn2 views send clicks to the
 * fragment's onClick through debouncing listeners. unbind undoes all of this once: it nulls the
 * fragment's fields, detaches the four listeners and refuses a second call.
 */
package com.peltanix.jianyue.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.jianyue.R;

public class TabTabWallet2Fragment_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until the first unbind, and unbind uses it as its
   * already-cleared flag.
   */
  private TabTabWallet2Fragment target;

  /**
   * The clickable views are kept here as well as in the fragment, because unbind nulls the
   * fragment's fields before it detaches the listeners.
   */
  private View alipayView;

  private View alipay2View;

  private View btn1View;

  private View btn2View;

  public TabTabWallet2Fragment_ViewBinding(final TabTabWallet2Fragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing from the layout or has the
    // wrong type, so a layout change fails at bind time rather than on first use.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.keti = Utils.findRequiredViewAsType(source, R.id.keti, "field 'keti'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    View view;
    // Clickable views are found first and then cast separately, so the message can mention both
    // the field and the onClick method tied to it.
    view = Utils.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'onClick'");
    target.alipay = Utils.castView(view, R.id.alipay, "field 'alipay'", TextView.class);
    alipayView = view;
    // The debouncing wrapper suppresses rapid repeated clicks before passing the view to onClick,
    // which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", EditText.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alipay2, "field 'alipay2' and method 'onClick'");
    target.alipay2 = Utils.castView(view, R.id.alipay2, "field 'alipay2'", TextView.class);
    alipay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.tx = Utils.findRequiredViewAsType(source, R.id.tx, "field 'tx'", Button.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    btn1View = view;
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
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
  }

  @Override
  public void unbind() {
    TabTabWallet2Fragment target = this.target;
    // A second unbind fails fast instead of running into the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view tree. Code that reads these fields after
    // unbind must cope with null, as setUserVisibleHint does for account.
    target.money = null;
    target.keti = null;
    target.tips = null;
    target.alipay = null;
    target.recyclerView = null;
    target.layout1 = null;
    target.count = null;
    target.all = null;
    target.alipay2 = null;
    target.account = null;
    target.tx = null;
    target.layout2 = null;
    target.btnLayout = null;
    target.btn1 = null;
    target.btn2 = null;
    target.kong = null;

    // Clearing each listener breaks the view-to-fragment link held by the anonymous listener
    // before the view reference is dropped.
    alipayView.setOnClickListener(null);
    alipayView = null;
    alipay2View.setOnClickListener(null);
    alipay2View = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
