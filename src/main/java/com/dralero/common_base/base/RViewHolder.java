/*
 * Adds no behaviour to BaseViewHolder; it gives RBaseAdapter its own holder type to declare.
 */
package com.dralero.common_base.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.dralero.common_base.adapter.BaseViewHolder;

/**
 * Row holder of RBaseAdapter: the same view lookup and setText as BaseQuickAdapter's holder.
 */
public class RViewHolder extends BaseViewHolder {

    public RViewHolder(@NonNull View view) {
        super(view);
    }
}
