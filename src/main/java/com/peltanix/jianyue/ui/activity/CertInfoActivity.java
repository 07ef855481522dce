/*
 * Screen that shows the face-check and real-name states of the profile and offers a button into
 * face capture. Each onResume calls getInfo, which fetches the user record through
 * ApiUtils.userIndex with an empty parameter map. getInfo then fills both labels and sets the
 * button from that record. Because the fetch repeats on every resume, returning from
 * FaceLiveActivity redraws the current state.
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
import com.peltanix.jianyue.models.response.UserInfoResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.JsonUtils;

import java.util.HashMap;

/**
 * Certification centre: the real-person (face) and real-name states of the profile, and the
 * way into the face capture while neither review is pending nor passed.
 */
public class CertInfoActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.faceStatus)
    TextView faceStatus;
    @BindView(R.id.shimingStatus)
    TextView shimingStatus;
    @BindView(R.id.btn)
    Button btn;

    /**
     * Opens this screen through ARouter by its path, passing no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getCertInfoActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cert_info;
    }

    @Override
    public void doWork() {
        super.doWork();
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("认证中心");
    }

    /**
     * The fetch runs here rather than once in doWork, so a status changed in the capture screen
     * shows up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getInfo();
    }

    private void getInfo() {
        ApiUtils.userIndex(new HashMap<String, String>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                UserInfoResponse response = JsonUtils.parseByGson(json, UserInfoResponse.class);
                if (response != null) {
                    // Any code other than 1 shows the server message and leaves the labels as they
                    // were.
                    if (response.getCode() != 1) {
                        showToast(response.getMsg());
                        return;
                    }
                    // This relies on data being present whenever code is 1.
                    String status = response.getData().getUserFace_audit();
                    if ("1".equals(status)) {
                        faceStatus.setText("审核中");
                    } else if ("2".equals(status)) {
                        faceStatus.setText("已认证");
                    } else if ("3".equals(status)) {
                        faceStatus.setText("审核驳回");
                    } else {
                        faceStatus.setText("未认证");
                    }
                    // Only "1" and "2" hide the button, so a rejected "3", null or any unknown
                    // value lets the user start capture again.
                    btn.setVisibility("1".equals(status) || "2".equals(status) ? View.GONE : View.VISIBLE);
                    // The real-name state comes from user_info rather than from the audit fields,
                    // and only the text "2" counts as certified.
                    shimingStatus.setText("2".equals(response.getData().getUser_info().getIs_shiming()) ? "已认证" : "未认证");
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick({R.id.backLayout, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.btn:
                // Passes false to FaceLiveActivity.start, and that screen decides what the flag
                // means.
                FaceLiveActivity.start(this, false);
                break;
        }
    }
}
