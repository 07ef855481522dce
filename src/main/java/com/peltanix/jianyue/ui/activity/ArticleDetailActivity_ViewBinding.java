/*
 * Binds each view field of ArticleDetailActivity by id from a root view, wires the back layout's
 * click to the activity's onClick, and clears those fields again on unbind. The one-argument
 * constructor uses the window's decor view as the root. Each lookup throws if the view is missing
 * or of the wrong type, and the quoted field description appears in that message. unbind can
 * succeed only once, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.peltanix.jianyue.R;
import com.dralero.common_base.view.custom.image.CircleImageView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private ArticleDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View backLayoutView;

  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // Looks views up under the activity's decor view, so the content layout has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Looked up once as a plain View so that the same instance serves both as the field, after the
    // cast, and as the click source.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, then forwards
    // each accepted click to the activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.bottomLineView = Utils.findRequiredView(source, R.id.bottomLineView, "field 'bottomLineView'");
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.pics = Utils.findRequiredViewAsType(source, R.id.pics, "field 'pics'", RecyclerView.class);
    target.smllText1 = Utils.findRequiredViewAsType(source, R.id.smllText1, "field 'smllText1'", TextView.class);
    target.smllText2 = Utils.findRequiredViewAsType(source, R.id.smllText2, "field 'smllText2'", TextView.class);
    target.smllText3 = Utils.findRequiredViewAsType(source, R.id.smllText3, "field 'smllText3'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RoundTextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RoundTextView.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", RoundTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.cert = Utils.findRequiredViewAsType(source, R.id.cert, "field 'cert'", ImageView.class);
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // Clearing target before the fields makes any later unbind call throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity must not touch these views after unbind.
    target.statusBar = null;
    target.backWithText = null;
    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.customCenterTabView = null;
    target.rightWithIcon = null;
    target.bg = null;
    target.bottomLineView = null;
    target.logo = null;
    target.name = null;
    target.time = null;
    target.more = null;
    target.content = null;
    target.pics = null;
    target.smllText1 = null;
    target.smllText2 = null;
    target.smllText3 = null;
    target.like = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.recyclerView = null;
    target.parent = null;
    target.cert = null;
    target.kong = null;

    // Removes the listener, which holds the activity through target, from the back layout before
    // dropping the reference.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
