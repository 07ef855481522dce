/*
 * Common setup for the app's screens. onCreate runs a fixed order: layout, view binding, ARouter
 * extra injection and registration with AppManager, then doWork. onDestroy undoes the
 * registration. It also offers a toast helper, one reusable loading dialog that can't be
 * cancelled, and the sign-out-to-login path.
 */
package com.dralero.common_base.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.dralero.common_base.utils.AppManager;
import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.dralero.common_base.utils.ToastUtils;

/**
 * Base of the app's screens: sets the layout of getLayoutId, binds the views, injects the ARouter
 * extras, keeps the screen on the AppManager stack and then runs doWork.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private Dialog loadingDialog;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // content just set. doWork runs last so that subclasses find their views bound and their
        // extras injected.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        AppManager.getAppManager().addActivity(this);
        doWork();
    }

    /**
     * Subclasses start their work here once the views are bound.
     */
    public void doWork() {
    }

    @Override
    protected void onDestroy() {
        // A dialog that is still showing is dismissed before the activity's window goes away.
        hideLoadingDialog();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public void showToast(String msg) {
        ToastUtils.shortToast(this, msg);
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String msg) {
        // The dialog is built once and reused; later calls only change its text.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.CenterDialogStyle);
            loadingDialog.setContentView(View.inflate(this, R.layout.cb_dialog_loading, null));
            loadingDialog.setCancelable(false);
        }
        TextView text = loadingDialog.findViewById(R.id.loadingText);
        text.setText(msg);
        // show is skipped when the dialog is already visible or when the activity is finishing,
        // since its window may be gone.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The title bar's back action: closes this screen.
     */
    public void backToActivity() {
        finish();
    }

    /**
     * The session is gone (server code 401): forgets the token and opens the login screen in
     * place of this one.
     */
    public void toLogin() {
        // Stores an empty token, the same value getToken returns when no token was ever saved.
        SharedPreferencesUtils.saveToken(this, "");
        ARouter.getInstance().build(ARouterPath.getLoginActivity()).navigation();
        finish();
    }
}
