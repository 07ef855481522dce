/*
 * Placeholder page that inflates fragment_main_child4. doWork is empty, and setUserVisibleHint
 * only calls the base class.
 */
package com.peltanix.jianyue.ui.fragment;

import android.view.View;

import com.peltanix.jianyue.R;
import com.dralero.common_base.base.BaseFragment;

public class MainChild4Fragment extends BaseFragment {
    @Override
    protected void doWork(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_child4;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
}
