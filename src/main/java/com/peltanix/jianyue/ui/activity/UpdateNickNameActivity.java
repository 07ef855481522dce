/*
 * Shows the current nickname in an editable field and saves a changed one. doWork sets up the
 * title bar, then getUserInfo fetches the profile into userInfo and fills the field. The save text
 * calls submit only after that fetch has succeeded and while the field is not empty. submit closes
 * the screen when the server answers with code 1.
 */
package com.peltanix.jianyue.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.UserInfoResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.StringUtils;

import java.util.HashMap;

/**
 * Changes the nickname. The profile is loaded first and sent back whole with the new nickname,
 * through the male ("1") or the female ("2") profile call.
 */
public class UpdateNickNameActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.nickname)
    EditText nickname;

    /**
     * null until the profile has loaded; saving waits for it.
     */
    private UserInfoResponse.DataBean.UserInfoBean userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_nick_name;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        getUserInfo();
    }

    /**
     * Turns the shared title bar into a white bar with a gray back arrow and a pink save text on
     * the right; that save text is what leads to submit.
     */
    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("修改昵称");
        rightWithIcon.setText("保存");
        rightWithIcon.setTextColor(Color.parseColor("#F01063"));
        rightWithIcon.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.backLayout, R.id.rightWithIcon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.rightWithIcon:
                // Without a loaded profile the request would lack the other fields, so the tap is
                // ignored without a message; this also covers a load that failed.
                if (userInfo == null) {
                    return;
                }
                if (StringUtils.isEmpty(nickname)) {
                    showToast("请填写昵称");
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * Sends an empty parameter map. A reply that does not parse is dropped silently, and a code
     * other than 1 shows the server's message and leaves userInfo null.
     */
    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.userIndex(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                UserInfoResponse response = JsonUtils.parseByGson(json, UserInfoResponse.class);
                if (response != null) {
                    if (response.getCode() != 1) {
                        showToast(response.getMsg());
                    } else {
                        userInfo = response.getData().getUser_info();
                        nickname.setText(userInfo.getNickname());
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void submit() {
        HashMap<String, String> map = new HashMap<>();
        // Only the nickname comes from the screen; every other value is taken from userInfo, so
        // those fields are sent back exactly as they were loaded.
        map.put("nickname", nickname.getText().toString().trim());
        // Prefixing with an empty string turns the age into text whatever its type.
        map.put("age", "" + userInfo.getAge());
        map.put("zhi_id", userInfo.getUser_zhiye_id());
        map.put("user_label_ids", userInfo.getUser_label_ids());
        map.put("address", userInfo.getAddress());
        map.put("avatar", userInfo.getAvatar());
        map.put("y_coordinates", userInfo.getY_coordinates());
        map.put("x_coordinates", userInfo.getX_coordinates());
        // One callback serves both profile calls: code 1 closes the screen, any other code shows
        // the message, and a reply that does not parse does nothing.
        AbsPostJsonStringCb callback = new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                if (response != null) {
                    if (response.getCode() == 1) {
                        finish();
                    } else {
                        showToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        };
        // Comparing from the literal side keeps a null sex from throwing. Any value other than "2"
        // takes the male call and leaves out wx, weight, emotional_status and height.
        if ("2".equals(userInfo.getSex())) {
            map.put("wx", userInfo.getWx());
            map.put("weight", userInfo.getWeight());
            map.put("emotional_status", userInfo.getEmotional_status());
            map.put("height", userInfo.getHeight());
            ApiUtils.userGirlProfile(map, callback);
        } else {
            ApiUtils.userMaleProfile(map, callback);
        }
    }
}
