// Stand-in for FlycoRoundView's RoundLinearLayout: a LinearLayout with a rounded background (see RoundViewDelegate).
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new RoundViewDelegate(this, context, attrs);
    }
}
