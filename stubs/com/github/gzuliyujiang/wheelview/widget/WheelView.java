// Stand-in for WheelPicker's wheelview.widget.WheelView: a wheel of options (an Android
// NumberPicker showing the options' texts).
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Built on NumberPicker here, unlike the library's WheelView, which draws its own wheel as a View.
 */
public class WheelView extends NumberPicker {

    private List<?> data = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<?> data) {
        this.data = data;
        String[] texts = new String[Math.max(data.size(), 1)];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = i < data.size() ? formatItem(i) : "";
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setWrapSelectorWheel(false);
    }

    public List<?> getData() {
        return data;
    }

    public String formatItem(int position) {
        return String.valueOf(data.get(position));
    }
}
