/*
 * Turns the given width and the derived height into two exact specs before FrameLayout measures
 * its children, so the children are measured against the fixed box.
 */
package com.dralero.common_base.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose height follows its width at the set ratio (width / height); 2 = twice as wide
 * as high. Without a ratio it measures as a plain FrameLayout.
 */
public class AspectFrameLayout extends FrameLayout {
    private double aspectRatio = 0;

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(double ratio) {
        // Lays out again only when the ratio changes; 0 or a negative value turns the ratio off.
        if (ratio != aspectRatio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width has no size to derive a height from, so the normal measure is used.
        if (aspectRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height is truncated to an int: width 1080 at a ratio of 16/9 gives 607.
            int height = (int) (width / aspectRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
