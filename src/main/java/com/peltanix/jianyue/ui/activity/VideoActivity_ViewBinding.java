/*
 * Binds VideoActivity's nine view fields from its layout and sends backLayout clicks through a
 * DebouncingOnClickListener to onViewClicked. unbind, which may run only once, nulls those fields
 * and detaches that single listener.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.jianyue.R;
import com.peltanix.jianyue.view.JzvdStdSpeed;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View backLayoutClickView;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // backLayout is looked up untyped first so the same view can be both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.playImageView = Utils.findRequiredViewAsType(source, R.id.playImageView, "field 'playImageView'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    // jzvdStd is checked against JzvdStdSpeed, the subclass whose extra fields and listener
    // VideoActivity uses.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdStd, "field 'jzvdStd'", JzvdStdSpeed.class);
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind finds target already null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backLayout = null;
    target.title2 = null;
    target.startTime = null;
    target.endTime = null;
    target.playImageView = null;
    target.seekBar = null;
    target.jzvdStd = null;
    target.bottomlayout = null;

    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;
  }
}
