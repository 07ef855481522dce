/*
 * Binds each @BindView field of ArticleListActivity to its view inside a source view and routes
 * backLayout clicks to onViewClicked; unbind undoes both. The one-argument constructor uses the
 * activity's decor view as the source, so every id must be present in the window's layout.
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

import com.peltanix.jianyue.R;

public class ArticleListActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it and so marks this binding as cleared.
     */
    private ArticleListActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View backLayoutView;

    public ArticleListActivity_ViewBinding(ArticleListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArticleListActivity_ViewBinding(final ArticleListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id makes it throw, naming the quoted field in the
        // message.
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
        target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
        backLayoutView = view;
        // The debouncing listener ignores a click that arrives while the previous one is still
        // being handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
        target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
        target.bottomLineView = Utils.findRequiredView(source, R.id.bottomLineView, "field 'bottomLineView'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ArticleListActivity target = this.target;
        // A second unbind throws, since target is already null.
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
        target.recyclerView = null;

        // Removing the listener drops its reference to the activity.
        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
    }
}
