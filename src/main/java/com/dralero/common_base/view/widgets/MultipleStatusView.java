/*
 * The empty text is created on the first showEmpty and added as the last child, centred in the
 * parent. Later calls only switch its visibility, so it is never added twice.
 */
package com.dralero.common_base.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Container of a list's content (its children from the layout) that can also show an empty
 * state. The empty text lies over the content, which stays in place so pull-to-refresh still works.
 */
public class MultipleStatusView extends RelativeLayout {
    /**
     * Stays null until showEmpty first runs, so calling showContent before then does nothing.
     */
    private TextView emptyView;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = new TextView(getContext());
            emptyView.setText("暂无数据");
            emptyView.setTextColor(Color.parseColor("#999999"));
            // setTextSize with one argument takes the size in sp.
            emptyView.setTextSize(14);
            emptyView.setGravity(Gravity.CENTER);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            // Added after the content children, so it is drawn above them.
            addView(emptyView, params);
        }
        emptyView.setVisibility(View.VISIBLE);
    }
}
