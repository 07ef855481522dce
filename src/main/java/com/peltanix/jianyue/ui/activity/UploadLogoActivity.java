/*
 * Lets the user fill four image slots and carries the resulting URLs forward. Tapping a slot
 * stores its index in currentPosition and opens a one-image gallery picker. onActivityResult hands
 * the picked file to upImg, which uploads it. A response with code 1 puts the returned full URL
 * into the matching url field and loads it into that slot's ImageView with Glide. The next button
 * packs url1 to url4 into a RegNvBean for EditNickNameActivity.start; slots never uploaded stay as
 * empty strings. currentPosition is the shared state linking the tap, the picker result and the
 * upload callback.
 */
package com.peltanix.jianyue.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundFrameLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.RegNvBean;
import com.peltanix.jianyue.models.response.UploadPicBean;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.utils.GlideEngine;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.JsonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class UploadLogoActivity extends BaseActivity {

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
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.layout1)
    RoundFrameLayout layout1;
    @BindView(R.id.pic2)
    ImageView pic2;
    @BindView(R.id.layout2)
    RoundFrameLayout layout2;
    @BindView(R.id.pic3)
    ImageView pic3;
    @BindView(R.id.layout3)
    RoundFrameLayout layout3;
    @BindView(R.id.pic4)
    ImageView pic4;
    @BindView(R.id.layout4)
    RoundFrameLayout layout4;
    @BindView(R.id.next)
    Button next;

    /**
     * Index 0 to 3 of the slot tapped last. choosePic sets it. upImg reads it twice: when choosing
     * the upload type, and again inside the response callback to pick which url field and
     * ImageView to update.
     */
    private int currentPosition = 0;
    /**
     * url1 to url4 hold the server's full URLs for slots 0 to 3. They start as "" and are set only
     * on a successful upload, so unfilled slots reach RegNvBean as empty strings.
     */
    private String url1 = "";
    private String url2 = "";
    private String url3 = "";
    private String url4 = "";

    /**
     * Navigates through ARouter to the path returned by ARouterPath.getUploadLogoActivity(), with
     * no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getUploadLogoActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_logo;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
    }

    /**
     * Sets a white header background, shows the back button with the gray icon and sets the page
     * title.
     */
    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("上传头像");
    }

    /**
     * Single click handler for six views. backLayout leaves through backToActivity. layout1 to
     * layout4 map to slot indexes 0 to 3. next builds the bean.
     */
    @OnClick({R.id.backLayout, R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.layout1:
                choosePic(0);
                break;
            case R.id.layout2:
                choosePic(1);
                break;
            case R.id.layout3:
                choosePic(2);
                break;
            case R.id.layout4:
                choosePic(3);
                break;
            case R.id.next:
                Log.e("tag", url1);
                Log.e("tag", url2);
                Log.e("tag", url3);
                Log.e("tag", url4);
                // Slots map in order to logo1 to logo4. No slot is required, so tapping next with
                // nothing uploaded passes four empty strings.
                RegNvBean bean = new RegNvBean();
                bean.setLogo1(url1);
                bean.setLogo2(url2);
                bean.setLogo3(url3);
                bean.setLogo4(url4);
                EditNickNameActivity.start(bean);
                break;
        }
    }

    /**
     * The slot index must be saved before the picker opens, because the picker's result comes back
     * later in onActivityResult without saying which slot asked for it.
     */
    private void choosePic(int position) {
        this.currentPosition = position;
        showCameraDialog();
    }

    /**
     * Opens an image-only gallery with a Glide engine. It uses multiple-selection mode but caps
     * the count at one, and turns on compression with minimumCompressSize(100). The result comes
     * back under request code 1, the only code onActivityResult handles.
     */
    public void showCameraDialog() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .compress(true)
                .maxSelectNum(1)
                .minimumCompressSize(100)
                .forResult(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data there is nothing to read, so no upload starts and currentPosition
        // keeps its last value.
        if (data == null) return;
        List<LocalMedia> localMediaList;
        if (requestCode == 1 && null != data) {
            // obtainMultipleResult returns the picked items; only index 0 is read below.
            localMediaList = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used. The picker allows only one selection; its compressed
            // copy is uploaded when the picker made one.
            LocalMedia media = localMediaList.get(0);
            upImg(media.isCompressed() ? media.getCompressPath() : media.getRealPath());
        }
    }

    /**
     * Shows the loading dialog and posts the file with a "type" form field. Slot 0 is sent as
     * "avatar" and slots 1 to 3 as "album". Example: currentPosition 2 sends "album"; on success
     * the URL goes to url3 and is shown in pic3.
     */
    private void upImg(String path) {
        Log.e("tag", "path:" + path);
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        if (currentPosition == 0) {
            map.put("type", "avatar");
        } else {
            map.put("type", "album");
        }
        // onSuccess hides the dialog first, then parses the data argument (not json) into
        // UploadPicBean with Gson. Empty data or a null parse result returns with no message.
        ApiUtils.upLoadPic(new File(path), map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                hideLoadingDialog();
                Log.e("tag", "data" + data);
                if (TextUtils.isEmpty(data)) return;
                UploadPicBean bean = JsonUtils.parseByGson(data, UploadPicBean.class);
                if (bean == null) return;
                // Any code other than 1 is treated as failure: the server's msg is shown as a
                // toast and no slot changes.
                if (bean.getCode() != 1) {
                    showToast(bean.getMsg());
                } else {
                    UploadPicBean.DataDTO dataDTO = bean.getData();

                    Log.e("tag", "path:" + path);
                    // currentPosition is read when the response arrives. Each case writes one url
                    // field and loads that same URL into the matching ImageView with default
                    // RequestOptions.
                    switch (currentPosition) {
                        case 0:
                            url1 = dataDTO.getFullurl();
                            Glide.with(UploadLogoActivity.this).load(url1).apply(new RequestOptions()).into(pic);
                            break;
                        case 1:
                            url2 = dataDTO.getFullurl();
                            Glide.with(UploadLogoActivity.this).load(url2).apply(new RequestOptions()).into(pic2);
                            break;
                        case 2:
                            url3 = dataDTO.getFullurl();
                            Glide.with(UploadLogoActivity.this).load(url3).apply(new RequestOptions()).into(pic3);
                            break;
                        case 3:
                            url4 = dataDTO.getFullurl();
                            Glide.with(UploadLogoActivity.this).load(url4).apply(new RequestOptions()).into(pic4);
                            break;
                    }
                }
            }

            // Hides the loading dialog here too, so closing it does not depend on onSuccess being
            // invoked.
            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }
}
