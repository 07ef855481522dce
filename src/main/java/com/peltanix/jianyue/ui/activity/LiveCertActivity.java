/*
 * Shows the live-photo certification page under a white title bar. btn starts FaceLiveActivity
 * without finishing this screen, and backLayout leaves through backToActivity. No data is loaded
 * or returned.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltanix.jianyue.R;
import com.dralero.common_base.base.BaseActivity;

/**
 * The live-photo step of the certification centre: a short explanation and the way into the
 * face capture.
 */
public class LiveCertActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.btn)
    Button btn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_cert;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Same title-bar setup as the other screens: white background, visible back area and gray
        // back icon.
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("真人认证");
    }

    @OnClick({R.id.backLayout, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.btn:
                // The false argument is passed to FaceLiveActivity.start as given. No finish is
                // called, so this screen stays open beneath the capture.
                FaceLiveActivity.start(this, false);
                break;
        }
    }
}
