/*
 * Loads the signed-in user's profile from the server, lets the user edit each field, and posts the
 * whole profile back on save. The *Value fields hold the working copy that gets sent. getInfo
 * fills them and their views. Each editor then overwrites one of them: a wheel picker, the city
 * picker, the avatar upload, or a result from another activity. submit sends all of them at once,
 * whether or not they were changed. getZy fills the list that the identity picker reads. The
 * avatar goes through choosePic, showCameraDialog, onActivityResult case 1 and then upImg before
 * its URL reaches avatarValue.
 */
package com.peltanix.jianyue.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.RegNvResponse;
import com.peltanix.jianyue.models.response.UploadPicBean;
import com.peltanix.jianyue.models.response.UserInfoResponse;
import com.peltanix.jianyue.models.response.ZhiYeResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.utils.GlideEngine;
import com.peltanix.jianyue.view.TwoCityPicker;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.view.custom.image.CircleImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpdateWomenInfoActivity extends BaseActivity {
    /**
     * Stays null until getInfo gets a response with code 1. The save and avatar clicks treat null
     * as "profile not loaded yet" and do nothing.
     */
    UserInfoResponse.DataBean userInfoData;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.logo)
    CircleImageView logo;
    @BindView(R.id.logoLayout)
    LinearLayout logoLayout;
    @BindView(R.id.name)
    TextView name;
    /**
     * The user_info part of userInfoData, set in the same success branch. The label editor checks
     * this field for null, and it supplies the sex passed to LabelsActivity.
     */
    UserInfoResponse.DataBean.UserInfoBean userInfo;
    @BindView(R.id.nameLayout)
    LinearLayout nameLayout;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.ageLayout)
    LinearLayout ageLayout;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.cityLayout)
    LinearLayout cityLayout;
    @BindView(R.id.shenfen)
    TextView shenfen;
    @BindView(R.id.shenfenLayout)
    LinearLayout shenfenLayout;
    @BindView(R.id.shengao)
    TextView shengao;
    @BindView(R.id.shengaoLayout)
    LinearLayout shengaoLayout;
    @BindView(R.id.tizhong)
    TextView tizhong;
    @BindView(R.id.tizhongLayout)
    LinearLayout tizhongLayout;
    @BindView(R.id.weixin)
    TextView weixin;
    @BindView(R.id.wxLayout)
    LinearLayout wxLayout;
    @BindView(R.id.bq)
    TextView bq;
    @BindView(R.id.biaoqianLayout)
    LinearLayout biaoqianLayout;
    @BindView(R.id.ganqing)
    TextView ganqing;
    @BindView(R.id.ganQingLayout)
    LinearLayout ganQingLayout;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.bottomLineView)
    View bottomLineView;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;

    /**
     * Identity options from getZy. A picker position indexes straight into this list, so the list
     * must not change while a picker is open. getZy only replaces its contents when it succeeds.
     */
    private List<ZhiYeResponse.DataDTO.DataDTO2> zhiyes = new ArrayList<>();

    /**
     * The working copy sent by submit. Each field starts empty or 0 and is overwritten by getInfo,
     * then by whichever editor the user opens.
     */
    private String nickNameValue = "";
    private int ageValue;//年龄
    private String zhiIdValue = "";//身份
    private int heightValue;
    private int weightValue;
    /**
     * Comma-separated label ids, such as "3,7". They are built in onActivityResult case 4 and
     * passed back to LabelsActivity as the current selection.
     */
    private String userLabelIds = "";
    private String addressValue = "";
    private String wxValue = "";
    private String avatarValue = "";
    private String emotionalStatusValue = "";//情感状态
    private String latValue = "";//纬度
    private String lngValue = "";//经度

    /**
     * Opens this screen through the ARouter path from ARouterPath, so callers need no Context or
     * Intent.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getUpdateWomenInfoActivity()).navigation();
    }

    @Override
    public void doWork() {
        // getInfo and getZy send independent requests, so either may answer first. The identity
        // picker only matches zhiIdValue against zhiyes when it is opened, so the order does not
        // matter once both have arrived.
        super.doWork();
        initTitle();
        getInfo();
        getZy();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("修改资料");
        rightWithIcon.setVisibility(View.VISIBLE);
        rightWithIcon.setText("保存");
        rightWithIcon.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @OnClick({R.id.shenfenLayout, R.id.backLayout, R.id.rightWithIcon, R.id.shengaoLayout, R.id.logoLayout, R.id.wxLayout, R.id.biaoqianLayout, R.id.nameLayout, R.id.cityLayout, R.id.tizhongLayout, R.id.ageLayout, R.id.ganQingLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            // The default row stays 0 when no option's id matches zhiIdValue, for example while
            // zhiIdValue is still empty before getInfo has answered.
            case R.id.shenfenLayout://身份
                List<String> shengfen = new ArrayList<>();
                int  index=0;
                for (int i=0;i<zhiyes.size();i++){
                    // Ids are compared as strings because zhiIdValue is the string form from the
                    // server and is sent back as-is.
                    if (zhiIdValue.equals(""+ zhiyes.get(i).getId())){
                        index=i;
                    }
                    shengfen.add(zhiyes.get(i).getName());
                }
                OptionPicker picker = new OptionPicker(UpdateWomenInfoActivity.this);
                picker.setTitle("选择身份");
                picker.setBodyWidth(300);
                picker.setBodyHeight(180);
                picker.setData(shengfen);
                picker.setDefaultPosition(index);
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        // The confirm handler copies the chosen text into the title, stores the
                        // chosen id, and shows the name. The id is built as ""+getId() so it
                        // matches the string form used in the comparison above.
                        picker.getTitleView().setText(picker.getWheelView().formatItem(position));
                        zhiIdValue=""+zhiyes.get(position).getId();
                        shenfen.setText(zhiyes.get(position).getName());
                    }
                });
                OptionWheelLayout wheelLayout = picker.getWheelLayout();
                wheelLayout.setIndicatorEnabled(false);
                // Multiplying by scaledDensity turns 5 sp into pixels. For example, at a scaled
                // density of 3 the space is 15 px. The text size below converts 15 sp the same
                // way.
                wheelLayout.setItemSpace((int) (5 * view.getResources().getDisplayMetrics().scaledDensity));
                wheelLayout.setTextColor(Color.parseColor("#999999"));
                wheelLayout.setSelectedTextColor(Color.parseColor("#282828"));
                wheelLayout.setTextSize(15 * view.getResources().getDisplayMetrics().scaledDensity);
                wheelLayout.setSelectedTextBold(true);
                wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position, Object item) {
                        picker.getTitleView().setText(picker.getWheelView().formatItem(position));
                        zhiIdValue=""+zhiyes.get(position).getId();
                        shenfen.setText(zhiyes.get(position).getName());
                    }
                });
                picker.show();
                break;
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.rightWithIcon:
                // Saving is ignored until getInfo has loaded the profile. Without this check, the
                // empty starting values would be posted over the user's real profile.
                if (userInfoData != null) {
                    submit();
                }
                break;
            case R.id.shengaoLayout:
                showShenGao();
                break;
            case R.id.logoLayout:
                if (userInfoData == null) {
                    return;
                }
                // An avatar_audit value of "1" blocks changing the avatar and shows a message
                // instead. Any other value lets the picker open.
                if ("1".equals(userInfoData.getAvatar_audit())) {
                    showToast("当前头像审核中不能更换头像");
                    return;
                }
                if (userInfo != null) {
                    choosePic(0);
                }
                break;
            case R.id.wxLayout:
                // Opens the WeChat editor with the current value. onActivityResult case 3 reads
                // its "wx" extra back into wxValue and the view.
                EditWechatActivity.startByEdit(this, wxValue, 3);
                break;
            case R.id.biaoqianLayout:
                if (userInfo != null) {
                    // Passes the user's sex and the current comma-separated ids. onActivityResult
                    // case 4 reads the "names" and "values" lists that come back.
                    LabelsActivity.start(this, userInfo.getSex(),userLabelIds, 4);
                }
                break;
            case R.id.ageLayout:
                showAge();
                break;
            case R.id.nameLayout:
                // onActivityResult case 2 reads the "name" extra back into nickNameValue and the
                // name view.
                EditNickNameActivity.startByEdit(this, nickNameValue, 2);
                break;
            case R.id.cityLayout:
                TwoCityPicker    cityPicker=  new TwoCityPicker();
                cityPicker.initData(UpdateWomenInfoActivity.this);
                cityPicker.setListener(new TwoCityPicker.OnCityPickerClickListener() {
                    @Override
                    public void onSelect(String province, String city) {
                        addressValue=city;
                        UpdateWomenInfoActivity.this.city.setText(addressValue);

                    }
                });
                cityPicker.show(addressValue);
                break;
            case R.id.tizhongLayout:
                showTiZhong();
                break;
            case R.id.ganQingLayout:
                showhunlian();
                break;
        }
    }

    /**
     * Sends an empty parameter map. A null parse result is ignored, a code other than 1 shows the
     * server message, and code 1 fills both the views and the working copy.
     */
    private void getInfo() {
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
                        userInfo = userInfoData.getUser_info();
                        // The avatar URL is shown and also kept as avatarValue, so saving without
                        // a new upload sends the existing URL back.
                        Glide.with(UpdateWomenInfoActivity.this).load(userInfo.getAvatar()).into(logo);
                        avatarValue = userInfo.getAvatar();
                        name.setText(userInfo.getNickname());
                        nickNameValue=userInfo.getNickname();

                        // The view shows the age with the 岁 suffix, while ageValue keeps the bare
                        // number that showAge uses to pick its default row.
                        age.setText(userInfo.getAge() + "岁");
                        ageValue=userInfo.getAge();

                        city.setText(userInfo.getAddress());
                        addressValue=userInfo.getAddress();

                        shenfen.setText(userInfo.getZy_name());
                        // The view shows the identity name, but the working copy keeps the id,
                        // which is what submit sends as zhi_id.
                        zhiIdValue=userInfo.getUser_zhiye_id();

                        shengao.setText(userInfo.getHeight());
                        // Integer.parseInt expects plain integer text such as "165". That number
                        // becomes the default row in showShenGao, and weightValue plays the same
                        // part in showTiZhong.
                        heightValue =Integer.parseInt( userInfo.getHeight());

                        tizhong.setText(userInfo.getWeight());
                        weightValue =Integer.parseInt( userInfo.getWeight());

                        weixin.setText(userInfo.getWx());
                        wxValue=userInfo.getWx();

                        bq.setText(userInfo.getLabel());
                        // The view shows the label names, but the working copy keeps the
                        // comma-separated ids that submit sends.
                        userLabelIds=userInfo.getUser_label_ids();
                        // Codes "1" to "4" choose one of four labels in the same order as the list
                        // in showhunlian. Any other code leaves the view's text unchanged, but the
                        // raw code is still stored below.
                        switch (userInfo.getEmotional_status()) {
                            case "1":
                                ganqing.setText("单身");
                                break;
                            case "2":
                                ganqing.setText("恋爱中");
                                break;
                            case "3":
                                ganqing.setText("已婚");
                                break;
                            case "4":
                                ganqing.setText("离异");
                                break;
                        }
                        emotionalStatusValue=userInfo.getEmotional_status();

                        // Latitude comes from y_coordinates and longitude from x_coordinates.
                        // submit writes them back under the same keys, so the pairing is kept.
                        latValue =userInfo.getY_coordinates();
                        lngValue =userInfo.getX_coordinates();

                    }

                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends every field of the working copy, with the numbers turned into decimal strings. For
     * example, a heightValue of 165 is sent as "165". On code 1 the screen closes; any other code
     * shows the server message and the screen stays open.
     */
    private void submit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("nickname", nickNameValue);
        map.put("age",""+ ageValue);
        map.put("zhi_id", zhiIdValue);
        map.put("user_label_ids", userLabelIds);
        map.put("address", addressValue);
        map.put("wx", wxValue);
        map.put("avatar", avatarValue);
        map.put("weight", ""+weightValue);
        map.put("emotional_status", emotionalStatusValue);
        map.put("y_coordinates", ""+latValue);
        map.put("x_coordinates", ""+lngValue);
        map.put("height", ""+heightValue);
        ApiUtils.userGirlProfile(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                RegNvResponse response = JsonUtils.parseByGson(json, RegNvResponse.class);
                if (response != null) {
                    if (response.getCode() == 1) {
                        UpdateWomenInfoActivity.this.finish();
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
     * When camera and write-storage are both granted, the gallery opens at once. Otherwise all
     * three permissions are requested. RxPermissions' request emits a single boolean that is true
     * only when every requested permission is granted, so a partial grant only logs the result.
     */
    private void choosePic(int type) {
        RxPermissions rxPermission = new RxPermissions(UpdateWomenInfoActivity.this);
        if (rxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && rxPermission.isGranted(Manifest.permission.CAMERA)) {
            showCameraDialog();
        } else {
            rxPermission
                    .request(Manifest.permission.CAMERA
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                showCameraDialog();
                            }
                            Log.e("tag", "接受:" + granted);
                        }
                    });
        }
    }


    /**
     * Opens the gallery for images only. Multiple mode is capped at one pick, and compression is
     * on. The result comes back to onActivityResult with request code 1.
     */
    private void showCameraDialog() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)//多选
                .compress(true)
                .maxSelectNum(1)
                .minimumCompressSize(100)// 小于多少kb的图片，不压缩
                .forResult(1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Only the first selected image is uploaded: its compressed copy when the picker
                // made one, else its real path.
                List<LocalMedia> images1 = PictureSelector.obtainMultipleResult(data);
                if (data != null) {
                    LocalMedia media = images1.get(0);
                    upImg(media.isCompressed() ? media.getCompressPath() : media.getRealPath());
                }
                break;
            case 2://昵称
                // The returned nickname replaces both the working copy and the text shown. The new
                // value only reaches the server when the user saves.
                String name = data.getStringExtra("name");
                UpdateWomenInfoActivity.this.nickNameValue=name;
                this.name.setText(name);
                break;
            case 3://微信号
                Log.e("tag", "data:" + data);
                String wx = data.getStringExtra("wx");
                wxValue=wx;
                this.weixin.setText(wx);
                break;
            case 4://标签
                // names and values are parallel lists. Position i in values is the id, and
                // position i in names is that id's label.
                List<String> names = data.getStringArrayListExtra("names");
                List<String> values = data.getStringArrayListExtra("values");
                // An empty selection clears the ids. The label text is only rewritten when at
                // least one label came back.
                if (values.isEmpty()) {
                    userLabelIds="";
                } else {
                    userLabelIds="";
                    StringBuffer idsText = new StringBuffer();
                    StringBuffer namesText = new StringBuffer();
                    // Joins with commas and no trailing comma. For example, values ["3","7"] with
                    // names ["A","B"] give ids "3,7" and text "A,B".
                    for (int i = 0; i < values.size(); i++) {
                        if (i == values.size() - 1) {
                            idsText.append(values.get(i));
                            namesText.append(names.get(i));
                        } else {
                            idsText.append(values.get(i) + ",");
                            namesText.append(names.get(i) + ",");
                        }
                    }
                    userLabelIds=idsText.toString();
                    this.bq.setText(namesText.toString());
                }
                break;
        }


    }

    /**
     * Shows the loading dialog and uploads the file tagged with type "avatar". The response body
     * is parsed from the data argument, not from json. On code 1 the full URL becomes avatarValue
     * and is shown in the logo. The server profile only changes when submit runs.
     */
    private void upImg(String path) {
        Log.e("tag", "path:" + path);
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "avatar");
        ApiUtils.upLoadPic(new File(path), map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // The dialog is hidden here and again in onFinish, so it is closed both on success
                // and on whatever path leads to onFinish.
                hideLoadingDialog();
                Log.e("tag", "data" + data);
                if (!TextUtils.isEmpty(data)) {
                    UploadPicBean bean = JsonUtils.parseByGson(data, UploadPicBean.class);
                    if (bean != null) {
                        if (bean.getCode() != 1) {
                            showToast(bean.getMsg());
                        } else {
                            UploadPicBean.DataDTO dataDTO = bean.getData();
                            Log.e("tag", "path:" + path);
                            avatarValue=dataDTO.getFullurl();
                            RequestOptions requestOptions = new RequestOptions();
                            Glide.with(UpdateWomenInfoActivity.this)
                                    .load(avatarValue)
                                    .apply(requestOptions)
                                    .into(logo);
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
     * Offers the ages 18 to 98, because the loop stops before 99. The default row is the stored
     * age minus 18, so an age of 25 selects row 7. An age outside that range leaves row 0 (18).
     */
    private void showAge(){
        List<String> ages= new ArrayList<>();
        int index=0;
        for (int i=18;i<99;i++){
            ages.add(String.valueOf(i)+"岁");
            if (i== ageValue){
                index=i-18;
            }
        }
        OptionPicker picker = new OptionPicker(UpdateWomenInfoActivity.this);
        picker.setTitle("请选择你的年龄");
        picker.setBodyWidth(300);
        picker.setBodyHeight(180);
        picker.setData(ages);
        picker.setDefaultPosition(index);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // The item is the displayed text, so the 岁 suffix is stripped before parsing. For
                // example, "25岁" stores 25.
                String ageStr = (String) item;
                ageValue=Integer.parseInt(ageStr.replaceAll("岁", ""));
                age.setText(ageStr);
            }
        });
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setItemSpace((int) (5 * getResources().getDisplayMetrics().scaledDensity));
        wheelLayout.setTextColor(Color.parseColor("#999999"));
        wheelLayout.setSelectedTextColor(Color.parseColor("#282828"));
        wheelLayout.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                String ageStr = (String) item;
                ageValue=Integer.parseInt(ageStr.replaceAll("岁", ""));
                age.setText(ageStr);
            }
        });
        picker.show();
    }
    /**
     * Asks for the identity options with sex "1". On success the list is cleared before the new
     * options are added, so a repeated call does not leave duplicates.
     */
    private void getZy() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sex", "" + 1);
        ApiUtils.apiUserZhiye(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ZhiYeResponse response = JsonUtils.parseByGson(json, ZhiYeResponse.class);
                if (response != null) {
                    if (response.getCode() != 1) {
                        showToast(response.getMsg());
                    } else {
                        zhiyes .clear();
                        zhiyes .addAll(response.getData().getData());
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * Offers 130 to 189 cm. The default row is heightValue minus 130, so 165 selects row 35. A
     * height outside that range leaves row 0.
     */
    private void showShenGao(){
        List<String> heights= new ArrayList<>();
        int index=0;
        for (int i=130;i<190;i++){
            heights.add(String.valueOf(i)+"cm");
            if (i== heightValue){
                index=i-130;
            }
        }
        OptionPicker picker = new OptionPicker(UpdateWomenInfoActivity.this);
        picker.setTitle("请选择你的身高");
        picker.setBodyWidth(300);
        picker.setBodyHeight(180);
        picker.setData(heights);
        picker.setDefaultPosition(index);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // The "cm" suffix is removed before parsing. For example, "165cm" stores 165.
                String heightStr = (String) item;
                heightValue=Integer.parseInt(heightStr.replaceAll("cm", ""));
                shengao.setText(heightStr);
            }
        });
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setItemSpace((int) (5 * getResources().getDisplayMetrics().scaledDensity));
        wheelLayout.setTextColor(Color.parseColor("#999999"));
        wheelLayout.setSelectedTextColor(Color.parseColor("#282828"));
        wheelLayout.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                String heightStr = (String) item;
                heightValue=Integer.parseInt(heightStr.replaceAll("cm", ""));
                shengao.setText(heightStr);
            }
        });
        picker.show();
    }
    /**
     * Offers 40 to 99 kg. The default row is weightValue minus 40, so 55 selects row 15. A weight
     * outside that range leaves row 0.
     */
    private void showTiZhong(){
        List<String> weights= new ArrayList<>();
        int index=0;
        for (int i=40;i<100;i++){
            weights.add(String.valueOf(i)+"kg");
            if (i== weightValue){
                index=i-40;
            }
        }
        OptionPicker picker = new OptionPicker(UpdateWomenInfoActivity.this);
        picker.setTitle("请选择你的体重");
        picker.setBodyWidth(300);
        picker.setBodyHeight(180);
        picker.setData(weights);
        picker.setDefaultPosition(index);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // The "kg" suffix is removed before parsing. For example, "55kg" stores 55.
                String weightStr = (String) item;
                weightValue=Integer.parseInt(weightStr.replaceAll("kg", ""));
                tizhong.setText(weightStr);
            }
        });
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setItemSpace((int) (5 * getResources().getDisplayMetrics().scaledDensity));
        wheelLayout.setTextColor(Color.parseColor("#999999"));
        wheelLayout.setSelectedTextColor(Color.parseColor("#282828"));
        wheelLayout.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                String weightStr = (String) item;
                weightValue=Integer.parseInt(weightStr.replaceAll("kg", ""));
                tizhong.setText(weightStr);
            }
        });
        picker.show();
    }
    /**
     * The order of these four labels must match the code switch in getInfo, because a row's
     * position plus one is the status code that gets stored and sent.
     */
    private void showhunlian() {
        List<String> stateList = new ArrayList<>();
        stateList.add("单身");
        stateList.add("恋爱中");
        stateList.add("已婚");
        stateList.add("离异");
        OptionPicker picker = new OptionPicker(UpdateWomenInfoActivity.this);
        picker.setTitle("请选择情感状态");
        picker.setBodyWidth(300);
        picker.setBodyHeight(180);
        picker.setData(stateList);
        // Codes 1 to 4 map to positions 0 to 3, e.g. "3" selects position 2. Until getInfo has
        // stored a value it is empty, which counts as -1.
        int indexTemp = "".equals(emotionalStatusValue) ? -1 : Integer.parseInt(emotionalStatusValue);
        if (indexTemp != -1) {
            picker.setDefaultPosition(indexTemp - 1);
        }
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int index, Object item) {
                // status codes start at 1
                emotionalStatusValue= (index + 1)+"";
                ganqing.setText(stateList.get(index));
            }
        });
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setItemSpace((int) (5 * getResources().getDisplayMetrics().scaledDensity));
        wheelLayout.setTextColor(Color.parseColor("#999999"));
        wheelLayout.setSelectedTextColor(Color.parseColor("#282828"));
        wheelLayout.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int index, Object item) {
                // Repeats the confirm handler while the wheel moves. For example, row 1 stores the
                // code "2" and shows the second label.
                emotionalStatusValue= (index + 1)+"";
                ganqing.setText(stateList.get(index));
            }
        });
        picker.show();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_women_info;
    }
}
