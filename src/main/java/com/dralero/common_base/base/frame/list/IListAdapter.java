/*
 * The host's side of a paged list. ListManager builds its adapter from getItemLayoutId, fillView
 * and getLayoutManager, and calls request with a page number on refresh and on load-more. The host
 * fetches that page and returns it through ListManager.setData.
 */
package com.dralero.common_base.base.frame.list;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.common_base.adapter.BaseViewHolder;

/**
 * What a paged list host tells its ListManager: how to load a page, the row layout, how to fill a
 * row and how rows are laid out. The mute* methods describe rows of several layouts and the
 * attach/dettach pair the host's activity; the hosts have neither, and ListManager asks for none.
 */
public interface IListAdapter<T> {

    /**
     * Loads the given page (1 = first) and hands it to ListManager.setData.
     */
    void request(int page);

    int getItemLayoutId();

    void fillView(BaseViewHolder holder, T item);

    boolean isMuteAdapter();

    int[] getMuteLayouts();

    int[] getMuteTypes();

    void fillMuteView(BaseViewHolder holder, T item);

    RecyclerView.LayoutManager getLayoutManager();

    void attachActivity(AppCompatActivity activity);

    void dettachActivity();
}
