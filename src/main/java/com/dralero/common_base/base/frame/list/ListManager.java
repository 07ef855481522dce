/*
 * Connects a host's IListAdapter to the views of a list page and keeps count of the pages loaded.
 * init must run before any other call, because it creates the adapter that setData and getAdapter
 * use. The refresh and load-more callbacks ask the host for a page, and the host answers later
 * with setData and releaseRefresh. Neither callback ends the refresh or load-more animation
 * itself.
 */
package com.dralero.common_base.base.frame.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.common_base.adapter.BaseQuickAdapter;
import com.dralero.common_base.adapter.BaseViewHolder;
import com.dralero.common_base.view.widgets.MultipleStatusView;
import com.peltanix.jianyue.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a paged list under a root view: R.id.recyclerView with the rows, and, when the layout has
 * them, R.id.smartRefresh (pull to refresh asks page 1, load-more the next page) and
 * R.id.multipleStatusView (empty state when there are no rows).
 */
public class ListManager<T> {
    private final IListAdapter<T> listAdapter;
    private BaseQuickAdapter<T, BaseViewHolder> adapter;
    private SmartRefreshLayout smartRefresh;
    private MultipleStatusView multipleStatusView;
    /**
     * The last page handed to setData; 0 = none yet, so the next setData replaces the rows.
     */
    private int page = 0;

    public ListManager(IListAdapter<T> listAdapter) {
        this.listAdapter = listAdapter;
    }

    public void init(View root) {
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        // Both lookups return null when the layout lacks that view, and every later use checks for
        // null.
        smartRefresh = root.findViewById(R.id.smartRefresh);
        multipleStatusView = root.findViewById(R.id.multipleStatusView);
        // Starts from a new, empty list, so the rows exist only inside this adapter and change
        // only through setData.
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(listAdapter.getItemLayoutId(), new ArrayList<T>()) {
            @Override
            protected void convert(BaseViewHolder holder, T item) {
                listAdapter.fillView(holder, item);
            }
        };
        recyclerView.setLayoutManager(listAdapter.getLayoutManager());
        recyclerView.setAdapter(adapter);
        if (smartRefresh != null) {
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // The counter is reset before the request, so the answer to page 1 replaces
                    // the rows already shown instead of being added to them.
                    resetPage();
                    listAdapter.request(1);
                }
            });
            smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // page counts the non-empty pages already added; after two full pages it is 2,
                    // so load-more asks for page 3.
                    listAdapter.request(page + 1);
                }
            });
        }
    }

    public BaseQuickAdapter<T, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public SmartRefreshLayout getSmartRefresh() {
        return smartRefresh;
    }

    /**
     * Ends a running pull-to-refresh or load-more.
     */
    public void releaseRefresh() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    /**
     * Paging starts again: the next setData replaces the rows.
     */
    public void resetPage() {
        page = 0;
    }

    /**
     * Adds a loaded page to the rows (replacing them for the first page). An empty page leaves
     * the page count as it is.
     */
    public void setData(List<T> data) {
        List<T> rows = adapter.getData();
        // The rows are cleared even when the new page is empty, so a refresh that returns nothing
        // empties the list.
        if (page == 0) {
            rows.clear();
        }
        if (data != null && !data.isEmpty()) {
            rows.addAll(data);
            // Only non-empty pages advance the counter, so after an empty answer the next
            // load-more asks for the same page. Example: page is 2, the request for 3 comes back
            // empty, page stays 2, and the next load-more asks for 3 again.
            page++;
        }
        adapter.notifyDataSetChanged();
        if (multipleStatusView != null) {
            if (rows.isEmpty()) {
                multipleStatusView.showEmpty();
            } else {
                multipleStatusView.showContent();
            }
        }
    }
}
