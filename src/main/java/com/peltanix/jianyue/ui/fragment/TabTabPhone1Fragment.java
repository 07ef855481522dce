/*
 * Hosts a one-column list whose rows are never filled. doWork builds a ListManager with this
 * fragment as its IListAdapter, attaches it to the inflated view, installs a click listener that
 * does nothing, and requests page 1. Every request, whatever the page, only hands the manager to
 * showEmptyList, so the list stays empty.
 */
package com.peltanix.jianyue.ui.fragment;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.jianyue.R;
import com.dralero.common_base.adapter.BaseQuickAdapter;
import com.dralero.common_base.adapter.BaseViewHolder;
import com.dralero.common_base.base.BaseFragment;
import com.dralero.common_base.base.frame.list.IListAdapter;
import com.dralero.common_base.base.frame.list.ListManager;
import com.dralero.common_base.view.widgets.MultipleStatusView;

public class TabTabPhone1Fragment extends BaseFragment implements IListAdapter {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tab_phone1;
    }

    @Override
    protected void doWork(View view) {
        initList(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tab_tab_phone1_fragment_list;
    }

    @Override
    public int[] getMuteTypes() {
        // Both arrays are empty, so no extra view types or layouts are declared. This matches
        // isMuteAdapter returning false.
        return new int[0];
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    /**
     * Set in initList. request passes it straight to showEmptyList, so a request made before
     * doWork would hand over null.
     */
    ListManager manager;

    private void initList(View view){
        manager = new ListManager(this);
        manager.init(view);
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // This runs after the manager has been built and initialised, because request reads the
        // manager field.
        request(1);
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A new LinearLayoutManager tied to the host activity is built on each call.
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void request(int page) {
        showEmptyList(manager);
    }

    @Override
    public void fillView(BaseViewHolder holder, Object o) {

    }

    @Override
    public void fillMuteView(BaseViewHolder holder, Object o) {

    }


}
