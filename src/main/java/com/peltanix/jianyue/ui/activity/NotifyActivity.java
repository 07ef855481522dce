/*
 * Shows six ImageView toggles whose selected state mirrors server-side message settings keyed
 * siliao, tongcheng, xitong, shouyi, lookmy and baoming. On start, doWork prepares the title bar
 * and fetches the settings; each response is stored as booleans notify1 to notify6 in shared
 * preferences and then read back into the toggles. A click flips a toggle at once, saves it
 * locally and sends the new value; when the server accepts it, the settings are fetched again so
 * the toggles end up matching what the server holds. The server value 1 means off and any other
 * value means on; the client sends 2 for on.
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
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.MsgConfigResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class NotifyActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.bg)
    LinearLayout bg;
    /**
     * status1 to status6 correspond, in order, to the server keys siliao, tongcheng, xitong,
     * shouyi, lookmy and baoming and to the preference keys notify1 to notify6.
     */
    @BindView(R.id.status1)
    ImageView status1;
    @BindView(R.id.status2)
    ImageView status2;
    @BindView(R.id.status3)
    ImageView status3;
    @BindView(R.id.status4)
    ImageView status4;
    @BindView(R.id.status5)
    ImageView status5;
    @BindView(R.id.status6)
    ImageView status6;
    @BindView(R.id.bottomLineView)
    View bottomLineView;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * Opens this screen through ARouter by the path from ARouterPath, with no extras and no
     * Context argument.
     */
    public static void start() {

        ARouter.getInstance().build(ARouterPath.getNotifyActivity()).navigation();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify;
    }


    /**
     * The title bar is set up before the request goes out, so it is ready while the settings load.
     */
    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        getNotifyConfig();
    }

    /**
     * Sets the white title bar, shows the back button with the gray back icon, and sets the title
     * text.
     */
    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("消息通知");
    }


    /**
     * One handler serves the back button and all six toggles; the switch picks the case by the
     * clicked view's id.
     */
    @OnClick({R.id.backLayout, R.id.status1, R.id.status2, R.id.status3, R.id.status4, R.id.status5, R.id.status6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.status1:
                // Example: a selected status1 is cleared and sends up_val 1 (off); an unselected
                // one becomes selected and sends 2 (on).
                if (status1.isSelected()) {
                    status1.setSelected(false);
                    setConfig("siliao", 1);
                } else {
                    status1.setSelected(true);
                    setConfig("siliao", 2);
                }
                // Saved from the new selection right after the request is started, before the
                // server has replied.
                SharedPreferencesUtils.save(this, "notify1", status1.isSelected());

                break;
            case R.id.status2:
                if (status2.isSelected()) {
                    status2.setSelected(false);
                    setConfig("tongcheng", 1);
                } else {
                    status2.setSelected(true);
                    setConfig("tongcheng", 2);
                }
                SharedPreferencesUtils.save(this, "notify2", status2.isSelected());

                break;
            case R.id.status3:
                if (status3.isSelected()) {
                    status3.setSelected(false);
                    setConfig("xitong", 1);
                } else {
                    status3.setSelected(true);
                    setConfig("xitong", 2);
                }
                SharedPreferencesUtils.save(this, "notify3", status3.isSelected());

                break;
            case R.id.status4:
                if (status4.isSelected()) {
                    status4.setSelected(false);
                    setConfig("shouyi", 1);
                } else {
                    status4.setSelected(true);
                    setConfig("shouyi", 2);
                }
                SharedPreferencesUtils.save(this, "notify4", status4.isSelected());

                break;
            case R.id.status5:
                if (status5.isSelected()) {
                    status5.setSelected(false);
                    setConfig("lookmy", 1);
                } else {
                    status5.setSelected(true);
                    setConfig("lookmy", 2);
                }
                SharedPreferencesUtils.save(this, "notify5", status5.isSelected());

                break;
            case R.id.status6:
                if (status6.isSelected()) {
                    status6.setSelected(false);
                    setConfig("baoming", 1);
                } else {
                    status6.setSelected(true);
                    setConfig("baoming", 2);
                }
                SharedPreferencesUtils.save(this, "notify6", status6.isSelected());

                break;
        }
    }


    /**
     * Requests the full settings with an empty parameter map; onSuccess rewrites all six
     * preference flags and then sets the six toggles from them.
     */
    private void getNotifyConfig() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.msgconfigIndex(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // The whole json string is parsed, not the separate data argument; a null parse
                // result is ignored with no message shown.
                MsgConfigResponse configResponse = JsonUtils.parseByGson(json, MsgConfigResponse.class);
                if (configResponse != null) {
                    // Code 1 means success; any other code only shows the server's message and
                    // leaves the preferences and toggles as they were.
                    if (configResponse.getCode() != 1) {
                        showToast(configResponse.getMsg());
                    } else {
                        MsgConfigResponse.DataBean.ConfigBean config = configResponse.getData().getConfig();
                        // A value of 1 stores false; any other value, for example 2, stores true.
                        if (config.getSiliao() == 1) {
                            SharedPreferencesUtils.get(NotifyActivity.this).edit().putBoolean("notify1", false).apply();
                        } else {
                            SharedPreferencesUtils.get(NotifyActivity.this).edit().putBoolean("notify1", true).apply();
                        }
                        if (config.getTongcheng() == 1) {
                            SharedPreferencesUtils.get(NotifyActivity.this).edit().putBoolean("notify2", false).apply();
                        } else {
                            SharedPreferencesUtils.get(NotifyActivity.this).edit().putBoolean("notify2", true).apply();
                        }
                        if (config.getXitong() == 1) {
                            SharedPreferencesUtils.get(NotifyActivity.this).edit().putBoolean("notify3", false).apply();
                        } else {
                            SharedPreferencesUtils.get(NotifyActivity.this).edit().putBoolean("notify3", true).apply();
                        }
                        if (config.getShouyi() == 1) {
                            SharedPreferencesUtils.get(NotifyActivity.this).edit().putBoolean("notify4", false).apply();
                        } else {
                            SharedPreferencesUtils.get(NotifyActivity.this).edit().putBoolean("notify4", true).apply();
                        }
                        if (config.getLookmy() == 1) {
                            SharedPreferencesUtils.get(NotifyActivity.this).edit().putBoolean("notify5", false).apply();
                        } else {
                            SharedPreferencesUtils.get(NotifyActivity.this).edit().putBoolean("notify5", true).apply();
                        }
                        if (config.getBaoming() == 1) {
                            SharedPreferencesUtils.get(NotifyActivity.this).edit().putBoolean("notify6", false).apply();
                        } else {
                            SharedPreferencesUtils.get(NotifyActivity.this).edit().putBoolean("notify6", true).apply();
                        }

                        // All six keys were just written, so the default false only matters if a
                        // key is absent; apply() updates the in-memory preferences before it
                        // returns, so these reads see the new values.
                        status1.setSelected(SharedPreferencesUtils.get(NotifyActivity.this).getBoolean("notify1", false));
                        status2.setSelected(SharedPreferencesUtils.get(NotifyActivity.this).getBoolean("notify2", false));
                        status3.setSelected(SharedPreferencesUtils.get(NotifyActivity.this).getBoolean("notify3", false));
                        status4.setSelected(SharedPreferencesUtils.get(NotifyActivity.this).getBoolean("notify4", false));
                        status5.setSelected(SharedPreferencesUtils.get(NotifyActivity.this).getBoolean("notify5", false));
                        status6.setSelected(SharedPreferencesUtils.get(NotifyActivity.this).getBoolean("notify6", false));


                    }
                }
            }

            // Nothing needs tidying after the request, whether it succeeded or failed.
            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Sends one setting as up_key and up_val; for example, key tongcheng with val 2 is sent as
     * up_key=tongcheng, up_val=2.
     */
    private void setConfig(String key, int val) {
        HashMap<String, String> map = new HashMap<>();
        map.put("up_key", key);
        // Concatenating with the empty string turns the int into its decimal text, so 1 becomes
        // "1".
        map.put("up_val", "" + val);
        ApiUtils.apiMsgconfigEdit(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ActionResponse actionResponse = JsonUtils.parseByGson(json, ActionResponse.class);
                if (actionResponse != null) {
                    if (actionResponse.getCode() != 1) {
                        showToast(actionResponse.getMsg());
                    } else {
                        // Fetches the settings again so the toggles and stored flags follow the
                        // server's current values, not only the change made locally on click.
                        getNotifyConfig();
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
