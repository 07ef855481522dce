/*
 * Settings screen whose onClick switches on the id of the tapped view: five rows open other
 * screens, the back row leaves, the log out button runs logout, and the cancel-account text opens
 * ExitResonDialog. Confirming the dialog hands the reason to cancellation. cancellation calls the
 * server and, on code 1, goes through the same logout path. logout overwrites the stored token,
 * uid and sex, finishes every activity the app manager tracks, and then opens the login screen.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.ui.dialog.ExitResonDialog;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.AppManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * Settings: links to the notification, privacy, blacklist and feedback screens, log out, and
 * account cancellation with a reason picked in ExitResonDialog.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.notifyLayout)
    LinearLayout notifyLayout;
    @BindView(R.id.ysLayout)
    LinearLayout ysLayout;
    @BindView(R.id.permissionLayout)
    LinearLayout permissionLayout;
    @BindView(R.id.blackLayout)
    LinearLayout blackLayout;
    @BindView(R.id.feedbackLayout)
    LinearLayout feedbackLayout;
    @BindView(R.id.logout)
    Button logout;
    @BindView(R.id.zhuxiao)
    TextView zhuxiao;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getSettingActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("设置");
    }

    /**
     * Every id listed here needs a case in the switch below; a tapped id without a case does
     * nothing.
     */
    @OnClick({R.id.backLayout, R.id.notifyLayout, R.id.ysLayout, R.id.permissionLayout, R.id.blackLayout, R.id.feedbackLayout, R.id.logout, R.id.zhuxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.notifyLayout:
                NotifyActivity.start();
                break;
            case R.id.ysLayout:
                YsActivity.start();
                break;
            case R.id.permissionLayout:
                YinSiActivity.start();
                break;
            case R.id.blackLayout:
                BlackListActivity.start();
                break;
            case R.id.feedbackLayout:
                FeedBackActivity.start();
                break;
            case R.id.logout:
                logout();
                break;
            case R.id.zhuxiao:
                // Nothing is sent to the server until the dialog calls sure with the chosen
                // reason.
                ExitResonDialog.show(this, new ExitResonDialog.OnDialogClickListener() {
                    @Override
                    public void sure(String reson) {
                        cancellation(reson);
                    }
                });
                break;
        }
    }

    private void cancellation(String reson) {
        // Shown for the length of the request and hidden again in both callbacks.
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        // The key is spelled "reson", exactly as written here.
        map.put("reson", reson);
        ApiUtils.zhuxiao(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                hideLoadingDialog();
                ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                if (response != null) {
                    // Only code 1 logs the user out; any other code shows the server message and
                    // keeps the session. A response that fails to parse shows nothing at all.
                    if (response.getCode() == 1) {
                        logout();
                    } else {
                        showToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Forgets the stored login and leaves the login screen as the only one open.
     */
    private void logout() {
        // Each value is overwritten with an empty string, so after logout TabWalletActivity's
        // check for sex "2" no longer matches.
        SharedPreferencesUtils.saveToken(this, "");
        SharedPreferencesUtils.saveUid(this, "");
        SharedPreferencesUtils.saveSex(this, "");
        // The order matters: everything is finished before LoginActivity starts, so the new login
        // screen is not among the activities closed.
        AppManager.getAppManager().finishAllActivity();
        LoginActivity.start();
    }
}
