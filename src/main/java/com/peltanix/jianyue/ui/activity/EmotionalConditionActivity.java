/*
 * Collects an emotional status and a set of labels, then submits them with the profile fields
 * already in RegNvBean. doWork injects the bean, asks for location permission and starts two
 * one-shot location fixes: getMyLocation only stores coordinates, and upLocation also saves them,
 * posts "refreshMain" and uploads them until one upload succeeds. The status picker and the
 * LabelsActivity result (request code 2) fill hunlian and ids. The submit button checks both,
 * builds the profile map with the current lat/lng and posts it. On code 1 a dialog shows kfwx, and
 * confirming it loads user info, stores sex, uid and city, and reopens MainActivity.
 */
package com.peltanix.jianyue.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.MainActivity;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.RegNvBean;
import com.peltanix.jianyue.models.response.RegNvResponse;
import com.peltanix.jianyue.models.response.UserInfoResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.ui.dialog.ChooseWomenDialog;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.map.GDMapUtils;
import com.dralero.common_base.utils.AndroidUtils;
import com.dralero.common_base.utils.AppManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class EmotionalConditionActivity extends BaseActivity {

    /**
     * StatusBar
     */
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


    /**
     * Set by the ARouter injector in doWork, from the extra that start attaches; submit reads and
     * updates it.
     */
    @Autowired
    RegNvBean regNvBean;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.qinggan)
    TextView qinggan;
    @BindView(R.id.biaoqian)
    TextView biaoqian;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Position in the four-item list built in showhunlian, or -1 when nothing is chosen yet.
     * Submit sends hunlian + 1, so positions 0..3 go out as "1".."4".
     */
    private int hunlian = -1;
    /**
     * Comma-joined label values returned by LabelsActivity. An empty string means no labels were
     * chosen and blocks submit.
     */
    private String ids = "";
    /**
     * Stays true until a location upload reports success. While it is true, every error-free fix
     * in upLocation saves, notifies and uploads again.
     */
    private boolean uploadPending =true;
    /**
     * Both stay 0.0 until a fix arrives. Submit sends whatever values they hold at click time, so
     * a denied permission or a slow fix sends 0.0.
     */
    double  lat;
    double  lng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_emotional_condition;
    }

    /**
     * The extra key "regNvBean" must match the key the generated injector reads.
     */
    public static void start(RegNvBean regNvBean) {
        ARouter.getInstance().build(ARouterPath.getEmotionalConditionActivity()).withSerializable("regNvBean", regNvBean).navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection comes before the permission request and initTitle, so regNvBean is set before
        // any user click can read it.
        ARouter.getInstance().inject(this);
        new RxPermissions(this).request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                // If permission is denied, neither fix is started and lat/lng keep their defaults.
                if (granted) {
                    getMyLocation();
                }
            }
        });
        initTitle();
    }

    /**
     * 获取经纬度
     */
    private void getMyLocation() {
        // This listener stores the coordinates of a fix without error only, so a failed fix never
        // overwrites a good one.
        GDMapUtils gdMapUtils = new GDMapUtils();
        gdMapUtils.startOnceLocation(this, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    lat = aMapLocation.getLatitude();
                    lng = aMapLocation.getLongitude();
                }
            }
        });
        // upLocation starts right after the first fix is requested, not from its callback. It
        // makes its own permission request and fix, and both listeners write lat and lng.
        upLocation();
    }
    private void upLocation() {
        new RxPermissions(this).request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    GDMapUtils gdMapUtils = new GDMapUtils();
                    gdMapUtils.startOnceLocation(EmotionalConditionActivity.this, new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            // Once an upload has succeeded, later callbacks from this listener do
                            // nothing.
                            if (uploadPending) {
                                if (aMapLocation.getErrorCode() == 0) {
                                    lat = aMapLocation.getLatitude();
                                    lng = aMapLocation.getLongitude();
                                      SharedPreferencesUtils.saveLat(EmotionalConditionActivity.this,lat);
                                    SharedPreferencesUtils.saveLng(EmotionalConditionActivity.this,lng);
                                    Log.e("tag", "当前经纬度:" + lat + " lng:" + lng);

                                    // Posted only after the new coordinates are saved, so
                                    // subscribers to the "refreshMain" tag can read them back.
                                    EventBus.getDefault().post("", "refreshMain");

                                    HashMap<String, String> map = new HashMap<>();
                                    // Longitude goes to x and latitude to y, the same mapping
                                    // submit uses. For example, lat 30.5 and lng 114.3 give
                                    // x_coordinates "114.3" and y_coordinates "30.5".
                                    map.put("x_coordinates", lng + "");
                                    map.put("y_coordinates", lat + "");
                                    ApiUtils.uplocation(map, new AbsPostJsonStringCb() {
                                        @Override
                                        public void onSuccess(String json, String data) {
                                            // Only a success clears the flag. If onSuccess is
                                            // never called, the flag stays true and the next
                                            // error-free fix uploads again.
                                            uploadPending = false;

                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }
        });

    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("悦客同城");
    }

    @OnClick({ R.id.backLayout, R.id.qinggan, R.id.biaoqian, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.qinggan:
                showhunlian();
                break;
            case R.id.biaoqian:
                // Passes the current ids so LabelsActivity receives the existing selection. Its
                // reply comes back through onActivityResult under request code 2.
                LabelsActivity.start(EmotionalConditionActivity.this, "2", ids, 2);
                break;
            case R.id.btn:
                // Checks run in order, status first and then labels. Each failure shows a toast
                // and returns before anything is sent.
                if (hunlian == -1) {
                    showToast("请选择情感状态");
                    return;
                }
                if ("".equals(ids)) {
                    showToast("请选择标签");
                    return;
                }
                // Stores the 1-based status. For example, "已婚" at position 2 becomes "3".
                regNvBean.setQinggan((hunlian + 1) + "");
                regNvBean.setBiaoqian(ids);
                HashMap<String, String> map = new HashMap<>();
                map.put("nickname", regNvBean.getNickname());
                // The image value joins logo2, logo3 and logo4 with commas and stops at the first
                // one that is null or empty. With logo2 "a", logo3 "" and logo4 "c" it is "a",
                // because logo4 is only checked inside logo3's branch. An empty logo2 gives ""
                // whatever the others hold.
                if(regNvBean.getLogo2()==null|| "".equals(regNvBean.getLogo2())){
                    map.put("image", "");
                }else{
                    map.put("image", regNvBean.getLogo2());
                   if(regNvBean.getLogo3()!=null&& !"".equals(regNvBean.getLogo3())){
                       map.put("image", regNvBean.getLogo2()+","+regNvBean.getLogo3());
                       if(regNvBean.getLogo4()!=null&& !"".equals(regNvBean.getLogo4())){
                           map.put("image", regNvBean.getLogo2()+","+regNvBean.getLogo3()+","+regNvBean.getLogo4());
                       }
                   }
                }
                map.put("age", regNvBean.getAge());
                map.put("zhi_id", regNvBean.getShenfen());
                map.put("user_label_ids", regNvBean.getBiaoqian());
                map.put("address", regNvBean.getCity());
                map.put("wx", regNvBean.getWx());
                // logo1 is sent separately as the avatar and is never part of image.
                map.put("avatar", regNvBean.getLogo1());
                map.put("weight", regNvBean.getTizhong());
                map.put("emotional_status", regNvBean.getQinggan());
                // Uses the fields as they stand at click time; a fix that arrives after the click
                // does not change this request.
                map.put("y_coordinates", lat + "");
                map.put("x_coordinates", lng + "");
                map.put("height", regNvBean.getShengao());
                ApiUtils.userGirlProfile(map, new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String json, String data) {
                        // If parsing yields null, nothing happens at all, with no toast and no
                        // dialog.
                        RegNvResponse regNvResponse = JsonUtils.parseByGson(json, RegNvResponse.class);
                        if (regNvResponse != null) {
                            // Code 1 means success. Any other code shows the server's message and
                            // leaves the user on this screen.
                            if (regNvResponse.getCode() == 1) {
                                String kfwx = regNvResponse.getData().getKfwx();
                                // btncp passes kfwx to AndroidUtils.copy and leaves the dialog's
                                // flow open; sure moves on to getUserInfo.
                                ChooseWomenDialog.show(EmotionalConditionActivity.this, kfwx, new ChooseWomenDialog.OnDialogClickListener() {
                                    @Override
                                    public void btncp() {
                                        AndroidUtils.copy(EmotionalConditionActivity.this, kfwx);
                                    }

                                    @Override
                                    public void sure() {
                                        getUserInfo();
                                    }
                                });

                            } else {
                                showToast(regNvResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Sends an empty parameter map; userIndex gets no fields from this screen.
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.userIndex(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                UserInfoResponse userInfoResponse = JsonUtils.parseByGson(json, UserInfoResponse.class);
                if (userInfoResponse != null) {
                    if (userInfoResponse.getCode() != 1) {
                        showToast(userInfoResponse.getMsg());
                    } else {
                        UserInfoResponse.DataBean.UserInfoBean userInfo = userInfoResponse.getData().getUser_info();
                        // The server address is saved as the selected city only when none is
                        // stored yet, so an existing selection is kept.
                        String selectCity = SharedPreferencesUtils.getSelectCity(EmotionalConditionActivity.this);
                        String city = userInfo.getAddress();
                        if ("".equals(selectCity)) {
                            SharedPreferencesUtils.saveSelectCity(EmotionalConditionActivity.this, city);
                        }
                        SharedPreferencesUtils.saveSex(EmotionalConditionActivity.this, userInfo.getSex());
                        SharedPreferencesUtils.saveUid(EmotionalConditionActivity.this,userInfo.getId() );
                        // Closes the activities AppManager tracks, opens MainActivity, then
                        // finishes this activity as well.
                        AppManager.getAppManager().finishAllActivity();
                        MainActivity.start();
                        finish();
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void showhunlian() {
        // List order defines hunlian and the submitted value, so reordering these entries changes
        // what the server receives.
        final List<String> data = new ArrayList<>();
        data.add("单身");
        data.add("恋爱中");
        data.add("已婚");
        data.add("离异");
        OptionPicker onePicker = new OptionPicker(this);
        onePicker.setTitle("请选择情感状态");
        onePicker.setBodyWidth(300);
        onePicker.setBodyHeight(180);
        onePicker.setData(data);
        // When the picker is reopened, it starts on the previous choice.
        if (hunlian != -1) {
            onePicker.setDefaultPosition(hunlian);
        }
        // The wheel's selected listener below writes the same fields, so hunlian and the text can
        // change as the wheel settles, not only when the pick is confirmed.
        onePicker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                hunlian = position;
                qinggan.setText(data.get(position));
            }
        });
        OptionWheelLayout wheelLayout = onePicker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);

        // Converts sp-style sizes to pixels with scaledDensity. At a scaledDensity of 3.0, the
        // item space is 15 px and the text size 45.
        wheelLayout.setItemSpace((int) (5 * getResources().getDisplayMetrics().scaledDensity));
        wheelLayout.setTextColor(Color.parseColor("#999999"));
        wheelLayout.setSelectedTextColor(Color.parseColor("#282828"));
        wheelLayout.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                hunlian = position;
                qinggan.setText(data.get(position));
            }
        });

        onePicker.show();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent leaves ids and the label text unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == 2) {
            // names and values are parallel lists, and names.get(i) labels values.get(i). The loop
            // indexes names by the size of values.
            ArrayList<String> names = data.getStringArrayListExtra("names");
            ArrayList<String> values = data.getStringArrayListExtra("values");
            // An empty selection clears ids and the label text.
            if (values.isEmpty()) {
                ids = "";
                biaoqian.setText("");
            } else {
                ids = "";
                StringBuffer sValues = new StringBuffer();
                StringBuffer sNames = new StringBuffer();
                // Adds a comma after every item except the last. Values ["3","7"] with names
                // ["A","B"] give ids "3,7" and the text "A,B".
                for (int i = 0; i < values.size(); i++) {
                    if (i == values.size() - 1) {
                        sValues.append(values.get(i));
                        sNames.append(names.get(i));
                    } else {
                        sValues.append(values.get(i) + ",");
                        sNames.append(names.get(i) + ",");
                    }
                }
                ids = sValues.toString();
                biaoqian.setText(sNames.toString());
            }
        }
    }
}
