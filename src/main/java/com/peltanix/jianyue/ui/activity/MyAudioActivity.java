/*
 * Shows the user's single saved voice clip and lets them play it, delete it in edit mode, or
 * record and upload a new one. doWork sets up the title bar, prepares the shared recorder and
 * fetches the current clip; getMyAudio fills the play area, status and duration, and runs again
 * after each successful add or delete. Recording goes through a permission request, then a dialog
 * whose start and stop buttons drive the recorder, whose time callback feeds currentTime.
 * Confirming uploads the file at currentPath, then registers the returned URL with that duration.
 * At most one MediaPlayer is held in mediaPlayer, freed by release before any click is handled and
 * on destroy.
 */
package com.peltanix.jianyue.ui.activity;

import android.Manifest;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.config.AppConfig;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.MyAudioResponse;
import com.peltanix.jianyue.models.response.UploadPicBean;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.ui.dialog.UploadAudioDialog;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;

/**
 * 我的音频
 */
public class MyAudioActivity extends BaseActivity {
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
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.audioLayout)
    LinearLayout audioLayout;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.status)
    RoundTextView status;
    @BindView(R.id.uploadAudio)
    RoundLinearLayout uploadAudio;

    /**
     * Set only by showUploadDialog; the time callback checks that it is non-null and showing
     * before pushing elapsed time to it.
     */
    private UploadAudioDialog dialog;
    private IdealRecorder idealRecorder;
    /**
     * Latest elapsed recording time in milliseconds from the recorder callback; addToPath turns it
     * into whole seconds.
     */
    private long currentTime;
    /**
     * Output file of the most recent recorder setup; it is rewritten each time record runs and is
     * read by the dialog's confirm button as the file to upload.
     */
    private String currentPath = "";
    /**
     * -1 means no clip id has been loaded yet; deleteAudio sends nothing while the field holds
     * that value.
     */
    private int myAudioId = -1;
    /**
     * Remote URL of the saved clip, filled by getMyAudio; the play area only starts playback while
     * it is non-empty.
     */
    private String audioUrl="";

    /**
     * Opens this screen through its router path, so callers need no Context.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMyAudioActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_audio;
    }

    /**
     * Order matters: views are configured first, the recorder is prepared before any dialog can
     * start it, and the network fetch comes last because its callback updates the already
     * configured views.
     */
    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        record();
        getMyAudio();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        back.setImageResource(R.mipmap.icon_gray_back);
        backLayout.setVisibility(View.VISIBLE);
        title.setText("我的音频");
        close.setVisibility(View.GONE);
        rightWithIcon.setVisibility(View.VISIBLE);
        rightWithIcon.setText("编辑");
        // The right-hand button toggles edit mode, showing or hiding the delete icon and switching
        // its label between the two texts set here.
        rightWithIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode only applies while a clip is displayed; with the play area hidden, the
                // click does nothing.
                if (audioLayout.getVisibility() == View.VISIBLE) {
                    if (close.getVisibility() == View.VISIBLE) {
                        close.setVisibility(View.GONE);
                        rightWithIcon.setText("编辑");
                    } else {
                        close.setVisibility(View.VISIBLE);
                        rightWithIcon.setText("完成");
                    }
                    // The listener is reattached on every toggle, which has the same effect as
                    // setting it once.
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteAudio();
                        }
                    });

                }

            }
        });
    }


    /**
     * 初始化录音
     */
    private void record() {
        //获取单例录音机对象
        idealRecorder = IdealRecorder.getInstance();
        //设置录音输出文件
        idealRecorder.setRecordFilePath(getSaveFilePath());

        //设置录音参数
        IdealRecorder.RecordConfig config = new IdealRecorder.RecordConfig();
        // Records mono 16-bit PCM from the microphone at 16000 Hz; with the 60000 ms cap, one
        // recording holds at most 16000 × 60 = 960000 samples.
        config.setChannelConfig(AudioFormat.CHANNEL_IN_MONO);
        config.setAudioSource(MediaRecorder.AudioSource.MIC);
        config.setAudioFormat(AudioFormat.ENCODING_PCM_16BIT);
        config.setSampleRate(16000);
        // Recording stops on its own after 60000 ms, and volume callbacks arrive every 200 ms.
        idealRecorder.setRecordConfig(config)
                //设置最大录音时长（单位：毫秒）
                .setMaxRecordTime(60000)
                //设置获取音量间隔（单位：毫秒）
                .setVolumeInterval(200);
        //设置状态监听
        idealRecorder.setStatusListener(new StatusListener() {
            @Override
            public void onStartRecording() {
                super.onStartRecording();
                Log.e("tag", "onStartRecording");
            }

            @Override
            public void onRecorderTime(long time) {
                super.onRecorderTime(time);
                Log.e("tag", time + "时间");
                // The dialog may not exist yet or may have been dismissed, so the time is only
                // pushed while it is showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.updateTime(time);
                }
                // Overwritten on each tick, so after stop it holds the final length; for example,
                // 12345 ms is later sent by addToPath as "12".
                currentTime = time;
            }

            @Override
            public void onRecordData(short[] data, int length) {
                super.onRecordData(data, length);
                Log.e("tag", "onRecordData");
            }

            @Override
            public void onRecordDataOnWorkerThread(short[] data, int length) {
                super.onRecordDataOnWorkerThread(data, length);
                Log.e("tag", "onRecordDataOnWorkerThread");
            }

            @Override
            public void onVoiceVolume(int volume) {
                super.onVoiceVolume(volume);
                Log.e("tag", "onVoiceVolume");
            }

            @Override
            public void onRecordError(int code, String errorMsg) {
                super.onRecordError(code, errorMsg);
                Log.e("tag", "onRecordError");
            }

            @Override
            public void onFileSaveFailed(String error) {
                super.onFileSaveFailed(error);
                Log.e("tag", "onFileSaveFailed" + error);
        }

            @Override
            public void onFileSaveSuccess(String filePath) {
                super.onFileSaveSuccess(filePath);
                Log.e("tag", "onFileSaveSuccess");
                uploadFile(filePath);
            }

            @Override
            public void onStopRecording() {
                super.onStopRecording();
                Log.e("tag", "onStopRecording");
            }

            @Override
            public void onRecordedAllData(byte[] allData) {
                super.onRecordedAllData(allData);
                Log.e("tag", "onRecordedAllData");
            }
        });
    }

    /**
     * 获取保存文件的地址
     *
     * @return 文件地址
     */
    private String getSaveFilePath() {
        // The name comes from the current time in milliseconds, so each call yields a new file
        // rather than overwriting the previous recording.
        currentPath = AppConfig.AUDIO_PATH + System.currentTimeMillis() + ".mp3";
        return currentPath;
    }

    /**
     * One handler serves the back area, the play area and the upload button, telling them apart by
     * view id.
     */
    @OnClick({R.id.backLayout, R.id.audioLayout, R.id.uploadAudio})
    public void onClick(View view) {
        // Any playing clip is stopped and freed first, so leaving, replaying or recording never
        // leaves an earlier player running; tapping the play area therefore restarts playback from
        // the beginning.
        release();
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.audioLayout:
                if (!"".equals(audioUrl) && audioUrl != null) {
                    // Creates a new player for each tap; the previous one was already released
                    // above.
                    mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(audioUrl);
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                        // Prepared off the main thread; playback starts once the source is ready.
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The partly set-up player is freed and the field cleared at once, rather
                        // than waiting for the next click or onDestroy.
                        release();
                        showToast("播放失败");
                    }
                }

                break;
            case R.id.uploadAudio:
                final RxPermissions rxPermissions = new RxPermissions(MyAudioActivity.this);
                // The consumer receives one combined result for all three permissions; any refusal
                // only shows a toast and no dialog opens.
                rxPermissions
                        .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    showUploadDialog();
                                } else {
                                    showToast("请同意权限");
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Holds at most one player; every path that replaces or abandons it goes through release.
     */
    MediaPlayer mediaPlayer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player so audio does not keep playing after the screen is gone, and stops a
        // recording so the shared recorder no longer reports to this screen.
        release();
        // The recorder is a process-wide singleton, so stopping it and clearing its listener keeps
        // a recording from running on and calling back into this destroyed activity.
        if (idealRecorder != null) {
            idealRecorder.stop();
            idealRecorder.setStatusListener(null);
        }
    }

    /**
     * Does nothing when no player exists, so it can run before every click and again on destroy.
     */
    private void release() {
        if (mediaPlayer!=null){
            if (mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer =null;
        }
    }

    private void uploadFile(String path) {

    }

    /**
     * The dialog's buttons drive the recorder: start, stop, and confirm to upload what was
     * recorded.
     */
    private void showUploadDialog() {
        dialog = UploadAudioDialog.show(this, new UploadAudioDialog.OnDialogClickListener() {

            @Override
            public void start() {
                // Rebuilding the setup before each start gives every take a fresh file path in
                // currentPath and reapplies the configuration and listener.
                record();
                idealRecorder.start();
            }

            @Override
            public void stop() {
                idealRecorder.stop();
            }

            @Override
            public void sure() {
                // Uploads whichever file the last start wrote, as recorded in currentPath.
                submitAudio(currentPath);
            }

            @Override
            public void retry() {

            }
        });
    }

    /**
     * First step of saving: uploads the raw file with type "mp3". Only a response code of 1 moves
     * on to addToPath with the returned full URL; any other code shows the server's message.
     */
    private void submitAudio(String path) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "mp3");
        ApiUtils.upLoadVideo(new File(path), map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                hideLoadingDialog();
                if (!TextUtils.isEmpty(data)) {
                    UploadPicBean bean = JsonUtils.parseByGson(data, UploadPicBean.class);
                    if (bean != null) {
                        if (bean.getCode() == 1) {
                            addToPath(bean.getData().getFullurl());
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
     * Second step: registers the uploaded file's URL together with its length, then reloads the
     * clip so the screen shows the new one.
     */
    private void addToPath(String fullurl) {
        showLoadingDialog();
        HashMap hashMap = new HashMap();
        hashMap.put("image", fullurl);
        // Integer division truncates to whole seconds; for example, a currentTime of 59999 becomes
        // "59".
        hashMap.put("seconds", currentTime / 1000 + "");
        ApiUtils.addAudio(hashMap, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                hideLoadingDialog();
                if (!TextUtils.isEmpty(data)) {
                    ActionResponse actionResponse = JsonUtils.parseByGson(data, ActionResponse.class);
                    if (actionResponse!=null){
                        if (actionResponse.getCode()!=1){
                            ToastUtils.shortToast(MyAudioActivity.this,actionResponse.getMsg());
                        }else {
                            // Refreshes from the server instead of updating locally, so the status
                            // and duration shown come from the server's record.
                            getMyAudio();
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
     * Loads the user's clip and sets the play area from it. A code of 1 with data shows the clip,
     * and a code of 1 without data hides it. Any other code only shows the message and leaves the
     * views as they were.
     */
    private void getMyAudio() {
        HashMap map=new HashMap();
        ApiUtils.getMyAudio(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String dataJson) {
                if (!TextUtils.isEmpty(dataJson)){
                    MyAudioResponse myAudioResponse = JsonUtils.parseByGson(dataJson, MyAudioResponse.class);
                    if (myAudioResponse!=null){
                        if (myAudioResponse.getCode()!=1){
                            ToastUtils.shortToast(MyAudioActivity.this,myAudioResponse.getMsg());
                        }else {
                            MyAudioResponse.DataBean data = myAudioResponse.getData();
                            if (data!=null){
                                MyAudioResponse.DataBean.InfoBean infoBean = data.getInfo();
                                // Remembered so that deleteAudio has an id to send; until this
                                // runs the value stays -1.
                                myAudioId = infoBean.getId();
                                // An audit value of 1 shows the in-review status; any other value
                                // shows the passed status.
                                if (infoBean.getAudit()==1){
                                    status.setText("审核中");
                                }else {
                                    status.setText("已通过");
                                }
                                // Duration is shown as the server's seconds value followed by "S";
                                // for example, 12 becomes "12S".
                                time.setText(infoBean.getSeconds()+"S");
                                // Stored for the play area, which streams from this URL rather
                                // than from the local file.
                                audioUrl=infoBean.getImage();
                                audioLayout.setVisibility(View.VISIBLE);
                                status.setVisibility(View.VISIBLE);
                            } else {
                                // No audio (as after a delete): nothing is left to show or play.
                                rightWithIcon.setText("编辑");
                                close.setVisibility(View.GONE);
                                status.setVisibility(View.GONE);
                                audioLayout.setVisibility(View.GONE);
                            }
                        }
                    }else {
                        // A body that fails to parse is treated as having no clip, and the edit
                        // state is reset.
                        rightWithIcon.setText("编辑");
                        close.setVisibility(View.GONE);
                        status.setVisibility(View.GONE);
                        audioLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //删除语音
    private void deleteAudio() {
        // The player is freed before the clip it may be streaming is deleted.
        release();
        // Nothing has been loaded to delete, so no request is sent.
        if (myAudioId==-1){
            return;
        }
        HashMap map=new HashMap();
        // The id goes under the key "ids" as a decimal string; for example, 42 becomes "42".
        map.put("ids",myAudioId+"");
        ApiUtils.delMyAudio(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                if (!TextUtils.isEmpty(data)){
                    ActionResponse actionResponse = JsonUtils.parseByGson(data, ActionResponse.class);
                    if (actionResponse!=null){
                        if (actionResponse.getCode()!=1){
                            ToastUtils.shortToast(MyAudioActivity.this,actionResponse.getMsg());
                        }else {
                            // Edit mode is left before the reload; if the reload then finds no
                            // clip, it hides the play area as well.
                            close.setVisibility(View.GONE);
                            rightWithIcon.setText("编辑");
                            getMyAudio();
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
