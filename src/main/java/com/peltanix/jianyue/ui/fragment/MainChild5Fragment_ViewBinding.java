/*
 * Connects the fragment's profile header, menus, list and scroll views to its fields, looking up
 * each id under the root view the caller passes in. Six of the views get a debouncing listener
 * that forwards the tapped view to the fragment's onClick, which tells them apart by id. Each
 * clicked view is also kept in a private field so that unbind can detach its listener after
 * nulling the fragment's fields. unbind may run once; a second call throws.
 */
package com.peltanix.jianyue.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.jianyue.R;
import com.dralero.common_base.view.custom.image.CircleImageView;

/**
 * Binds MainChild5Fragment's views. Every clickable view goes to target.onClick; tv_main_info
 * has a click but no field.
 */
public class MainChild5Fragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private MainChild5Fragment target;

  /**
   * These six View fields exist only so that unbind can detach their listeners; the constructor
   * sets all of them.
   */
  private View infoLayoutView;

  private View topMenu1View;

  private View topMenu2View;

  private View topMenu3View;

  private View logoView;

  private View tv_main_infoView;

  /**
   * The caller supplies the root view, which must contain every id below, or the lookup throws
   * naming the missing field.
   */
  public MainChild5Fragment_ViewBinding(final MainChild5Fragment target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // A clickable field is found once as a plain View and then cast, so the field and the listener
    // share one instance.
    view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onClick'");
    target.logo = Utils.castView(view, R.id.logo, "field 'logo'", CircleImageView.class);
    logoView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first, so a double tap delivered together calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topMenu1, "field 'topMenu1' and method 'onClick'");
    target.topMenu1 = Utils.castView(view, R.id.topMenu1, "field 'topMenu1'", LinearLayout.class);
    topMenu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topMenu2, "field 'topMenu2' and method 'onClick'");
    target.topMenu2 = Utils.castView(view, R.id.topMenu2, "field 'topMenu2'", LinearLayout.class);
    topMenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topMenu3, "field 'topMenu3' and method 'onClick'");
    target.topMenu3 = Utils.castView(view, R.id.topMenu3, "field 'topMenu3'", LinearLayout.class);
    topMenu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click are looked up and cast in one step; a wrong type throws with the field
    // name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nanstatu1 = Utils.findRequiredViewAsType(source, R.id.nanstatu1, "field 'nanstatu1'", ImageView.class);
    target.nvstatu1 = Utils.findRequiredViewAsType(source, R.id.nvstatu1, "field 'nvstatu1'", ImageView.class);
    target.nvstatus2 = Utils.findRequiredViewAsType(source, R.id.nvstatus2, "field 'nvstatus2'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.logoText = Utils.findRequiredViewAsType(source, R.id.logoText, "field 'logoText'", TextView.class);
    target.logoMask = Utils.findRequiredViewAsType(source, R.id.logoMask, "field 'logoMask'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.infoLayout, "field 'infoLayout' and method 'onClick'");
    target.infoLayout = Utils.castView(view, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
    infoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    // This view has no field in the fragment; it is looked up only to take the click, so only
    // tv_main_infoView holds it.
    view = Utils.findRequiredView(source, R.id.tv_main_info, "method 'onClick'");
    tv_main_infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainChild5Fragment target = this.target;
    // A second unbind throws instead of detaching from the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first so that the fragment no longer holds these views; the listeners
    // are removed afterwards through the kept references.
    target.name = null;
    target.logo = null;
    target.topMenu1 = null;
    target.topMenu2 = null;
    target.topMenu3 = null;
    target.recyclerView = null;
    target.nanstatu1 = null;
    target.nvstatu1 = null;
    target.nvstatus2 = null;
    target.money = null;
    target.logoText = null;
    target.logoMask = null;
    target.infoLayout = null;
    target.bgLayout = null;
    target.scrollView = null;
    target.titleLayout = null;

    // Removing each listener ends that view's reference to the fragment through its anonymous
    // listener.
    infoLayoutView.setOnClickListener(null);
    infoLayoutView = null;
    topMenu1View.setOnClickListener(null);
    topMenu1View = null;
    topMenu2View.setOnClickListener(null);
    topMenu2View = null;
    topMenu3View.setOnClickListener(null);
    topMenu3View = null;
    logoView.setOnClickListener(null);
    logoView = null;
    tv_main_infoView.setOnClickListener(null);
    tv_main_infoView = null;
  }
}
