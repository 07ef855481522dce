// Stand-in for WheelPicker's widget.OptionWheelLayout: holds the option wheel, tells an
// OnOptionSelectedListener each option the wheel moves to, and takes the look settings the app
// makes (those a NumberPicker can show).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

public class OptionWheelLayout extends LinearLayout {

    private final WheelView wheelView;
    private OnOptionSelectedListener selectedListener;

    public OptionWheelLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        wheelView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (selectedListener != null && newVal < wheelView.getData().size()) {
                    selectedListener.onOptionSelected(newVal, wheelView.getData().get(newVal));
                }
            }
        });
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    public void setDefaultPosition(int position) {
        wheelView.setValue(position);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        selectedListener = listener;
    }

    public void setIndicatorEnabled(boolean enabled) {
        // This only hides the divider, and only on Android 10 or later, whereas the library's own
        // wheel shows or hides its indicator on any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !enabled) {
            wheelView.setSelectionDividerHeight(0);
        }
    }

    /** The NumberPicker spaces its rows itself. */
    public void setItemSpace(int space) {
    }

    public void setTextColor(int color) {
        // Below Android 10 the colour is dropped, since NumberPicker.setTextColor needs API 29,
        // whereas the library's wheel takes it on any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheelView.setTextColor(color);
        }
    }

    /** A NumberPicker draws every row in one colour, so the last colour set is used for all. */
    public void setSelectedTextColor(int color) {
        setTextColor(color);
    }

    public void setTextSize(float size) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheelView.setTextSize(size);
        }
    }

    /** A NumberPicker draws every row in one weight. */
    public void setSelectedTextBold(boolean bold) {
    }
}
