/*
 * Binds NotifyActivity's view fields by id within a given view tree and routes clicks on the back
 * layout and the six status toggles to the activity's onClick. Each of those seven views gets its
 * own debounced listener and is kept in a matching field so unbind can detach it. unbind nulls
 * each field the constructor set, removes the seven listeners, and works only once; a second call
 * throws.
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

/**
 * All lookups and listener wiring happen in the constructor, so the activity's layout must be in
 * place when it is created.
 */
public class NotifyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null value here to detect a repeated
     * call.
     */
    private NotifyActivity target;

    /**
     * These seven fields keep the clickable views so unbind can remove their listeners after the
     * activity's own fields have been nulled.
     */
    private View backLayoutClickView;
    private View status1ClickView;
    private View status2ClickView;
    private View status3ClickView;
    private View status4ClickView;
    private View status5ClickView;
    private View status6ClickView;

    /**
     * Searches from the window decor view, which covers the whole content the activity has set.
     */
    public NotifyActivity_ViewBinding(NotifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup's descriptive text names the field, and the method where one is wired, for the
     * error raised when an id is missing or has the wrong type.
     */
    public NotifyActivity_ViewBinding(final NotifyActivity target, View source) {
        this.target = target;
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        View view;
        // Clickable views are found as plain View, stored for unbind, then cast into the typed
        // field, so the field and the listener share one instance.
        view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
        target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
        backLayoutClickView = view;
        // The debounced listener ignores a click that comes before the main thread re-enables
        // clicks, so a quick double tap toggles a switch once.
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
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        // The six toggles are wired the same way; each click reaches the activity's onClick, which
        // switches on the view id.
        view = Utils.findRequiredView(source, R.id.status1, "field 'status1' and method 'onClick'");
        target.status1 = Utils.castView(view, R.id.status1, "field 'status1'", ImageView.class);
        status1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.status2, "field 'status2' and method 'onClick'");
        target.status2 = Utils.castView(view, R.id.status2, "field 'status2'", ImageView.class);
        status2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.status3, "field 'status3' and method 'onClick'");
        target.status3 = Utils.castView(view, R.id.status3, "field 'status3'", ImageView.class);
        status3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.status4, "field 'status4' and method 'onClick'");
        target.status4 = Utils.castView(view, R.id.status4, "field 'status4'", ImageView.class);
        status4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.status5, "field 'status5' and method 'onClick'");
        target.status5 = Utils.castView(view, R.id.status5, "field 'status5'", ImageView.class);
        status5ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.status6, "field 'status6' and method 'onClick'");
        target.status6 = Utils.castView(view, R.id.status6, "field 'status6'", ImageView.class);
        status6ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the sixteen view fields on the activity and then detaches the seven listeners.
     */
    @Override
    public void unbind() {
        NotifyActivity target = this.target;
        // Calling unbind twice throws here instead of failing later on the stored views.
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
        target.parent = null;
        target.status1 = null;
        target.status2 = null;
        target.status3 = null;
        target.status4 = null;
        target.status5 = null;
        target.status6 = null;

        // Each anonymous listener captured the activity, so clearing it from its view releases
        // that reference before the stored view is dropped.
        backLayoutClickView.setOnClickListener(null);
        backLayoutClickView = null;
        status1ClickView.setOnClickListener(null);
        status1ClickView = null;
        status2ClickView.setOnClickListener(null);
        status2ClickView = null;
        status3ClickView.setOnClickListener(null);
        status3ClickView = null;
        status4ClickView.setOnClickListener(null);
        status4ClickView = null;
        status5ClickView.setOnClickListener(null);
        status5ClickView = null;
        status6ClickView.setOnClickListener(null);
        status6ClickView = null;
    }
}
