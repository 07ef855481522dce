/*
 * Shows the frequently asked questions screen as a title bar with a back button. The binding fills
 * the four fields, and doWork then styles the bar with this screen's own title. The back area's
 * click goes to onClick and leaves through backToActivity.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltanix.jianyue.R;
import com.dralero.common_base.base.BaseActivity;

/**
 * Frequently asked questions screen, reached only through its route; it shows its title bar.
 */
public class QuestionListActivity extends BaseActivity {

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
        // Reuses activity_pwd_login, which must hold the back, backLayout, title and bg ids the
        // binding requires.
        return R.layout.activity_pwd_login;
    }

    @Override
    public void doWork() {
        // The base doWork runs first, so initTitle works on an activity whose base setup is done.
        super.doWork();
        initTitle();
    }

    private void initTitle() {
        // The bar is white with a visible back area, the gray back icon and fixed title text.
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("常见问题");
    }

    @OnClick({R.id.backLayout})
    public void onClick(View view) {
        // Only backLayout is wired here, so the back area is the only case.
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
        }
    }
}
