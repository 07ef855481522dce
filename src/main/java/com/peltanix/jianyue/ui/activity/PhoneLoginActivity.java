/*
 * Runs a login screen that signs in with a phone number and an SMS code. doWork sets the title,
 * builds the agreement text with two tappable ranges, and requests a background image; once the
 * image loads, startAnim slowly pans it up and down. The code button validates the number, starts
 * a 60-second countdown and requests an SMS. The login button validates the input, posts the
 * credentials and stores the returned token, then either opens the sex-selection screen or loads
 * the profile before opening the main screen. onDestroy stops both the countdown and the animator
 * so that neither keeps touching views afterwards.
 */
package com.peltanix.jianyue.ui.activity;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.App;
import com.peltanix.jianyue.MainActivity;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.LoginbgResponse;
import com.peltanix.jianyue.models.response.SmsLoginResponse;
import com.peltanix.jianyue.models.response.UserInfoResponse;
import com.peltanix.jianyue.models.response.XyResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.utils.UuidUtils;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.DisplayUtils;
import com.dralero.common_base.utils.IntentUtils;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.dralero.common_base.utils.ToastUtils;
import com.dralero.common_base.utils.action.GetCodeTimerUtils;

import java.util.HashMap;

public class PhoneLoginActivity extends BaseActivity {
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
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.pwdLogin)
    TextView pwdLogin;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.xy)
    TextView xy;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.pic)
    ImageView pic;
    /**
     * Countdown helper, obtained on the first code request and reused after that; onDestroy stops
     * it only if it was ever created.
     */
    private GetCodeTimerUtils utils;
    /**
     * True while the countdown is ticking. It is set on each tick and cleared when the countdown
     * ends, and it guards against restarting the timer and sending a second SMS.
     */
    private boolean isRunning = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    /**
     * Opens this screen through ARouter using the path from ARouterPath, so callers need no
     * Context.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getPhoneLoginActivity()).navigation();
    }

    /**
     * Sets the screen up in a fixed order: title, agreement text, then the asynchronous background
     * request, whose result later starts the pan animation.
     */
    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        initXy();
        getLoginBg();
    }

    private void initTitle() {
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("悦客同城");
        title.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * Requests the login background with an empty parameter map. A null parse result is ignored, a
     * response code other than 1 shows the server message, and on code 1 the image URL is loaded
     * into pic before the pan starts.
     */
    private void getLoginBg() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.loginImage(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                LoginbgResponse response = JsonUtils.parseByGson(json, LoginbgResponse.class);
                if (response != null) {
                    if (response.getCode() != 1) {
                        showToast(response.getMsg());
                    } else {
                        String image = response.getData().getImage();
                        // The callback can arrive after the screen has closed, and loading the
                        // image or starting the animator then would act on a destroyed activity.
                        if (!isDestroyed()){
                            Glide.with(PhoneLoginActivity.this).load(image).into(pic);
                            startAnim();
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
     * Handles the four clicks wired by the view binding. The code button accepts a number only
     * when it has exactly 11 characters after trimming; a 10-character entry shows the error toast
     * and stops.
     */
    @OnClick({R.id.backLayout, R.id.getCode, R.id.login, R.id.pwdLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.getCode:
                // This local String hides the EditText field of the same name, which is why the
                // field is reached through this.phone in this method.
                String phone = this.phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // A tap during the countdown passes validation but does nothing, so no second SMS
                // is requested.
                if (!isRunning) {
                    startDelay();
                }
                break;
            case R.id.login:
                // The checks run in this order and stop at the first failure: agreement box, empty
                // number, a length other than 11, empty code. The code's length is never checked.
                if (!checkBox.isChecked()) {
                    showToast("请阅读并同意悦客同城协议");
                    return;
                }
                if ("".equals(this.phone.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                if (this.phone.getText().toString().trim().length() != 11) {
                    showToast("手机号格式不正确");
                    return;
                }
                if ("".equals(this.code.getText().toString().trim())) {
                    showToast("请输入验证码");
                    return;
                }
                userMobilelogin();
                break;
            case R.id.pwdLogin:
                PwdLoginActivity.start();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the entered code and number together with the device id from UuidUtils, the
     * registration id from App.getInstance().getJpId(), and fixed equipment_type and type values.
     * On code 1 it saves renzheng as "0" and stores the token; a flag of 1 then opens
     * ChooseSexActivity and closes this screen, while any other flag loads the profile. Code 2
     * stores the token and loads the profile without touching renzheng. Any other code shows the
     * server message.
     */
    private void userMobilelogin() {
        showLoadingDialog("请稍后");
        HashMap<String, String> map = new HashMap<>();
        map.put("captcha", code.getText().toString().trim());
        map.put("mobile", phone.getText().toString().trim());
        map.put("equipment_type", "1");
        map.put("type", "2");
        map.put("equipment_id", UuidUtils.getDeviceId(this));
        map.put("registration_id", App.getInstance().getJpId());
        ApiUtils.userMobilelogin(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // The dialog is hidden here as well as in onFinish, so the success path closes it
                // before navigating away.
                hideLoadingDialog();
                SmsLoginResponse response = JsonUtils.parseByGson(json, SmsLoginResponse.class);
                if (response != null) {
                    int responseCode = response.getCode();
                    switch (responseCode) {
                        case 1:
                            SharedPreferencesUtils.saveRenzheng(PhoneLoginActivity.this, "0");
                            if (response.getData().getFlag() == 1) {
                                SharedPreferencesUtils.saveToken(PhoneLoginActivity.this, response.getData().getToken());
                                ChooseSexActivity.start();
                                finish();
                            } else {
                                SharedPreferencesUtils.saveToken(PhoneLoginActivity.this, response.getData().getToken());
                                getUserInfo();
                            }
                            break;
                        case 2:
                            SharedPreferencesUtils.saveToken(PhoneLoginActivity.this, response.getData().getToken());
                            getUserInfo();
                            break;
                        default:
                            showToast(response.getMsg());
                            break;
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
     * Loads the profile and runs only after the token has been stored. On code 1 it copies the
     * user's address into the selected city only when the stored city is the empty string, so an
     * earlier choice is kept. It then saves sex and uid, opens MainActivity and closes this
     * screen.
     */
    private void getUserInfo() {
        ApiUtils.userIndex(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                UserInfoResponse response = JsonUtils.parseByGson(json, UserInfoResponse.class);
                if (response != null) {
                    if (response.getCode() != 1) {
                        showToast(response.getMsg());
                    } else {
                        UserInfoResponse.DataBean.UserInfoBean userInfo = response.getData().getUser_info();
                        String address = userInfo.getAddress();
                        String selectCity = SharedPreferencesUtils.getSelectCity(PhoneLoginActivity.this);
                        if ("".equals(selectCity)){
                            SharedPreferencesUtils.saveSelectCity(PhoneLoginActivity.this,address);
                        }
                        SharedPreferencesUtils.saveSex(PhoneLoginActivity.this, userInfo.getSex());
                        SharedPreferencesUtils.saveUid(PhoneLoginActivity.this, userInfo.getId());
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

    /**
     * Sends the login SMS request for the given number. The result is never inspected, so the
     * countdown keeps running even if the request fails.
     */
    private void getCode(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("event", "login");
        ApiUtils.smsSend(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Starts a 60-second countdown in 1-second steps and then sends one SMS. Each tick shows the
     * remaining seconds on the code button, for example 42 becomes "42s后重新获取". At the end the
     * timer is stopped, the button reads "重新获取", and isRunning is cleared so the next tap may
     * request a code again.
     */
    private void startDelay() {
        if (utils == null) {
            utils = GetCodeTimerUtils.getInstance();
        }
        if (!isRunning) {
            utils.initDelayTime(60);
            utils.initStepTime(1);
            utils.setOnGetCodeListener(new GetCodeTimerUtils.OnGetCodeListener() {
                @Override
                public void onRunning(int remaining) {
                    // getCode is null after unbind clears the bindings, so a tick that arrives
                    // after that changes nothing.
                    if (getCode != null) {
                        getCode.setText(String.format("%s", remaining) + "s后重新获取");
                        isRunning = true;
                    }
                }

                @Override
                public void onFinish() {
                    if (getCode != null) {
                        utils.stopDelay();
                        getCode.setText("重新获取");
                        isRunning = false;
                    }
                }
            });
            utils.startDelay();
            getCode(phone.getText().toString().trim()); //来一次发送
        }
    }

    /**
     * Stops the countdown and the pan animation so their callbacks no longer reach this activity's
     * views after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (utils != null) {
            utils.stopDelay();
        }
        stopAnim();
    }

    /**
     * Builds the agreement line with two clickable ranges. Counting characters, 《用户协议》 covers
     * indices 5 to 10 and 《隐私协议》 covers 12 to 17, which is why the exclusive ends are 11 and 18;
     * changing the sentence means recomputing these offsets. Each click must pass
     * IntentUtils.detectionForDoubleClick before the agreement is requested.
     */
    private void initXy() {
        SpannableString textStr = new SpannableString("登录即同意《用户协议》与《隐私协议》并使用本机号码登录");
        LoginActivity.ClickSpan userSpan = new LoginActivity.ClickSpan(new LoginActivity.ClickSpan.OnSpanClickListener() {
            @Override
            public void click() {
                if (IntentUtils.detectionForDoubleClick()) {
                    getUserAgreement();
                }
            }
        });
        LoginActivity.ClickSpan yinSpan = new LoginActivity.ClickSpan(new LoginActivity.ClickSpan.OnSpanClickListener() {
            @Override
            public void click() {
                if (IntentUtils.detectionForDoubleClick()) {
                    getPrivacyAgreement();
                }
            }
        });
        textStr.setSpan(userSpan, 5, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textStr.setSpan(yinSpan, 12, 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        xy.setText(textStr);
        //此方法设置响应点击跳转事件为必须添加方法
        xy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Parses the data part rather than the full json. An empty data string or a null parse does
     * nothing, code 1 opens WebActivity with the user-agreement field, and any other code shows
     * the server message.
     */
    private void getUserAgreement() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.agreement(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                if (!TextUtils.isEmpty(data)) {
                    XyResponse response = JsonUtils.parseByGson(data, XyResponse.class);
                    if (response != null) {
                        if (response.getCode() != 1) {
                            ToastUtils.shortToast(PhoneLoginActivity.this, response.getMsg());
                        } else {
                            WebActivity.startContent("用户协议", response.getData().getUser_rmissions());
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
     * Calls the same endpoint as getUserAgreement, but on code 1 it shows the privacy field under
     * the privacy title.
     */
    private void getPrivacyAgreement() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.agreement(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                if (!TextUtils.isEmpty(data)) {
                    XyResponse response = JsonUtils.parseByGson(data, XyResponse.class);
                    if (response != null) {
                        if (response.getCode() != 1) {
                            ToastUtils.shortToast(PhoneLoginActivity.this, response.getMsg());
                        } else {
                            WebActivity.startContent("隐私协议", response.getData().getPrivacy_rmissions());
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
     * Span that draws its text in color #F01063 without an underline and forwards clicks to its
     * listener; when the listener is null, clicks do nothing.
     */
    public static class ClickSpan extends ClickableSpan {
        public interface OnSpanClickListener {
            void click();
        }

        private OnSpanClickListener listener;

        public ClickSpan(OnSpanClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#F01063"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.click();
            }
        }
    }

    /**
     * Current pan animator. startAnim cancels any previous one before replacing it, so repeated
     * background loads leave only one running.
     */
    ValueAnimator animator;

    /**
     * Sizes the image and its scroll container to the screen width by four times that width, then
     * moves the container up by as much as maxScrollY and back again. With a display 1080 wide and
     * 2340 high and an 80-pixel status bar, height is 4320 and maxScrollY is 4320 - 2340 - 80 =
     * 1900, so translationY swings between 0 and -1900.
     */
    public void startAnim() {
        int width = DisplayUtils.getDisplayWidth(this);
        int height = DisplayUtils.getDisplayWidth(this) * 4;
        pic.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        View rootView = getWindow().getDecorView().getRootView();
        int displayHeight = DisplayUtils.getDisplayHeight(this);
        int maxScrollY = height - displayHeight - DisplayUtils.getStatusBarHeight(this);
        Log.e("tag", "h1:" + height + " h2:" + displayHeight + " w:" + DisplayUtils.getDisplayWidth(this) + " v:" + rootView.getMeasuredHeight());
        stopAnim();
        // Runs from 0 to 1 over 15 seconds, then reverses, without end, so one full up-and-back
        // cycle takes 30 seconds.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(15000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                // The animated fraction scales the distance; 0.5 with maxScrollY 1900 gives a
                // translation of -950.
                int translationY = (int) (val * maxScrollY);
                scrollView.setTranslationY(-translationY);
            }
        });
        animator.start();
    }

    /**
     * Cancels the animator if one exists. startAnim calls it before replacing the animator, and
     * onDestroy calls it at teardown.
     */
    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
