/*
 * Hosts one wallet fragment, chosen by the stored sex value. Both the system back key and the
 * title back row go through closeTx first. Only one of wallet1Fragment and wallet2Fragment is ever
 * created, so the other stays null and closeTx skips it. Each onStart also tells
 * TabTabWallet2Fragment, when that is the one shown, that it is visible.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.ui.fragment.TabTabWallet1Fragment;
import com.peltanix.jianyue.ui.fragment.TabTabWallet2Fragment;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.SharedPreferencesUtils;

/**
 * Wallet: women (stored sex "2") get TabTabWallet1Fragment, men TabTabWallet2Fragment. Back first
 * closes an open withdrawal form.
 */
public class TabWalletActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;

    /**
     * After doWork exactly one of these two is non-null; which one depends on the sex stored when
     * the screen opened.
     */
    private TabTabWallet1Fragment wallet1Fragment;
    private TabTabWallet2Fragment wallet2Fragment;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getTabWalletActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_wallet;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        // Any value other than "2", including no stored value, selects TabTabWallet2Fragment.
        if ("2".equals(SharedPreferencesUtils.getSex(this))) {
            wallet1Fragment = new TabTabWallet1Fragment();
            // replace rather than add, so the container holds only this fragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, wallet1Fragment).commit();
        } else {
            wallet2Fragment = new TabTabWallet2Fragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, wallet2Fragment).commit();
        }
    }

    /**
     * The man's wallet shows the bound account in its form once told it is shown, as a pager tab
     * is; its view exists from here on.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (wallet2Fragment != null) {
            // Runs on every onStart, so coming back to the screen signals visibility again.
            wallet2Fragment.setUserVisibleHint(true);
        }
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("我的钱包");
    }

    /**
     * True when an open withdrawal form was closed instead.
     */
    private boolean closeTx() {
        // The first fragment is checked first, but only one of the two exists, so the order does
        // not change the result.
        if (wallet1Fragment != null && wallet1Fragment.isTx()) {
            wallet1Fragment.back();
            return true;
        }
        if (wallet2Fragment != null && wallet2Fragment.isTx()) {
            wallet2Fragment.back();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!closeTx()) {
            // Default back handling runs only when no withdrawal form was open.
            super.onBackPressed();
        }
    }

    @OnClick(R.id.backLayout)
    public void onClick(View view) {
        // The title back row follows the same rule as the system back key.
        if (!closeTx()) {
            backToActivity();
        }
    }
}
