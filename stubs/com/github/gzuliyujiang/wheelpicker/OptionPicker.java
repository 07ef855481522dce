// Stand-in for WheelPicker's OptionPicker: a bottom dialog with 取消 / title / 确定 above an option
// wheel; 确定 tells the OnOptionPickedListener the option on the wheel and closes it.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

public class OptionPicker extends Dialog {

    private final float density;
    private final TextView titleView;
    private final OptionWheelLayout wheelLayout;
    private OnOptionPickedListener pickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(activity);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setPadding(padding, padding, padding, padding);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#282828"));
        TextView ok = new TextView(activity);
        ok.setText("确定");
        ok.setTextColor(Color.parseColor("#3590FF"));
        ok.setPadding(padding, padding, padding, padding);
        top.addView(cancel);
        top.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(ok);
        root.addView(top);

        wheelLayout = new OptionWheelLayout(activity);
        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(wheelLayout, bodyParams);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                WheelView wheelView = wheelLayout.getWheelView();
                int position = wheelView.getValue();
                if (pickedListener != null && position < wheelView.getData().size()) {
                    pickedListener.onOptionPicked(position, wheelView.getData().get(position));
                }
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    /** Width of the wheel in dp. */
    public void setBodyWidth(int width) {
        wheelLayout.getLayoutParams().width = (int) (width * density);
        wheelLayout.requestLayout();
    }

    /** Height of the wheel in dp. */
    public void setBodyHeight(int height) {
        wheelLayout.getLayoutParams().height = (int) (height * density);
        wheelLayout.requestLayout();
    }

    public void setData(List<?> data) {
        wheelLayout.setData(data);
    }

    public void setDefaultPosition(int position) {
        wheelLayout.setDefaultPosition(position);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        pickedListener = listener;
    }

    public OptionWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public WheelView getWheelView() {
        return wheelLayout.getWheelView();
    }
}
