/*
 * Shows the face photo captured by FaceLiveActivity and lets the user retake it or submit it.
 * ARouter carries path and isLogin in, and doWork injects them before it binds the views.
 * Submitting uploads the file, sends the returned URL to certification and then closes, clearing
 * the whole task in the login case.
 */
package com.peltanix.jianyue.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.MainActivity;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.UploadPicBean;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.AppManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.ToastUtils;
import com.dralero.common_base.view.custom.image.CircleImageView;

import java.io.File;
import java.util.HashMap;

public class FaceResultActivity extends BaseActivity {
    /**
     * Both fields are package-visible so the generated ARouter injector can assign them; they hold
     * defaults until inject runs.
     */
    boolean isLogin;
    String path;
    private ImageView mLivenessClose;
    private CircleImageView mLogo;
    private Button mBtn1;
    private Button mBtn2;

    /**
     * The extra keys "isLogin" and "path" are the ones the injector reads.
     */
    public static void start(boolean isLogin,String path){
        ARouter.getInstance().build(ARouterPath.getFaceResultActivity())
                .withBoolean("isLogin",isLogin).withString("path",path)
                .navigation();
    }
    @Override
    public void doWork() {
        super.doWork();
        // Must run before path or isLogin is read, otherwise both keep their defaults and the
        // preview is skipped.
        ARouter.getInstance().inject(this);
        mLivenessClose = findViewById(R.id.liveness_close);
        mLogo = findViewById(R.id.logo);
        mBtn1 = findViewById(R.id.btn1);
        mBtn2 = findViewById(R.id.btn2);
        mLivenessClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // With no path the avatar view keeps whatever the layout shows.
        if (path!=null){
            File file = new File(path);
            Glide.with(this).load(file).into(mLogo);
        }

        mBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new capture with the same isLogin flag and closes this result screen.
                FaceLiveActivity.start(FaceResultActivity.this,isLogin);
                finish();
            }
        });

        mBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPic();
            }
        });
    }

    /**
     * Uses the injected path, so it relies on inject having run in doWork.
     */
    private void submitPic() {
        //向服务器提交图片
        HashMap<String,String> map = new HashMap<>();
        map.put("type","face");
        ApiUtils.upLoadPic(new File(path),map,new AbsPostJsonStringCb(){
            @Override
            public void onSuccess(String json, String data) {
                if (!TextUtils.isEmpty(data)){
                    UploadPicBean uploadPicBean  = JsonUtils.parseByGson(data, UploadPicBean.class);
                    if (uploadPicBean!=null){
                        if (uploadPicBean.getCode()!=1){
                            ToastUtils.shortToast(FaceResultActivity.this,uploadPicBean.getMsg());
                        }else {
                            String fullurl = uploadPicBean.getData().getFullurl();
                            uploadPic(fullurl);
                        }
                    }
                }

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * On code 1 a login flow finishes every activity tracked by AppManager and starts
     * MainActivity; otherwise just this screen closes. Non-1 codes show the server message.
     */
    private void uploadPic(String url){
        HashMap<String,String> map = new HashMap<>();
        map.put("imageA",url);
        ApiUtils.certification(map,new AbsPostJsonStringCb(){
            @Override
            public void onSuccess(String json, String data) {
                if (!TextUtils.isEmpty(data)){
                    ActionResponse actionResponse = JsonUtils.parseByGson(data, ActionResponse.class);
                    if (actionResponse!=null){
                        if (actionResponse.getCode()!=1){
                            ToastUtils.shortToast(FaceResultActivity.this,actionResponse.getMsg());
                        }else {
                            if (isLogin){
                                AppManager.getAppManager().finishAllActivity();
                                MainActivity.start();
                                finish();
                            }else {
                                finish();
                            }

                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_result;
    }
}
