/*
 * Puts one drawable resource beside a TextView's text and clears the compound drawables on the
 * other three sides. Both setters go through load, which fetches the resource and gives it bounds.
 */
package com.dralero.common_base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class ViewUtils {

    /**
     * Shows the drawable at the left of the text (and nothing on the other sides).
     */
    public static void setLeft(Context context, TextView textView, int drawableRes) {
        // setCompoundDrawables takes left, top, right and bottom in that order, so passing null
        // for the rest removes any drawables already there.
        textView.setCompoundDrawables(load(context, drawableRes), null, null, null);
    }

    /**
     * Shows the drawable at the right of the text (and nothing on the other sides).
     */
    public static void setRight(Context context, TextView textView, int drawableRes) {
        textView.setCompoundDrawables(null, null, load(context, drawableRes), null);
    }

    private static Drawable load(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // setCompoundDrawables draws nothing for a drawable without bounds, so load sets them to
        // the intrinsic size; a 48x48 px icon gets 0, 0, 48, 48.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
