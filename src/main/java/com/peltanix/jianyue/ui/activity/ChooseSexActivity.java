/*
 * First registration screen. Two images act as a radio choice, and Next posts the chosen value to
 * the registration endpoint. chooseSex records the pick in sex and dims the other image, and
 * onClick refuses to register while sex is still empty. On a success code the value is stored in
 * shared preferences and the flow branches on it to the next screen.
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
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * First registration step: the user picks a sex ("1" man, "2" woman), which is saved and sent
 * to the server. A man goes on to CompleteInfoMenActivity, a woman to UploadLogoActivity.
 */
public class ChooseSexActivity extends BaseActivity {

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.bottomLineView)
    View bottomLineView;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.sex1)
    ImageView sex1;
    @BindView(R.id.sex2)
    ImageView sex2;
    @BindView(R.id.next)
    Button next;

    /**
     * "" until a sex is picked.
     */
    private String sex = "";

    /**
     * No result is expected here; register starts the next screens directly.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getChooseSexActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_sex;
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
        title.setText("选择性别");
    }

    /**
     * Picking "1" makes sex1 fully opaque and sets sex2 to 30% alpha, and tapping the same image
     * again changes nothing. Before any pick, neither alpha is touched, so both images show as the
     * layout defines them.
     */
    private void chooseSex(String value) {
        sex = value;
        sex1.setAlpha("1".equals(sex) ? 1f : 0.3f);
        sex2.setAlpha("2".equals(sex) ? 1f : 0.3f);
    }

    @OnClick({R.id.backLayout, R.id.sex1, R.id.sex2, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.sex1:
                chooseSex("1");
                break;
            case R.id.sex2:
                chooseSex("2");
                break;
            case R.id.next:
                // This check guards the only path to register, so the request never goes out with
                // an empty sex.
                if ("".equals(sex)) {
                    showToast("请选择性别");
                    return;
                }
                register();
                break;
        }
    }

    private void register() {
        // The dialog is hidden in both callbacks, so it closes whether or not a parseable success
        // arrives.
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        // Only the sex is sent in this request.
        map.put("sex", sex);
        ApiUtils.userRegister(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                hideLoadingDialog();
                ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                // An unparseable body ends here silently, with no toast.
                if (response == null) return;
                if (response.getCode() == 1) {
                    // Saved only after the server accepts the value, so the stored sex matches
                    // what was registered.
                    SharedPreferencesUtils.saveSex(ChooseSexActivity.this, sex);
                    // Any value other than "1", which here can only be "2", goes to
                    // UploadLogoActivity.
                    if ("1".equals(sex)) {
                        CompleteInfoMenActivity.start();
                    } else {
                        UploadLogoActivity.start();
                    }
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }
}
