/*
 * Shows the password login screen as a title bar with a back button. The view fields must be bound
 * before doWork runs, because initTitle reads all four of them. A click on the back area reaches
 * onClick and leaves through backToActivity.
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
import com.dralero.common_base.base.BaseActivity;

/**
 * Password login screen, reached through its route from the SMS login screen; it shows its title
 * bar.
 */
public class PwdLoginActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_login;
    }

    /**
     * Opens this screen through ARouter using only its route path, so no extras are passed and
     * nothing needs injecting.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getPwdLoginActivity()).navigation();
    }

    @Override
    public void doWork() {
        // The base doWork runs before initTitle, so the base setup always comes ahead of the title
        // changes.
        super.doWork();
        initTitle();
    }

    private void initTitle() {
        // The bar gets a white background, a visible back area with the gray icon and fixed title
        // text; a null field here means binding has not run.
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("密码登录");
    }

    @OnClick({R.id.backLayout})
    public void onClick(View view) {
        // backLayout is the only view routed to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
        }
    }
}
