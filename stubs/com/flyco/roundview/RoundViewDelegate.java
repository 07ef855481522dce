// Stand-in for FlycoRoundView's RoundViewDelegate: gives its view a rounded background of one
// colour (a GradientDrawable); an android:background colour set in the layout becomes that colour.
package com.flyco.roundview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class RoundViewDelegate {

    private final View view;
    private final float cornerRadius;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        // The radius is fixed at 8dp and attrs is ignored, whereas the library reads
        // rv_cornerRadius and its other rv_ attributes from the layout.
        this.cornerRadius = 8 * context.getResources().getDisplayMetrics().density;
        if (view.getBackground() instanceof ColorDrawable) {
            setBackgroundColor(((ColorDrawable) view.getBackground()).getColor());
        }
    }

    public void setBackgroundColor(int backgroundColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(cornerRadius);
        view.setBackground(drawable);
    }
}
