/*
 * Looks up each of PublishArticleActivity's views in the given root and stores it in the
 * activity's fields. content, title, bg and back are only bound, while backLayout and the zhuti,
 * tiaojian, city, time and publish views also get debouncing listeners that call onClick. Each
 * clickable view is kept in its own field so unbind can detach exactly those listeners, and unbind
 * throws if the binding was already cleared.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.jianyue.R;

/**
 * Binds PublishArticleActivity's views; the title bar's back and the five rows' clicks go to
 * target.onClick, which switches on the view id.
 */
public class PublishArticleActivity_ViewBinding implements Unbinder {
  private PublishArticleActivity target;

  private View backLayoutView;

  private View zhutiView;

  private View tiaojianView;

  private View cityView;

  private View timeView;

  private View publishView;

  public PublishArticleActivity_ViewBinding(PublishArticleActivity target) {
    // The decor view is the root, so this must run after the layout is set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public PublishArticleActivity_ViewBinding(final PublishArticleActivity target, View source) {
    // Stored so unbind can both clear the fields and detect a second call.
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // findRequiredView throws, naming the field and the method, if activity_publish_article lacks
    // the id.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // Debouncing drops rapid repeat taps before onClick, so a quick double tap on a row is handled
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zhuti, "field 'zhuti' and method 'onClick'");
    target.zhuti = Utils.castView(view, R.id.zhuti, "field 'zhuti'", TextView.class);
    zhutiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiaojian, "field 'tiaojian' and method 'onClick'");
    target.tiaojian = Utils.castView(view, R.id.tiaojian, "field 'tiaojian'", TextView.class);
    tiaojianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // content has no click listener; it is an EditText that the activity reads directly.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onClick'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // publish is debounced as well, so a quick double tap reaches onClick once.
    view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'onClick'");
    target.publish = Utils.castView(view, R.id.publish, "field 'publish'", Button.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishArticleActivity target = this.target;
    // A null target means unbind already ran, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.bg = null;
    target.zhuti = null;
    target.tiaojian = null;
    target.content = null;
    target.city = null;
    target.time = null;
    target.publish = null;

    // Each stored clickable view drops its listener, releasing the anonymous listeners that hold
    // the target.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    zhutiView.setOnClickListener(null);
    zhutiView = null;
    tiaojianView.setOnClickListener(null);
    tiaojianView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
