/*
 * Binds NanMineInfoActivity's view fields to views found by id in a given view tree, and clears
 * them again on unbind. The constructor looks up each id through butterknife's Utils and casts it
 * to the field's declared type, so a missing id or a wrong view type fails while the binding is
 * being built. The backLayout view also gets a debounced click listener that forwards to
 * target.onClick. The instance keeps the target and that clickable view so unbind can null each
 * bound field and detach the listener, and unbind works only once.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.youth.banner.Banner;
import com.peltanix.jianyue.R;
import com.dralero.common_base.view.custom.FlowLayout;

/**
 * Constructing an instance performs all the lookups immediately; there is no lazy binding, so the
 * view tree must be complete when this runs.
 */
public class NanMineInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and reset to null by unbind; a null value here is how unbind detects
     * that the bindings were already cleared.
     */
    private NanMineInfoActivity target;
    /**
     * Kept only so unbind can remove the click listener set on backLayout; the activity's own
     * backLayout field is nulled separately.
     */
    private View backLayoutClickView;

    /**
     * Uses the activity's window decor view as the search root, so the activity's content must
     * already be in place or the required lookups fail.
     */
    public NanMineInfoActivity_ViewBinding(NanMineInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The text passed with each lookup names the field (and method, where one is wired) and
     * appears in the error raised when that id is missing or has the wrong type.
     */
    public NanMineInfoActivity_ViewBinding(final NanMineInfoActivity target, View source) {
        this.target = target;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.viewLayout = Utils.findRequiredViewAsType(source, R.id.viewLayout, "field 'viewLayout'", LinearLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
        // statusView, statusBar and bottomLineView are stored as plain View, so no type check is
        // made for them, unlike the typed lookups around them.
        target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
        target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
        target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", TextView.class);
        target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
        target.bag = Utils.findRequiredViewAsType(source, R.id.bag, "field 'bag'", TextView.class);
        target.shengao = Utils.findRequiredViewAsType(source, R.id.shengao, "field 'shengao'", TextView.class);
        target.tizhong = Utils.findRequiredViewAsType(source, R.id.tizhong, "field 'tizhong'", TextView.class);
        target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", TextView.class);
        target.xiangceRecyclerView = Utils.findRequiredViewAsType(source, R.id.xiangceRecyclerView, "field 'xiangceRecyclerView'", RecyclerView.class);
        target.xiangceEmptyView = Utils.findRequiredViewAsType(source, R.id.xiangceEmptyView, "field 'xiangceEmptyView'", ImageView.class);
        target.jiesuo = Utils.findRequiredViewAsType(source, R.id.jiesuo, "field 'jiesuo'", Button.class);
        target.suoLayout = Utils.findRequiredViewAsType(source, R.id.suoLayout, "field 'suoLayout'", LinearLayout.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
        target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", LinearLayout.class);
        target.whLayout = Utils.findRequiredViewAsType(source, R.id.whLayout, "field 'whLayout'", LinearLayout.class);
        target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audioLayout, "field 'audioLayout'", LinearLayout.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        View view;
        // backLayout is found once as a plain View and then cast, so the same instance fills the
        // field and receives the click listener.
        view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onClick'");
        target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
        backLayoutClickView = view;
        // DebouncingOnClickListener ignores a click that follows another before the main thread
        // has re-enabled clicks, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the activity's onClick can tell sources
                // apart by id.
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
        target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
        target.nvBtnLayout = Utils.findRequiredViewAsType(source, R.id.nvBtnLayout, "field 'nvBtnLayout'", LinearLayout.class);
        target.nanBtnLayout = Utils.findRequiredViewAsType(source, R.id.nanBtnLayout, "field 'nanBtnLayout'", LinearLayout.class);
        target.bottomLineView = Utils.findRequiredView(source, R.id.bottomLineView, "field 'bottomLineView'");
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
        target.wxLayout = Utils.findRequiredViewAsType(source, R.id.wxLayout, "field 'wxLayout'", RoundLinearLayout.class);
        target.dongtai = Utils.findRequiredViewAsType(source, R.id.dongtai, "field 'dongtai'", RecyclerView.class);
        target.dongtaiEmptyView = Utils.findRequiredViewAsType(source, R.id.dongtaiEmptyView, "field 'dongtaiEmptyView'", ImageView.class);
    }

    @Override
    public void unbind() {
        NanMineInfoActivity target = this.target;
        // A second unbind, after target has been cleared, throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are nulled through the local copy, so the binding
        // stops referencing the activity even though the work continues.
        this.target = null;

        target.banner = null;
        target.viewLayout = null;
        target.name = null;
        target.vip = null;
        target.statusView = null;
        target.statusText = null;
        target.wx = null;
        target.age = null;
        target.location = null;
        target.bag = null;
        target.shengao = null;
        target.tizhong = null;
        target.look = null;
        target.xiangceRecyclerView = null;
        target.xiangceEmptyView = null;
        target.jiesuo = null;
        target.suoLayout = null;
        target.flowLayout = null;
        target.btn = null;
        target.whLayout = null;
        target.audioLayout = null;
        target.time = null;
        target.btn2 = null;
        target.scrollView = null;
        target.statusBar = null;
        target.backWithText = null;
        target.back = null;
        target.backLayout = null;
        target.title = null;
        target.customCenterTabView = null;
        target.rightWithIcon = null;
        target.bg = null;
        target.nvBtnLayout = null;
        target.nanBtnLayout = null;
        target.bottomLineView = null;
        target.parent = null;
        target.wxLayout = null;
        target.dongtai = null;
        target.dongtaiEmptyView = null;

        // The anonymous listener captured the activity in the constructor; removing it from the
        // view drops that reference along with the stored view.
        backLayoutClickView.setOnClickListener(null);
        backLayoutClickView = null;
    }
}
