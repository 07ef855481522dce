/*
 * Fragment version of BaseActivity: onCreateView inflates the layout without attaching it, binds
 * the views against the root and runs doWork before returning the root. It also offers helpers for
 * toasts and for list pages with no data.
 */
package com.dralero.common_base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dralero.common_base.base.frame.list.ListManager;
import com.dralero.common_base.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Base of the app's fragments: inflates getLayoutId, binds the views and runs doWork on the root.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    protected abstract void doWork(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
        doWork(root);
        return root;
    }

    public void showToast(String msg) {
        ToastUtils.shortToast(getActivity(), msg);
    }

    /**
     * For a list page that has nothing to load yet: ends the refresh and hands the manager an
     * empty page, so the list shows its empty state.
     */
    public void showEmptyList(ListManager manager) {
        manager.releaseRefresh();
        // setData clears the rows only while the manager's page is 0, that is, before the first
        // load or after resetPage; when no rows are left the empty state shows.
        manager.setData(new ArrayList());
    }
}
