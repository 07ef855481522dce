/*
 * Shows one photo under a burn-after-reading rule, and the injected route extras choose the path
 * in doWork. When canlook is true, the clear image loads and burning reports the photo as viewed.
 * A CountDownTimer then counts the seconds in tips and swaps in the blurred image when done.
 * Otherwise the blurred image appears at once. The timer is the only state kept after doWork, and
 * onDestroy cancels it.
 */
package com.peltanix.jianyue.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.utils.GlideBlurTransformation;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.JsonUtils;

import java.util.HashMap;

/**
 * Burn-after-reading viewer. A photo that may still be looked at is shown for duration seconds,
 * reported as viewed and then blurred; one already viewed is shown blurred only.
 */
public class ReadActivityActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.tips)
    TextView tips;

    /**
     * How many seconds the photo stays clear; it sets the timer's length.
     */
    @Autowired
    int duration;
    /**
     * Chooses between the timed clear view and the immediate blurred view.
     */
    @Autowired
    boolean canlook;
    @Autowired
    boolean isNv;
    /**
     * Sent to the server as ids when the photo is reported as viewed.
     */
    @Autowired
    String imageId;
    @Autowired
    String url;

    /**
     * Created only on the canlook path, so it stays null otherwise; onDestroy checks for that.
     */
    private CountDownTimer timer;

    /**
     * Puts each value as an extra under the key the injector reads back.
     */
    public static void start(String imageId, String url, int duration, boolean canlook) {
        ARouter.getInstance().build(ARouterPath.getReadActivityActivity())
                .withString("imageId", imageId)
                .withString("url", url)
                .withInt("duration", duration)
                .withBoolean("canlook", canlook)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_activity;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        if (canlook) {
            Glide.with(this).load(url).into(pic);
            // The viewed report goes out as soon as the clear image starts loading, so leaving
            // before the countdown ends still counts the photo as seen.
            burning();
            // duration is multiplied by a long, so the product can't overflow int. A duration of 0
            // gives a zero-length timer, which calls onFinish at once.
            timer = new CountDownTimer(duration * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Adding 999 rounds the remaining time up: 4200 ms left shows 5, and 1 ms left
                    // shows 1, so the text never reads 0 before onFinish.
                    tips.setText((millisUntilFinished + 999) / 1000 + "秒后焚毁");
                }

                @Override
                public void onFinish() {
                    // When the countdown ends the clear image is replaced by the blurred one.
                    showBurned();
                }
            };
            timer.start();
        } else {
            showBurned();
        }
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("阅后即焚");
    }

    private void showBurned() {
        // Loads the same url again through GlideBlurTransformation, so the blurred view depends on
        // that url just as the clear view does.
        Glide.with(this)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(this)))
                .into(pic);
        tips.setText("照片已焚毁");
    }

    /**
     * Tells the server the photo has been looked at, so it opens blurred from now on.
     */
    private void burning() {
        HashMap<String, String> map = new HashMap<>();
        // The endpoint takes its photo under ids; here it carries the single image id.
        map.put("ids", imageId);
        ApiUtils.apiUseralbumBurning(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                // A null parse is ignored. A code other than 1 shows the server's message, but the
                // countdown keeps running either way.
                if (response != null && response.getCode() != 1) {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick({R.id.backLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // timer is null when canlook was false. Cancelling stops ticks from writing to tips after
        // the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
