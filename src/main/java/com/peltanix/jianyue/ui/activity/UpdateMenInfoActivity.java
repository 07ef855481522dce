/*
 * Lets a user edit their profile: avatar, nickname, age, city, occupation and labels, then sends
 * all of them in one save request. On start it asks for location permission, takes location fixes
 * and uploads the coordinates. In parallel it loads the occupation list and the current profile,
 * which prefills the views and the state fields. Pickers, the labels screen and the avatar upload
 * each write into those shared fields (citys, shenfenId, ageValue, ids, picurl), and submit reads
 * them back with the nickname text and coordinates. The avatar image is uploaded on its own first,
 * so the profile request carries only the returned URL.
 */
package com.peltanix.jianyue.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.UploadPicBean;
import com.peltanix.jianyue.models.response.UserInfoResponse;
import com.peltanix.jianyue.models.response.ZhiYeResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.utils.GlideEngine;
import com.peltanix.jianyue.view.TwoCityPicker;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.helper.glide.GlideCircleTransform;
import com.dralero.common_base.map.GDMapUtils;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Overrides getLayoutId and doWork from BaseActivity; each view field is bound by ButterKnife to
 * the layout id in its annotation.
 */
public class UpdateMenInfoActivity extends BaseActivity {
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.bottomLineView)
    View bottomLineView;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.nickname)
    EditText nickname;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.cate)
    TextView cate;
    @BindView(R.id.label)
    TextView label;
    /**
     * City name shown in the city view and sent as address; prefilled from the profile and
     * replaced by the city picker's city name.
     */
    private String citys = "";
    /**
     * Occupation options from getZy; the occupation picker's row indexes map straight into this
     * list, so an empty list gives the picker no rows.
     */
    private List<ZhiYeResponse.DataDTO.DataDTO2> zhiyes = new ArrayList<>();
    /**
     * Stays null until getUserInfo succeeds; the avatar click returns early while it is null.
     */
    UserInfoResponse.DataBean userInfoData;
    private String avatar = "";
    /**
     * Chosen occupation id as text, sent as zhi_id and compared against each option's id text to
     * find the picker's starting row.
     */
    private String shenfenId = "";
    /**
     * Comma-joined label ids; for example, values [3, 7] become "3,7". Sent as user_label_ids and
     * passed to the labels screen.
     */
    private String ids = "";
    /**
     * Age in years. It is 0 until the profile loads, which leaves the age picker on its first row,
     * 18.
     */
    private int ageValue = 0;
    /**
     * Last good coordinates. They stay 0.0 when no fix arrives, and submit then sends the text
     * "0.0".
     */
    double lat;
    double lng;
    /**
     * Cleared after the coordinate upload succeeds, so later callbacks in upLocation skip saving
     * and uploading again.
     */
    private boolean uploadPending = true;

    /**
     * Opens this screen through its ARouter path with no extras; everything shown is loaded from
     * the server in doWork.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getUpdateMenInfoActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_men_info;
    }

    @Override
    public void doWork() {
        super.doWork();
        // The permission result arrives asynchronously, so the title setup and both requests below
        // start without waiting for it; a denied permission only skips location.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    getLocation();
                }
            }
        });
        initTitle();
        getZy();
        getUserInfo();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("修改资料");
        rightWithIcon.setText("保存");
        rightWithIcon.setTextColor(Color.parseColor("#F01063"));
        rightWithIcon.setVisibility(View.VISIBLE);
        // The right-hand title text acts as the save button and submits the current state fields
        // and nickname text.
        rightWithIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * 初始化配置定位
     */
    private void getLocation() {
        // Fills lat and lng from a single fix for submit. upLocation is called right after this
        // starts, without waiting for the listener, and takes its own fix.
        GDMapUtils gdMapUtils = new GDMapUtils();
        gdMapUtils.startOnceLocation(this, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A failed fix carries no coordinates and must not overwrite a good one.
                if (aMapLocation.getErrorCode() == 0) {
                    lat = aMapLocation.getLatitude();
                    lng = aMapLocation.getLongitude();
                }
            }
        });
        //上传当前经纬度
        upLocation();
    }

    /**
     * Requests permission again and takes a second one-shot fix. On success it stores the
     * coordinates in SharedPreferences, posts the refreshMain event with an empty payload and
     * uploads the coordinates.
     */
    private void upLocation() {
        new com.tbruyelle.rxpermissions2.RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    GDMapUtils utils = new GDMapUtils();
                    utils.startOnceLocation(UpdateMenInfoActivity.this, new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            // Once an upload has succeeded, any further fix is ignored here.
                            if (uploadPending) {
                                if (aMapLocation.getErrorCode() == 0) {
                                    lat = aMapLocation.getLatitude();
                                    lng = aMapLocation.getLongitude();
                                    SharedPreferencesUtils.saveLat(UpdateMenInfoActivity.this, lat);
                                    SharedPreferencesUtils.saveLng(UpdateMenInfoActivity.this, lng);
                                    Log.e("tag", "当前经纬度:" + lat + " lng:" + lng);
                                    EventBus.getDefault().post("", "refreshMain");
                                    HashMap<String, String> map = new HashMap<>();
                                    // x_coordinates carries longitude and y_coordinates latitude,
                                    // the same mapping submit uses.
                                    map.put("x_coordinates", lng + "");
                                    map.put("y_coordinates", lat + "");
                                    ApiUtils.uplocation(map, new AbsPostJsonStringCb() {
                                        @Override
                                        public void onSuccess(String json, String data) {
                                            // Only a successful upload clears the flag; a failed
                                            // one leaves it true, so a later fix in this listener
                                            // would upload again.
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

    /**
     * Loads the occupation options for sex "1". Code 1 means success, any other code shows the
     * server message, and a null parse result is ignored. The list is cleared before refilling so
     * a repeated call adds no duplicates.
     */
    private void getZy() {
        HashMap<String, String> map = new HashMap<>();
        map.put("sex", "1");
        ApiUtils.apiUserZhiye(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ZhiYeResponse response = JsonUtils.parseByGson(json, ZhiYeResponse.class);
                if (response != null) {
                    if (response.getCode() != 1) {
                        showToast(response.getMsg());
                    } else {
                        zhiyes.clear();
                        zhiyes.addAll(response.getData().getData());
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Each picker choice updates both its state field and its text view. The occupation and age
     * pickers share the same wheel styling.
     */
    @OnClick({R.id.backLayout, R.id.city, R.id.age, R.id.cate, R.id.header, R.id.label})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.city:
                // Opens with the current city preselected and keeps only the city name from the
                // result, dropping the province.
                TwoCityPicker cityPicker = new TwoCityPicker();
                cityPicker.initData(this);
                cityPicker.setListener(new TwoCityPicker.OnCityPickerClickListener() {
                    @Override
                    public void onSelect(String province, String cityName) {
                        citys = cityName;
                        city.setText(citys);
                    }
                });
                cityPicker.show(citys);
                break;
            case R.id.age:
                showAge();
                break;
            case R.id.cate:
                List<String> strings = new ArrayList<>();
                int place = 0;
                // Finds the row whose id text equals shenfenId, building the name list in the same
                // order. With no match the picker starts at row 0, and if several ids match, the
                // last one wins.
                for (int i = 0; i < zhiyes.size(); i++) {
                    if (shenfenId.equals(zhiyes.get(i).getId() + "")) {
                        place = i;
                    }
                    strings.add(zhiyes.get(i).getName());
                }
                OptionPicker picker = new OptionPicker(this);
                picker.setTitle("选择身份");
                picker.setBodyWidth(300);
                picker.setBodyHeight(180);
                picker.setData(strings);
                picker.setDefaultPosition(place);
                // The confirm listener and the wheel's selection listener both write shenfenId and
                // cate, so a row reported by either one becomes the current choice.
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int index, Object item) {
                        picker.getTitleView().setText(picker.getWheelView().formatItem(index));
                        shenfenId = zhiyes.get(index).getId() + "";
                        cate.setText(zhiyes.get(index).getName());
                    }
                });

                OptionWheelLayout wheelLayout = picker.getWheelLayout();
                wheelLayout.setIndicatorEnabled(false);
                // Spacing and text size are multiplied by scaledDensity, so 5 and 15 are scaled
                // units; at a scaledDensity of 3, for example, the text size is 45 pixels.
                wheelLayout.setItemSpace((int) (5 * view.getResources().getDisplayMetrics().scaledDensity));
                wheelLayout.setTextColor(Color.parseColor("#999999"));
                wheelLayout.setSelectedTextColor(Color.parseColor("#282828"));
                wheelLayout.setTextSize(15 * view.getResources().getDisplayMetrics().scaledDensity);
                wheelLayout.setSelectedTextBold(true);
                wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int index, Object item) {
                        picker.getTitleView().setText(picker.getWheelView().formatItem(index));
                        shenfenId = zhiyes.get(index).getId() + "";
                        cate.setText(zhiyes.get(index).getName());
                    }
                });
                picker.show();
                break;
            case R.id.header:
                // The avatar can't be changed before the profile loads or while its audit flag is
                // "1".
                if (userInfoData == null) {
                    return;
                }
                if ("1".equals(userInfoData.getAvatar_audit())) {
                    showToast("当前头像审核中不能更换头像");
                    return;
                }
                RxPermissions rxPermissions = new RxPermissions(this);
                // If storage write and camera are already granted, the gallery opens directly.
                // Otherwise camera, write and read storage are requested, and the gallery opens
                // only when the combined result is true.
                if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                    showCameraDialog();
                } else {
                    rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        showCameraDialog();
                                    }
                                    Log.e("tag", "接受:" + aBoolean);
                                }
                            });
                }
                break;
            case R.id.label:
                // Request code 2 routes the label result to onActivityResult; the current ids are
                // passed along with "1".
                LabelsActivity.start(this, "1", ids, 2);
                break;
        }
    }

    /**
     * Builds rows for ages 18 to 98, since the loop stops before 99. The starting row is ageValue
     * minus 18: age 25 gives row 7, while an age outside that range keeps row 0.
     */
    private void showAge() {
        List<String> strings = new ArrayList<>();
        int place = 0;
        for (int i = 18; i < 99; i++) {
            strings.add(i + "岁");
            if (i == ageValue) {
                place = i - 18;
            }
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle("请选择你的年龄");
        picker.setBodyWidth(300);
        picker.setBodyHeight(180);
        picker.setData(strings);
        picker.setDefaultPosition(place);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int index, Object item) {
                String ageText = (String) item;
                // Removes the 岁 suffix to recover the number; for example, "25岁" becomes 25.
                ageValue = Integer.parseInt(ageText.replaceAll("岁", ""));
                age.setText(ageText);
            }
        });
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setItemSpace((int) (5 * getResources().getDisplayMetrics().scaledDensity));
        wheelLayout.setTextColor(Color.parseColor("#999999"));
        wheelLayout.setSelectedTextColor(Color.parseColor("#282828"));
        wheelLayout.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextBold(true);
        // Same handling as the confirm listener, so a row reported by the wheel also becomes the
        // stored age.
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int index, Object item) {
                String ageText = (String) item;
                ageValue = Integer.parseInt(ageText.replaceAll("岁", ""));
                age.setText(ageText);
            }
        });
        picker.show();
    }

    /**
     * Sends every field in one request, including picurl, which holds a server avatar URL from
     * getUserInfo or upImg rather than a local path. Code 1 closes the screen, any other code
     * shows the server message, and a null parse result does nothing.
     */
    private void submit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("address", citys);
        map.put("zhi_id", shenfenId);
        map.put("nickname", nickname.getText().toString().trim());
        // y_coordinates carries latitude and x_coordinates longitude, the same mapping upLocation
        // uses.
        map.put("y_coordinates", lat + "");
        map.put("user_label_ids", ids);
        map.put("avatar", picurl);
        map.put("age", ageValue + "");
        map.put("x_coordinates", lng + "");
        ApiUtils.userMaleProfile(map, new AbsPostJsonStringCb() {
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
        });
    }

    /**
     * Loads the profile and copies it into the state fields and views, so a save without edits
     * sends the loaded values back.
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
                        userInfoData = response.getData();
                        UserInfoResponse.DataBean.UserInfoBean userInfo = userInfoData.getUser_info();
                        // Seeds picurl with the existing avatar URL, so submit keeps it when no
                        // new image is uploaded.
                        picurl = userInfo.getAvatar();
                        //头像
                        Glide.with(UpdateMenInfoActivity.this).load(userInfo.getAvatar()).error(R.mipmap.icon_logo).into(header);
                        //昵称
                        nickname.setText(userInfo.getNickname());
                        //年龄
                        ageValue = userInfo.getAge();
                        // The prefilled age shows the bare number, while picker choices show it
                        // with the 岁 suffix.
                        age.setText(ageValue + "");
                        //城市
                        citys = userInfo.getAddress();
                        city.setText(citys);
                        //职业
                        shenfenId = userInfo.getUser_zhiye_id();
                        cate.setText(userInfo.getZy_name());
                        //标签
                        ids = userInfo.getUser_label_ids();
                        label.setText(userInfo.getLabel());
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Opens the image-only gallery with compression and at most one image; request code 1 ties the
     * result to the upload branch of onActivityResult.
     */
    private void showCameraDialog() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(2)
                .compress(true)
                .maxSelectNum(1)
                .minimumCompressSize(100)
                .forResult(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data neither the avatar nor the labels change.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (data != null) {
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected image is uploaded, compressed when the picker did so.
                    LocalMedia media = mediaList.get(0);
                    upImg(media.isCompressed() ? media.getCompressPath() : media.getRealPath());
                }
                break;
            case 2:
                // names and values are parallel lists: the name at index i labels the id at index
                // i.
                ArrayList<String> names = data.getStringArrayListExtra("names");
                ArrayList<String> values = data.getStringArrayListExtra("values");
                // An empty selection clears the ids and the label text.
                if (values.isEmpty()) {
                    ids = "";
                    label.setText("");
                } else {
                    ids = "";
                    StringBuffer idsText = new StringBuffer();
                    StringBuffer namesText = new StringBuffer();
                    // Joins with commas and no trailing comma; for example, values [4, 9] with
                    // names [A, B] give ids "4,9" and label text "A,B".
                    for (int i = 0; i < values.size(); i++) {
                        if (i == values.size() - 1) {
                            idsText.append(values.get(i));
                            namesText.append(names.get(i));
                        } else {
                            idsText.append(values.get(i) + ",");
                            namesText.append(names.get(i) + ",");
                        }
                    }
                    ids = idsText.toString();
                    label.setText(namesText.toString());
                }
                break;
        }
    }

    /**
     * Server URL of the avatar that submit sends. It is set from the profile and replaced only
     * after an upload returns code 1.
     */
    private String picurl = "";

    /**
     * Uploads the file with type avatar while a loading dialog shows. On code 1 it stores the
     * returned full URL in picurl and shows the local file in the header with a circle transform.
     */
    private void upImg(String finalPath) {
        Log.e("tag", "path:" + finalPath);
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "avatar");
        ApiUtils.upLoadPic(new File(finalPath), map, new AbsPostJsonStringCb() {
            // The avatar request parses the data argument, not json as the other requests do.
            // The loading dialog is hidden here and again in onFinish.
            @Override
            public void onSuccess(String json, String data) {
                hideLoadingDialog();
                Log.e("tag", "data" + data);
                // An empty data string skips parsing and leaves picurl and the header unchanged.
                if (!TextUtils.isEmpty(data)) {
                    UploadPicBean response = JsonUtils.parseByGson(data, UploadPicBean.class);
                    if (response != null) {
                        if (response.getCode() != 1) {
                            showToast(response.getMsg());
                        } else {
                            UploadPicBean.DataDTO dataDTO = response.getData();
                            picurl = dataDTO.getFullurl();
                            Glide.with(UpdateMenInfoActivity.this).load(new File(finalPath)).apply(new RequestOptions().transform(new GlideCircleTransform(UpdateMenInfoActivity.this))).into(header);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }
}
