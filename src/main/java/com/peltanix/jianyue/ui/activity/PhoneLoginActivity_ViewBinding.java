/*
 * Connects PhoneLoginActivity's annotated fields to the views in its layout and routes four clicks
 * to its onClick. The constructor looks up every view by id and fails with the quoted field
 * description if a view is missing or has the wrong type. It wraps the listeners of backLayout,
 * getCode, login and pwdLogin in ButterKnife's DebouncingOnClickListener, which drops rapid repeat
 * clicks. Those four views are also kept here so unbind can remove their listeners after it nulls
 * every field.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.jianyue.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View backLayoutClickView;

  private View getCodeClickView;

  private View loginClickView;

  private View pwdLoginClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Each clickable view is looked up once, cast into its field, remembered for unbind, and given
    // a listener that passes the clicked view to target.onClick, which switches on its id.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutClickView = view;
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
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwdLogin, "field 'pwdLogin' and method 'onClick'");
    target.pwdLogin = Utils.castView(view, R.id.pwdLogin, "field 'pwdLogin'", TextView.class);
    pwdLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.xy = Utils.findRequiredViewAsType(source, R.id.xy, "field 'xy'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
  }

  /**
   * Clears in two steps: first the target's view fields, then the click listeners on the
   * remembered views. target is nulled first, so a second call throws IllegalStateException
   * instead of clearing twice.
   */
  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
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
    target.phone = null;
    target.code = null;
    target.getCode = null;
    target.login = null;
    target.pwdLogin = null;
    target.checkBox = null;
    target.xy = null;
    target.scrollView = null;
    target.pic = null;

    // Removing each listener drops the activity reference held by its anonymous class.
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    pwdLoginClickView.setOnClickListener(null);
    pwdLoginClickView = null;
  }
}
