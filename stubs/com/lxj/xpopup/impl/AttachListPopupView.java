// Stand-in for XPopup's impl.AttachListPopupView: a list of texts with icons shown (as a list
// dialog) just below the view it is attached to; choosing an entry closes it and tells the
// OnSelectListener.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView {

    private final Context context;
    private final View atView;
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;

    public AttachListPopupView(Context context, View atView, String[] data, int[] iconIds, OnSelectListener selectListener) {
        this.context = context;
        this.atView = atView;
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
    }

    public AttachListPopupView show() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                int icon = iconIds != null && position < iconIds.length ? iconIds[position] : 0;
                view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                view.setCompoundDrawablePadding((int) (8 * context.getResources().getDisplayMetrics().density));
                return view;
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (selectListener != null) {
                            selectListener.onSelect(which, data[which]);
                        }
                    }
                })
                .create();
        Window window = dialog.getWindow();
        if (atView != null && window != null) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = location[0];
            // The list always opens just below the view in this stub. XPopup's attached popups
            // open above the view when there is too little room below it.
            params.y = location[1] + atView.getHeight();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.show();
        return this;
    }
}
