/*
 * A RecyclerView adapter that inflates one layout per row from the given context and binds rows
 * through the subclass's fillItem, which also gets the row position. Taps go to an optional
 * listener along with the tapped holder. The subclass picks each row's view type through
 * getViewType, and RecyclerView uses that type to keep holders apart, while onCreateViewHolder
 * inflates layoutId whatever the type.
 */
package com.dralero.common_base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list with one row layout; subclasses fill each row in fillItem.
 */
public abstract class RBaseAdapter<T> extends RecyclerView.Adapter<RViewHolder> {
    private final Context context;
    private final int layoutId;
    private final List<T> data;
    private OnItemClickListener onItemClickListener;

    public RBaseAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        // The list is kept as passed and may be null; getItemCount then reports 0, so no row is
        // bound.
        this.data = data;
    }

    protected abstract void fillItem(RViewHolder holder, T item, int position);

    protected abstract int getViewType(T item, int position);

    public T getItemData(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(data.get(position), position);
    }

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        final RViewHolder holder = new RViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because holders are recycled; taps at
                // NO_POSITION are ignored.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(holder, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        fillItem(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(RViewHolder holder, View view, int position);
    }
}
