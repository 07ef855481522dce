/*
 * Runs the face-liveness capture screen and turns its result into a compressed photo on disk. When
 * the base screen reports a finished, successful check, getBestImage sorts the captured images by
 * a score embedded in each map key. It decodes the highest-scored source image from Base64 and
 * writes it as a full-quality JPEG under AppConfig.PHOTO_PATH. That file is recompressed, and the
 * compressed path goes to FaceResultActivity together with the isLogin flag before this screen
 * closes. The isLogin value comes in as an intent extra set by start and read back in onCreate.
 */
package com.peltanix.jianyue.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.nanchen.compresshelper.CompressHelper;
import com.peltanix.jianyue.MainActivity;
import com.peltanix.jianyue.config.AppConfig;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.UploadPicBean;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.dralero.common_base.utils.AppManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FaceLiveActivity extends FaceLivenessActivity {

    /**
     * Set once in onCreate from the intent and passed on to FaceResultActivity; in uploadPic it
     * decides whether every activity is cleared and MainActivity is opened, or this screen alone
     * is closed.
     */
    boolean isLogin = false;

    /**
     * The extra key "isLogin" must match the one onCreate reads, or the flag silently falls back
     * to false.
     */
    public static void start(Context mContext, boolean isLogin){
        Intent intent = new Intent(mContext, FaceLiveActivity.class);
        intent.putExtra("isLogin",isLogin);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // False when the activity was started without the extra.
        isLogin = getIntent().getBooleanExtra("isLogin", false);
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap,
                                     int currentLivenessCount) {
        // The base handling runs first; the image branch then needs both an OK status and the
        // inherited mIsCompletion flag, so an OK status alone does nothing.
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLivenessCount);
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(base64ImageCropMap,base64ImageSrcMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // On a reminder timeout the background view is shown if the base class created it,
            // then showMessageDialog pauses the screen.
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            showMessageDialog();
        }
    }

    /**
     * Works on copies of the entry sets, so the SDK's maps keep their order; only a non-empty
     * source map leads to a saved file and a move to the result screen.
     */
    private void getBestImage(HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap){
        if (null!=base64ImageCropMap&& base64ImageCropMap.size() > 0) {
            // 按键名第三段的数值降序排序
            ArrayList<Map.Entry<String, ImageInfo>> listCrop = new ArrayList<Map.Entry<String, ImageInfo>>(base64ImageCropMap.entrySet());
            Collections.sort(listCrop, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    // Each key is split on "_" and its third part parsed as a float, so a key with
                    // fewer than three parts throws ArrayIndexOutOfBoundsException and a
                    // non-numeric part throws NumberFormatException. Example: o1 "x_y_0.91", o2
                    // "x_y_0.87" gives 0.87 compared to 0.91, which is -1, so o1 sorts first.
                    String[] file1 = o1.getKey().split("_");
                    String score1 = file1[2];
                    String[] file2 = o2.getKey().split("_");
                    String score2 = file2[2];

                    // Comparing score2 to score1 gives descending order, so index 0 holds the
                    // largest value.
                    return Float.valueOf(score2).compareTo(Float.valueOf(score1));
                }

            });
        }
        // When the source map is null or empty nothing is saved and the activity stays open.
        if (null!=base64ImageSrcMap&& base64ImageSrcMap.size() > 0) {
            // 按键名第三段的数值降序排序
            ArrayList<Map.Entry<String, ImageInfo>> listSrc = new ArrayList<Map.Entry<String, ImageInfo>>(base64ImageSrcMap.entrySet());
            Collections.sort(listSrc, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String[] file1 = o1.getKey().split("_");
                    String score1 = file1[2];
                    String[] file2 = o2.getKey().split("_");
                    String score2 = file2[2];

                    return Float.valueOf(score2).compareTo(Float.valueOf(score1));
                }

            });

            // After the descending sort, index 0 is the source image with the highest key score.
            Bitmap bitmap = base64ToBitmap(listSrc.get(0).getValue().getBase64());


            // A full-quality JPEG is written first, and the compress step reads that file. When
            // it can't be written, the user is told and stays on this screen.
            String savedPath = saveImageToGallery(this, bitmap);
            // saveImageToGallery returns an empty string only when writing the JPEG threw, because
            // imgPath is set after the stream is closed.
            if ("".equals(savedPath)) {
                ToastUtils.shortToast(this, "图片保存失败");
                return;
            }

            //压缩
            String compressedPath = compress("" + System.currentTimeMillis(), new File(savedPath));
            FaceResultActivity.start(isLogin,compressedPath);
            // Closing here means Back on the result screen does not return to the camera; its
            // retake button starts a new FaceLiveActivity instead.
            finish();
        }
    }


    /**
     * Uploads the file with type "face". A code of 1 passes the returned full URL to uploadPic,
     * any other code shows the server message, and an empty or unparsable body does nothing.
     */
    private void submitPic(String path) {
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
                            ToastUtils.shortToast(FaceLiveActivity.this,uploadPicBean.getMsg());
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
     * Sends the uploaded URL as "imageA" to the certification call. On code 1 a login flow clears
     * every activity tracked by AppManager and starts MainActivity; otherwise only this screen
     * closes.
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
                            ToastUtils.shortToast(FaceLiveActivity.this,actionResponse.getMsg());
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

    private static Bitmap base64ToBitmap(String base64Data) {
        // 2 = NO_WRAP
        byte[] bytes = Base64Utils.decode(base64Data, 2);
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Writes a JPEG at quality 90 into PHOTO_PATH with the given name and returns the new file's
     * path; the input file is left in place.
     */
    private String compress(String fileName, File mSaveImageFile){
        String fileDirPath = AppConfig.PHOTO_PATH;
        File saveBitmapFile =  new CompressHelper.Builder(this)
                .setQuality(90)
                .setFileName(fileName) // 设置你需要修改的文件名
                .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                .setDestinationDirectoryPath(fileDirPath)
                .build()
                .compressToFile(mSaveImageFile);
        return saveBitmapFile.getPath();
    }

    private void showMessageDialog(){
        onPause();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 保存图片文件
     */
    public static String saveImageToGallery(Activity activity, Bitmap image) {

        // Stays empty unless the write and close succeed, which is the failure signal getBestImage
        // checks.
        String imgPath = "";
        long dateTaken = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // Names have one-second resolution, so two saves within the same second resolve to the
        // same file and the later one overwrites it.
        String photoName = dateFormat.format(new Date(dateTaken));
        String filePath = createImagePath(photoName);
        // 保存图片
        File saveFile = new File(filePath);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(saveFile);
            // Quality 100 keeps full detail here; the size reduction is left to compress.
            image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            imgPath = saveFile.getAbsolutePath();
            // 通知系统图库更新
            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(saveFile.getPath()))));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return imgPath;
    }


    /**
     * 根据图片名称生成图片路径
     */
    public static String createImagePath(String dateTaken) {
        // Creates the photo folder when it is missing and returns PHOTO_PATH plus the name with
        // ".jpg" appended, for example "name" becomes PHOTO_PATH/name.jpg.
        final String imageDir = AppConfig.PHOTO_PATH;
        File file = new File(imageDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        File tempFile = (!TextUtils.isEmpty(dateTaken)) ? new File(imageDir, dateTaken + ".jpg") : null;
        return tempFile.getAbsolutePath();
    }
}
