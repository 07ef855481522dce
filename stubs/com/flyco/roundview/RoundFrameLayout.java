// Stand-in for FlycoRoundView's RoundFrameLayout: a FrameLayout with a rounded background (see RoundViewDelegate).
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new RoundViewDelegate(this, context, attrs);
    }
}
