/*
 * Collects the user's profile (avatar, nickname, age, city, profession and labels), submits it,
 * then refreshes the stored session and opens the main screen. On start it asks for a single
 * location fix, which is saved locally, uploaded and reused as the submitted coordinates, and it
 * loads the profession list for its picker. The pickers, the image picker and the label screen
 * write into shared fields (citys, shenfenId, ageValue, ids, picurl, lat, lng), and submit reads
 * them all together. A successful submit leads to getUserInfo, which stores uid and sex, closes
 * the tracked activities through AppManager and starts MainActivity.
 */
package com.peltanix.jianyue.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.peltanix.jianyue.MainActivity;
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
import com.dralero.common_base.utils.AppManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CompleteInfoMenActivity extends BaseActivity {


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
    @BindView(R.id.btn)
    Button btn;

    RxPermissions permissions;

    //选择的城市
    private String citys = "";

    /**
     * Opens this screen through ARouter by its path; no extras are passed, so every profile field
     * starts empty.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getCompleteInfoMenActivity())
                .navigation();

    }


    /**
     * Starts the location request, then styles the title bar, then fetches professions; the
     * location and profession requests answer asynchronously, so a quick submit can still send 0.0
     * coordinates or find the profession list empty.
     */
    @Override
    public void doWork() {
        super.doWork();
        showLocation();
        initTitle();
        getZy();
    }

    /**
     * 开启定位
     */
    public void showLocation() {
        GDMapUtils gdMapUtils = new GDMapUtils();
        // Asks for a single fix; the listener below acts only while uploadPending is true.
        gdMapUtils.startOnceLocation(this, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // uploadPending starts true and turns false only when uplocation succeeds, so any
                // callback after a successful upload is ignored.
                if (uploadPending) {
                    if (aMapLocation.getErrorCode() == 0) {//定位成功
                        lat = aMapLocation.getLatitude();//获取纬度
                        lng = aMapLocation.getLongitude();//获取经度
                        // The coordinates are kept in the lat and lng fields as well as in
                        // preferences, because submit sends these same fields.
                        SharedPreferencesUtils.saveLat(CompleteInfoMenActivity.this, lat);
                        SharedPreferencesUtils.saveLng(CompleteInfoMenActivity.this, lng);
                        Log.e("tag", "当前经纬度:" + lat + " lng:" + lng);
                        // Posts an empty string under the refreshMain tag after saving the new
                        // coordinates.
                        EventBus.getDefault().post("", "refreshMain");
                        HashMap<String, String> map = new HashMap<>();
                        // x carries longitude and y latitude, the same key mapping that submit
                        // uses.
                        map.put("x_coordinates", "" + lng);
                        map.put("y_coordinates", "" + lat);
                        ApiUtils.uplocation(map, new AbsPostJsonStringCb() {
                            @Override
                            public void onSuccess(String json, String data) {
                                uploadPending = false;
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                    } else {
                        // A failed fix is only logged, so lat and lng stay 0.0 and submit sends
                        // those zeros.
                        Log.e("=========", aMapLocation.getErrorCode() + aMapLocation.getErrorInfo());
                    }
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Professions returned by getZy; their order matches the entries shown in the profession
     * picker, so a wheel position indexes this list directly.
     */
    private List<ZhiYeResponse.DataDTO.DataDTO2> zhiyes = new ArrayList<>();
    private void getZy() {
        HashMap<String, String> map = new HashMap<>();
        // Requests the profession list with sex fixed to 1.
        map.put("sex", "1");
        ApiUtils.apiUserZhiye(map, new AbsPostJsonStringCb() {

            @Override
            public void onSuccess(String json, String data) {
                ZhiYeResponse zhiYeResponse = JsonUtils.parseByGson(json, ZhiYeResponse.class);
                if (zhiYeResponse != null) {
                    // Code 1 means success; any other code shows the server message and keeps the
                    // current list, and a null parse result is ignored without notice.
                    if (zhiYeResponse.getCode() != 1) {
                        showToast(zhiYeResponse.getMsg());
                    } else {
                        // Clearing before adding replaces the list instead of appending, so a
                        // repeated call does not duplicate entries.
                        zhiyes.clear();
                        zhiyes.addAll(zhiYeResponse.getData().getData());
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("完善资料");
    }

    /**
     * One handler serves all seven clickable views and tells them apart by id.
     */
    @OnClick({R.id.header, R.id.age, R.id.city, R.id.cate, R.id.label, R.id.btn, R.id.backLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:{
                backToActivity();
                break;
            }
            case R.id.header: {
                // Opens the gallery directly; the chosen image comes back in onActivityResult
                // under request code 1.
                showCameraDialog();
                break;
            }
            case R.id.age: {
                showAge();
                break;
            }
            case R.id.city: {
                // Only the city from the pick is kept and the province is dropped; citys is shown
                // in the city view and later sent as address.
                TwoCityPicker picker = new TwoCityPicker();
                picker.initData(this);
                picker.setListener(new TwoCityPicker.OnCityPickerClickListener() {
                    @Override
                    public void onSelect(String province, String city) {
                        citys = city;
                        CompleteInfoMenActivity.this.city.setText(citys);
                    }
                });
                // Passes the current citys value, which is empty before the first pick.
                picker.show(citys);
                break;
            }
            case R.id.cate: {
                List<String> data = new ArrayList<>();
                // The default wheel position is the index of the profession whose id equals
                // shenfenId, or 0 when none match: with shenfenId "5" and ids 3, 5, 8 it opens at
                // 1.
                int index=0;
                for (int i = 0; i < zhiyes.size(); i++) {
                    if (shenfenId.equals(""+zhiyes.get(i).getId())){
                        index=i;
                    }
                    data.add(zhiyes.get(i).getName());
                }
                OptionPicker picker = new OptionPicker(this);
                picker.setTitle("选择身份");
                picker.setBodyWidth(300);
                picker.setBodyHeight(180);
                picker.setData(data);
                picker.setDefaultPosition(index);
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        picker.getTitleView().setText(picker.getWheelView().formatItem(position));
                        // position is valid in zhiyes because data was built from it in the same
                        // order; the id is stored as a string because submit sends it that way.
                        shenfenId=""+zhiyes.get(position).getId();
                        cate.setText(zhiyes.get(position).getName());
                    }
                });
                // 获取WheelLayout，可以动态修改此界面的属性配置
                OptionWheelLayout wheelLayout = picker.getWheelLayout();
                wheelLayout.setIndicatorEnabled(false);
                // Spacing and text size are multiplied by scaledDensity, so 5 and 15 act as scaled
                // units: at a scaledDensity of 2.0 they become 10 and 30 pixels.
                wheelLayout.setItemSpace((int) (5 * view.getResources().getDisplayMetrics().scaledDensity));
                wheelLayout.setTextColor(Color.parseColor("#999999"));
                wheelLayout.setSelectedTextColor(Color.parseColor("#282828"));
                wheelLayout.setTextSize(15 * view.getResources().getDisplayMetrics().scaledDensity);
                wheelLayout.setSelectedTextBold(true);
                // Repeats the picked listener, so scrolling alone updates shenfenId and the
                // profession text before the user confirms.
                wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position, Object item) {
                        picker.getTitleView().setText(picker.getWheelView().formatItem(position));
                        shenfenId=""+zhiyes.get(position).getId();
                        cate.setText(zhiyes.get(position).getName());
                    }
                });
                picker.show();
                break;
            }
            case R.id.label: {
                // Opens the label screen with the current ids and request code 2; the chosen
                // labels come back in onActivityResult.
                LabelsActivity.start(this, "1", ids, 2);
                break;
            }
            case R.id.btn: {
                // Only the trimmed nickname and the labels are required; age, city, profession and
                // avatar may still be empty or zero when submit runs.
                if ("".equals(nickname.getText().toString().trim())) {
                    showToast("请填写昵称");
                } else if ("".equals(ids)) {
                    showToast("请选择标签");
                } else {
                    submit();
                }
                break;
            }
        }
    }

    private String avatar = "";
    /**
     * shenfenId, ids and ageValue hold the profession id, the comma-joined label ids and the
     * chosen age; an empty string or 0 means nothing has been chosen yet.
     */
    private String shenfenId = "";
    private String ids = "";
    private int ageValue = 0;

    private void showAge() {
        // Position 0 is age 18, and it stays the default when ageValue is 0 or outside the offered
        // range.
        int index = 0;

        List<String> data = new ArrayList<>();
        // Offers ages 18 to 98 inclusive, 81 entries, each followed by the age suffix; entry i -
        // 18 holds age i, so an ageValue of 25 opens at position 7.
        for (int i = 18; i < 99; i++) {
            data.add((i + "") + "岁");
            if (i==ageValue){
                index=i - 18;
            }
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle("请选择你的年龄");
        picker.setBodyWidth(300);
        picker.setBodyHeight(180);
        picker.setData(data);
        picker.setDefaultPosition(index);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // Strips the suffix added in the loop to get the number back, so the entry for 25
                // sets ageValue to 25.
                String ageDigits = ((String) item).replaceAll("岁", "");
                ageValue = Integer.parseInt(ageDigits);
                age.setText(item + "");
            }
        });
        // 获取WheelLayout，可以动态修改此界面的属性配置
        OptionWheelLayout wheelLayout = picker.getWheelLayout();

        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setItemSpace((int) (5 * getResources().getDisplayMetrics().scaledDensity));
        wheelLayout.setTextColor(Color.parseColor("#999999"));
        wheelLayout.setSelectedTextColor(Color.parseColor("#282828"));
        wheelLayout.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextBold(true);

        // Same handling as the picked listener, so the age updates while the wheel scrolls.
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                String ageDigits = ((String) item).replaceAll("岁", "");
                ageValue = Integer.parseInt(ageDigits);
                age.setText(item + "");
            }
        });

        picker.show();
    }

    /**
     * 提交
     */
    private void submit() {
        // Every value goes in as a string: an unset age as 0, missing coordinates as 0.0 and an
        // avatar that was never uploaded as an empty picurl.
        HashMap<String, String> map = new HashMap<>();
        map.put("address", citys);
        map.put("zhi_id", shenfenId);
        map.put("nickname", nickname.getText().toString().trim());
        map.put("y_coordinates", "" + lat);
        map.put("user_label_ids", ids);
        map.put("avatar", picurl);
        map.put("age", "" + ageValue);
        map.put("x_coordinates", "" + lng);
        // Code 1 continues to getUserInfo; any other code shows the server message and the user
        // stays on this screen.
        ApiUtils.userMaleProfile(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ActionResponse actionResponse = JsonUtils.parseByGson(json, ActionResponse.class);
                if (actionResponse != null) {
                    if (actionResponse.getCode() == 1) {
                        getUserInfo();
                    } else {
                        showToast(actionResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        // Fetches the current user with an empty parameter map.
        ApiUtils.userIndex(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                UserInfoResponse userInfoResponse = JsonUtils.parseByGson(json, UserInfoResponse.class);
                if (userInfoResponse != null) {
                    if (userInfoResponse.getCode() != 1) {
                        showToast(userInfoResponse.getMsg());
                    } else {
                        UserInfoResponse.DataBean.UserInfoBean userInfo = userInfoResponse.getData().getUser_info();
                        String address = userInfo.getAddress();
                        // The user's address becomes the selected city only when none has been
                        // saved before, so an earlier choice is kept.
                        if ("".equals(SharedPreferencesUtils.getSelectCity(CompleteInfoMenActivity.this))) {
                            SharedPreferencesUtils.saveSelectCity(CompleteInfoMenActivity.this, address);
                        }
                        // Stores uid and sex from the response before this screen is left.
                        SharedPreferencesUtils.saveUid(CompleteInfoMenActivity.this, userInfo.getId());
                        SharedPreferencesUtils.saveSex(CompleteInfoMenActivity.this, userInfo.getSex());
                        AppManager.getAppManager().finishAllActivity();
                        MainActivity.start();
                        CompleteInfoMenActivity.this.finish();
                    }
                }

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 调用图库获取头像
     */
    public void showCameraDialog() {
        // Single-image gallery pick with compression on and a minimum compress size of 100;
        // request code 1 ties the result to onActivityResult.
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
        // A cancelled picker or label screen returns no Intent; returning here keeps both cases
        // from reading extras.
        if (data == null)
            return;
        switch (requestCode) {
            case 1:
                if (data != null) {
                    // 图片选择结果回调
                    final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first entry is used because maxSelectNum is 1; its compressed copy
                    // when the picker made one.
                    LocalMedia media = selectList.get(0);
                    String finalPath = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
                    upImg(finalPath);
                }
                break;
            case 2: {
                // names and values are parallel lists from the label screen: values holds the ids
                // and names holds the display text at the same index.
                ArrayList<String> names = data.getStringArrayListExtra("names");
                ArrayList<String> values = data.getStringArrayListExtra("values");
                // An empty selection clears ids, which blocks submit, and leaves the label text as
                // it was.
                if (values.isEmpty()) {
                    ids="";
                }else {
                    ids="";
                    StringBuffer idsText = new StringBuffer();
                    StringBuffer namesText = new StringBuffer();
                    // Joins with commas and no trailing comma: values 3 and 7 give ids "3,7", and
                    // names a and b give the label text "a,b".
                    for (int i = 0; i < values.size(); i++) {
                        if (i==values.size()-1){
                            idsText.append(values.get(i));
                            namesText.append(names.get(i));
                        }else {
                            idsText.append(values.get(i) + ",");
                            namesText.append(names.get(i) + ",");
                        }
                    }
                    ids= idsText.toString();
                    label.setText(namesText.toString());
                }
                break;
            }
        }

    }


    /**
     * Uploads the chosen image with type avatar; on success it stores the server's full URL in
     * picurl for submit and shows the image in header.
     */
    private void upImg(String finalPath) {
        File file = null;
        Log.e("tag", "path:" + finalPath);
        file = new File(finalPath);
        // The loading dialog is hidden in onSuccess and again in onFinish.
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "avatar");
        ApiUtils.upLoadPic(file, params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                hideLoadingDialog();
                Log.e("tag", "data" + data);
                // Parses the data argument here, while the other callbacks parse json.
                if (!TextUtils.isEmpty(data)) {
                    UploadPicBean bean = JsonUtils.parseByGson(data, UploadPicBean.class);

                    if (bean != null) {
                        if (bean.getCode() == 1) {
                            UploadPicBean.DataDTO dataDTO = bean.getData();
                            picurl = dataDTO.getFullurl();
                            // The preview loads the local file, not the returned URL, and is
                            // cropped to a circle.
                            Glide.with(CompleteInfoMenActivity.this)
                                    .load(new File(finalPath))
                                    .apply(new RequestOptions().transform(new GlideCircleTransform(CompleteInfoMenActivity.this)))
                                    .into(header);
                        } else {
                            showToast(bean.getMsg());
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

    /**
     * Full URL of the uploaded avatar; it stays empty until an upload succeeds, and submit sends
     * it as avatar.
     */
    private String picurl = "";

    @Override
    protected int getLayoutId() {
        // Layout for this screen; it must contain every id bound in this class.
        return R.layout.activity_complete_info_men;
    }

    /**
     * Last successful fix from showLocation; 0.0 until one arrives.
     */
    double lat;
    double lng;
    /**
     * True until uplocation succeeds; gates the location listener.
     */
    private boolean uploadPending = true;
}
