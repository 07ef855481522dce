/*
 * Plays the video at the injected url in a JzvdStdSpeed player whose own controls are hidden and
 * replaced by this layout's play button, seek bar and time labels. doWork injects url, hides the
 * player widgets, wires seek-bar drags to seekTo, and registers a state listener that updates the
 * icon, labels and progress. It then starts playback. Lifecycle and back-press events go to Jzvd's
 * static helpers, and the activity finishes when playback ends.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.view.JzvdStdSpeed;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.TimeUtils;

@Route(path = "/main/VideoActivity")
public class VideoActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.playImageView)
    ImageView playImageView;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.jzvdStd)
    JzvdStdSpeed jzvdStd;
    @BindView(R.id.bottomlayout)
    LinearLayout bottomlayout;

    @Autowired
    String url;

    public static void start(String url) {
        ARouter.getInstance().build("/main/VideoActivity")
                .withString("url", url)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection must run before jzvdStd.start below, because that call reads url.
        ARouter.getInstance().inject(this);


        jzvdStd.fullscreenButton.setVisibility(View.GONE);
        jzvdStd.progressBar.setVisibility(View.GONE);
        jzvdStd.currentTimeTextView.setVisibility(View.GONE);
        jzvdStd.totalTimeTextView.setVisibility(View.GONE);
        jzvdStd.bottomProgressBar.setVisibility(View.GONE);
        jzvdStd.bottomContainer.setVisibility(View.GONE);
        jzvdStd.loadingProgressBar.setVisibility(View.GONE);
        jzvdStd.startButton.setVisibility(View.GONE);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser skips the progress changes made by onProgress, so only drags are sent
                // to seekTo, passing the bar's progress value.
                if (fromUser)
                    jzvdStd.seekTo(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        initTitle();
        jzvdStd.setOnVideoStateListener(new JzvdStdSpeed.OnVideoStateListener() {
            @Override
            public void onEnd() {
                finish();
            }

            @Override
            public void onPause() {
                playImageView.setImageResource(R.mipmap.icon_video_play);
            }

            @Override
            public void onPlay() {
                playImageView.setImageResource(R.mipmap.icon_video_pause);
            }

            @Override
            public void onPrepared(long totalTime) {
                // Runs once the video is ready. totalTime is divided by 1000 before formatting;
                // for example, 125000 becomes 125. The bar range is fixed at 0 to 100 whatever the
                // duration, and the bottom controls appear only from this point.
                startTime.setText("00:00");
                endTime.setText(TimeUtils.formattedTime(totalTime / 1000));
                seekBar.setProgress(0);
                seekBar.setMax(100);
                bottomlayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(int progress, long curTime, long dur) {
                // These null checks skip the update when the bound fields have already been
                // cleared while progress callbacks are still arriving.
                if (startTime != null) {
                    startTime.setText(TimeUtils.formattedTime(curTime / 1000));
                }
                if (seekBar != null) {
                    seekBar.setProgress(progress);
                }
            }
        });
        // Sets the source and the title string, then begins playback.
        jzvdStd.start(url, "视频详情");
        jzvdStd.startVideo();
        // The custom button only forwards to jzvdStd.click(); its icon changes through the onPlay
        // and onPause callbacks, not here.
        playImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jzvdStd.click();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    private void initTitle() {
        title2.setText("");
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When Jzvd handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player after the activity's own teardown.
        Jzvd.releaseAllVideos();
    }
}
