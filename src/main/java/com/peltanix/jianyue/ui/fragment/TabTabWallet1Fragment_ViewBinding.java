/*
 * Connects `TabTabWallet1Fragment` to its layout. The constructor looks up each annotated view by
 * id in `source`, casts it and assigns it to the fragment's field. For the four ids listed in the
 * fragment's `@OnClick`, it also installs a debouncing listener that forwards to `target.onClick`.
 * `unbind` reverses all of this and must be called at most once per binding.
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

public class TabTabWallet1Fragment_ViewBinding implements Unbinder {
  /**
   * Held until `unbind`, which clears it and uses the null value to detect a repeated call.
   */
  private TabTabWallet1Fragment target;

  /**
   * The four clickable views are kept separately from the fragment's fields so `unbind` can still
   * detach their listeners after those fields are nulled.
   */
  private View alipayView;

  private View alipay2View;

  private View btn1View;

  private View btn2View;

  public TabTabWallet1Fragment_ViewBinding(final TabTabWallet1Fragment target, View source) {
    this.target = target;

    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.keti = Utils.findRequiredViewAsType(source, R.id.keti, "field 'keti'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    View view;
    // The error text names both the field and the `onClick` method, so a missing view reports
    // every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'onClick'");
    target.alipay = Utils.castView(view, R.id.alipay, "field 'alipay'", TextView.class);
    alipayView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open the dialog or start the activity twice.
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
    TabTabWallet1Fragment target = this.target;
    // A second `unbind` call fails fast here instead of acting on views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.btn1 = null;
    target.btn2 = null;
    target.kong = null;

    // Listeners are detached so the views no longer hold references back to the fragment after
    // unbinding.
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
