/*
 * Copies text to the system clipboard as a plain-text clip labelled "text", replacing what was
 * there.
 */
package com.dralero.common_base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class AndroidUtils {

    /**
     * Puts the text on the clipboard.
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
