/*
 * Shows a privacy settings screen with three on/off switches and keeps them in line with the
 * server. After the title bar is set up, the current config is fetched and each of its three
 * values is mapped to a selected state: 1 means off and anything else means on. That state is
 * written to shared preferences under ys1..ys3 and then applied to the switch views. Tapping a
 * switch flips it at once, sends 1 for off or 2 for on, and saves the new state locally. A
 * successful update triggers a fresh fetch, so all three switches end up showing what the server
 * returned.
 */
package com.peltanix.jianyue.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.YsResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class YsActivity extends BaseActivity {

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
    @BindView(R.id.status1)
    ImageView status1;
    @BindView(R.id.status2)
    ImageView status2;
    @BindView(R.id.status3)
    ImageView status3;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * Opens this screen through ARouter, using the path from ARouterPath, so the caller passes no
     * context or extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getYsActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ys;
    }

    /**
     * The title is set before the config request. The request's callback later writes to
     * status1..status3, which must already be bound.
     */
    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        getPrivacyConfig();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("隐私设置");
    }

    /**
     * Through the generated binding, a tap on backLayout runs this method first and then onClick.
     * onClick's switch has no backLayout case, so going back happens only here.
     */
    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) searches the window's decor view, so the layout must already be
        // in place when it runs. The returned Unbinder is discarded.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.backLayout, R.id.status1, R.id.status2, R.id.status3})
    public void onClick(View view) {
        // Each case toggles the tapped switch, then sends its new state: selected maps to 2 and
        // unselected to 1. For example, tapping status2 while it is off selects it and sends
        // don_index_show=2. The state saved to preferences is the one after the toggle, whether or
        // not the request later succeeds.
        switch (view.getId()) {
            case R.id.status1:
                if (status1.isSelected()) {
                    status1.setSelected(false);
                    setConfig("album_money", 1);
                } else {
                    status1.setSelected(true);
                    setConfig("album_money", 2);
                }
                SharedPreferencesUtils.save(this, "ys1", status1.isSelected());
                break;
            case R.id.status2:
                if (status2.isSelected()) {
                    status2.setSelected(false);
                    setConfig("don_index_show", 1);
                } else {
                    status2.setSelected(true);
                    setConfig("don_index_show", 2);
                }
                SharedPreferencesUtils.save(this, "ys2", status2.isSelected());
                break;
            case R.id.status3:
                if (status3.isSelected()) {
                    status3.setSelected(false);
                    setConfig("distance_show", 1);
                } else {
                    status3.setSelected(true);
                    setConfig("distance_show", 2);
                }
                SharedPreferencesUtils.save(this, "ys3", status3.isSelected());
                break;
        }
    }


    private void getPrivacyConfig() {
        HashMap<String, String> params = new HashMap<>();
        // The request carries no parameters, since params is empty.
        ApiUtils.userYinsicondig(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // If parsing yields null, nothing happens and the switches keep their current
                // state.
                YsResponse ysResponse = JsonUtils.parseByGson(json, YsResponse.class);
                if (ysResponse != null) {
                    if (ysResponse.getCode() == 1) {
                        YsResponse.DataBean.ConfigBean config = ysResponse.getData().getConfig();
                        // Only the exact value 1 counts as off; 2 or any other value turns the
                        // flag on. For example, album_money 2 stores ys1 true, and status1 is then
                        // shown selected.
                        if (config.getAlbum_money() == 1) {
                            SharedPreferencesUtils.get(YsActivity.this).edit().putBoolean("ys1", false).apply();
                        } else {
                            SharedPreferencesUtils.get(YsActivity.this).edit().putBoolean("ys1", true).apply();
                        }
                        if (config.getDon_index_show() == 1) {
                            SharedPreferencesUtils.get(YsActivity.this).edit().putBoolean("ys2", false).apply();
                        } else {
                            SharedPreferencesUtils.get(YsActivity.this).edit().putBoolean("ys2", true).apply();
                        }
                        if (config.getDistance_show() == 1) {
                            SharedPreferencesUtils.get(YsActivity.this).edit().putBoolean("ys3", false).apply();
                        } else {
                            SharedPreferencesUtils.get(YsActivity.this).edit().putBoolean("ys3", true).apply();
                        }
                        // The switches are set by reading the flags back from preferences, so they
                        // match what was just stored. The false defaults apply only if a key is
                        // missing.
                        status1.setSelected(SharedPreferencesUtils.get(YsActivity.this).getBoolean("ys1", false));
                        status2.setSelected(SharedPreferencesUtils.get(YsActivity.this).getBoolean("ys2", false));
                        status3.setSelected(SharedPreferencesUtils.get(YsActivity.this).getBoolean("ys3", false));
                    } else {
                        // A non-success code shows the server's message and leaves the flags and
                        // switches untouched.
                        showToast(ysResponse.getMsg());
                    }
                }

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void setConfig(String key, int val) {
        HashMap<String, String> params = new HashMap<>();
        // up_key names one of the three config fields, and up_val carries 1 or 2 as a string built
        // by concatenation.
        params.put("up_key", key);
        params.put("up_val", val + "");
        ApiUtils.apiUserYinsiup(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ActionResponse actionResponse = JsonUtils.parseByGson(json, ActionResponse.class);
                if (actionResponse != null) {
                    // On a non-success code only a toast is shown, so the switch stays in the
                    // state the tap gave it. On success the full config is fetched again, which
                    // resyncs all three switches.
                    if (actionResponse.getCode() != 1) {
                        showToast(actionResponse.getMsg());
                    } else {
                        getPrivacyConfig();
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
