/*
 * Binds UpdateWomenInfoActivity's title bar and its profile rows to the activity's fields. Each
 * row pairs a value text (name, age, city, shenfen, shengao, tizhong, weixin, bq, ganqing) with
 * the LinearLayout around it. Only the layout gets the debounced click listener, so a tap anywhere
 * on the row reaches target.onClick with the layout's id. The back row and the right-hand text are
 * wired the same way. Every clickable view is also held in a private field, so unbind can detach
 * its listener after it nulls the activity's fields.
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
import com.dralero.common_base.view.custom.image.CircleImageView;

/**
 * Binds UpdateWomenInfoActivity's views. Every clickable view goes to target.onClick, which
 * switches on the view id.
 */
public class UpdateWomenInfoActivity_ViewBinding implements Unbinder {
  private UpdateWomenInfoActivity target;

  /**
   * Each of these View fields holds the exact view that was given a listener, so unbind can clear
   * it without another lookup.
   */
  private View shenfenLayoutView;

  private View backLayoutView;

  private View rightWithIconView;

  private View shengaoLayoutView;

  private View logoLayoutView;

  private View wxLayoutView;

  private View biaoqianLayoutView;

  private View nameLayoutView;

  private View cityLayoutView;

  private View tizhongLayoutView;

  private View ageLayoutView;

  private View ganQingLayoutView;

  public UpdateWomenInfoActivity_ViewBinding(UpdateWomenInfoActivity target) {
    // Looks up views from the decor view, which holds these ids only once the activity's layout is
    // set. Any id that is missing, or whose view has another type, throws an IllegalStateException
    // that names the field.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateWomenInfoActivity_ViewBinding(final UpdateWomenInfoActivity target, View source) {
    this.target = target;

    // Holds the view just found, so it can be cast, stored and given its listener before the next
    // lookup reuses the variable.
    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // Every listener forwards the tapped view to the same onClick, which tells the rows apart by
    // id. A tap that follows another before the main thread has run again is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // rightWithIcon takes taps itself, unlike the value texts below, which take them only through
    // their layouts.
    view = Utils.findRequiredView(source, R.id.rightWithIcon, "field 'rightWithIcon' and method 'onClick'");
    target.rightWithIcon = Utils.castView(view, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    rightWithIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    // statusBar and bottomLineView are kept as plain View, so no type check is made for them.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    // logo is looked up as a CircleImageView; a layout that puts another view type under this id
    // fails here.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", CircleImageView.class);
    // The logo row takes taps through logoLayout, not through the image itself.
    view = Utils.findRequiredView(source, R.id.logoLayout, "field 'logoLayout' and method 'onClick'");
    target.logoLayout = Utils.castView(view, R.id.logoLayout, "field 'logoLayout'", LinearLayout.class);
    logoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nameLayout, "field 'nameLayout' and method 'onClick'");
    target.nameLayout = Utils.castView(view, R.id.nameLayout, "field 'nameLayout'", LinearLayout.class);
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The age text itself has no listener; tapping ageLayout is what reaches onClick.
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ageLayout, "field 'ageLayout' and method 'onClick'");
    target.ageLayout = Utils.castView(view, R.id.ageLayout, "field 'ageLayout'", LinearLayout.class);
    ageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cityLayout, "field 'cityLayout' and method 'onClick'");
    target.cityLayout = Utils.castView(view, R.id.cityLayout, "field 'cityLayout'", LinearLayout.class);
    cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on each row takes the same three steps: bind the value text, find its layout, then
    // attach the forwarding listener.
    target.shenfen = Utils.findRequiredViewAsType(source, R.id.shenfen, "field 'shenfen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shenfenLayout, "field 'shenfenLayout' and method 'onClick'");
    target.shenfenLayout = Utils.castView(view, R.id.shenfenLayout, "field 'shenfenLayout'", LinearLayout.class);
    shenfenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shengao = Utils.findRequiredViewAsType(source, R.id.shengao, "field 'shengao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shengaoLayout, "field 'shengaoLayout' and method 'onClick'");
    target.shengaoLayout = Utils.castView(view, R.id.shengaoLayout, "field 'shengaoLayout'", LinearLayout.class);
    shengaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tizhong = Utils.findRequiredViewAsType(source, R.id.tizhong, "field 'tizhong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tizhongLayout, "field 'tizhongLayout' and method 'onClick'");
    target.tizhongLayout = Utils.castView(view, R.id.tizhongLayout, "field 'tizhongLayout'", LinearLayout.class);
    tizhongLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text bound as weixin sits in the row whose layout id is wxLayout, so a tap on that row
    // arrives with the wxLayout id, not the weixin id.
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wxLayout, "field 'wxLayout' and method 'onClick'");
    target.wxLayout = Utils.castView(view, R.id.wxLayout, "field 'wxLayout'", LinearLayout.class);
    wxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Likewise, bq is the value text for the row that takes taps as biaoqianLayout.
    target.bq = Utils.findRequiredViewAsType(source, R.id.bq, "field 'bq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.biaoqianLayout, "field 'biaoqianLayout' and method 'onClick'");
    target.biaoqianLayout = Utils.castView(view, R.id.biaoqianLayout, "field 'biaoqianLayout'", LinearLayout.class);
    biaoqianLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ganqing is all lower-case, but its layout id is ganQingLayout with a capital Q.
    target.ganqing = Utils.findRequiredViewAsType(source, R.id.ganqing, "field 'ganqing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ganQingLayout, "field 'ganQingLayout' and method 'onClick'");
    target.ganQingLayout = Utils.castView(view, R.id.ganQingLayout, "field 'ganQingLayout'", LinearLayout.class);
    ganQingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // parent, bottomLineView and customCenterTabView are bound last and take no taps.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.bottomLineView = Utils.findRequiredView(source, R.id.bottomLineView, "field 'bottomLineView'");
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdateWomenInfoActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no views after
    // unbinding.
    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.rightWithIcon = null;
    target.backWithText = null;
    target.statusBar = null;
    target.bg = null;
    target.logo = null;
    target.logoLayout = null;
    target.name = null;
    target.nameLayout = null;
    target.age = null;
    target.ageLayout = null;
    target.city = null;
    target.cityLayout = null;
    target.shenfen = null;
    target.shenfenLayout = null;
    target.shengao = null;
    target.shengaoLayout = null;
    target.tizhong = null;
    target.tizhongLayout = null;
    target.weixin = null;
    target.wxLayout = null;
    target.bq = null;
    target.biaoqianLayout = null;
    target.ganqing = null;
    target.ganQingLayout = null;
    target.parent = null;
    target.bottomLineView = null;
    target.customCenterTabView = null;

    // Listeners are removed in a different order than they were set. The order has no effect
    // because each view is handled on its own, and setting null drops the listener that captured
    // target.
    shenfenLayoutView.setOnClickListener(null);
    shenfenLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    rightWithIconView.setOnClickListener(null);
    rightWithIconView = null;
    shengaoLayoutView.setOnClickListener(null);
    shengaoLayoutView = null;
    logoLayoutView.setOnClickListener(null);
    logoLayoutView = null;
    wxLayoutView.setOnClickListener(null);
    wxLayoutView = null;
    biaoqianLayoutView.setOnClickListener(null);
    biaoqianLayoutView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    tizhongLayoutView.setOnClickListener(null);
    tizhongLayoutView = null;
    ageLayoutView.setOnClickListener(null);
    ageLayoutView = null;
    ganQingLayoutView.setOnClickListener(null);
    ganQingLayoutView = null;
  }
}
