/*
 * Small helpers for text: one reads whether an EditText holds any non-blank text, the other turns
 * a null String into something safe to display.
 */
package com.dralero.common_base.utils;

import android.widget.EditText;

public class StringUtils {

    /**
     * True when the field holds nothing but blanks.
     */
    public static boolean isEmpty(EditText editText) {
        // trim removes leading and trailing whitespace first, so a field holding "   " counts as
        // empty while " a " does not.
        return editText.getText().toString().trim().isEmpty();
    }

    /**
     * The text for display: "" for null.
     */
    public static String convertString(String s) {
        return s == null ? "" : s;
    }
}
