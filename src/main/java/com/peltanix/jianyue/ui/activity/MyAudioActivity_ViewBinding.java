/*
 * Ties the audio screen's layout views to MyAudioActivity's fields and sends clicks from three
 * views (the back area, the play area and the upload button) to its single onClick method, which
 * tells them apart by view id. Each clickable view is also kept in its own field, so unbind can
 * detach its listener after clearing every bound field on the activity. unbind may run only once.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.peltanix.jianyue.R;

public class MyAudioActivity_ViewBinding implements Unbinder {
  private MyAudioActivity target;

  private View backLayoutView;

  private View audioLayoutView;

  private View uploadAudioView;

  /**
   * Searches the window's decor view, so the layout must be set before construction.
   */
  public MyAudioActivity_ViewBinding(MyAudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of the wrong class, makes construction fail
   * with a message naming the field.
   */
  public MyAudioActivity_ViewBinding(final MyAudioActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The failure message names both the field and the handler, since this one view serves as
    // both.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // Debounced so that a fast double tap does not reach onClick twice; on the play area, a second
    // call would release the player and start a new one.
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
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.audioLayout, "field 'audioLayout' and method 'onClick'");
    target.audioLayout = Utils.castView(view, R.id.audioLayout, "field 'audioLayout'", LinearLayout.class);
    // Kept only so unbind can remove this view's listener.
    audioLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    // Bound without a type check, since only the base View type is needed.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.uploadAudio, "field 'uploadAudio' and method 'onClick'");
    target.uploadAudio = Utils.castView(view, R.id.uploadAudio, "field 'uploadAudio'", RoundLinearLayout.class);
    uploadAudioView = view;
    // Clicks on the upload button reach the same onClick, which then asks for permissions before
    // opening the recording dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAudioActivity target = this.target;
    // A second call throws, because target was cleared by the first.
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
    target.tips = null;
    target.time = null;
    target.play = null;
    target.audioLayout = null;
    target.close = null;
    target.v = null;
    target.status = null;
    target.uploadAudio = null;

    // Clearing each listener drops the activity reference held by its inner class, so the views no
    // longer keep the activity reachable.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    audioLayoutView.setOnClickListener(null);
    audioLayoutView = null;
    uploadAudioView.setOnClickListener(null);
    uploadAudioView = null;
  }
}
