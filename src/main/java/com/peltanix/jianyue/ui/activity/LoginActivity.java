/*
 * Runs the login screen: on start it builds the agreement sentence with two tappable links and
 * fetches a background image, which it loads into pic while scrollView slowly pans up and down.
 * The first button needs the agreement box ticked, then opens the JVerification login dialog. A
 * success result hands its token to a chain of server calls: getPhoneMobile, then login, then
 * getUserInfo unless the login reply's flag is 1. Each call is started from the previous one's
 * callback. Along the way the token, city, sex and uid are written through SharedPreferencesUtils,
 * and then MainActivity or ChooseSexActivity opens and this screen finishes; the second button
 * opens the code login screen instead.
 */
package com.peltanix.jianyue.ui.activity;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.App;
import com.peltanix.jianyue.MainActivity;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.GetPhoneNumberResponse;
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

import java.util.HashMap;

public class LoginActivity extends BaseActivity {

    /**
     * Filled by LoginActivity_ViewBinding: btn1 starts the SDK login, btn2 the code login,
     * checkBox gates btn1, xy carries the agreement links, and pic and scrollView are resized and
     * moved by startAnim.
     */
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.xy)
    TextView xy;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.pic)
    ImageView pic;


    /**
     * Opens this screen through ARouter with the path from ARouterPath rather than an Intent.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getLoginActivity()).navigation();
    }

    /**
     * Sets up the agreement links at once, then requests the background; the pan animation is
     * started only from that request's success callback.
     */
    @Override
    public void doWork() {
        super.doWork();
        initXy();
        getLoginBg();
    }

    /**
     * Cancels the endlessly repeating animator so it stops moving scrollView once the screen is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAnim();
    }

    /**
     * Kept so stopAnim can cancel it; stays null until the first successful background load.
     */
    ValueAnimator animator;

    /**
     * Sizes pic and scrollView to the screen width by four times that width, then pans scrollView
     * up by panDistance and back, forever. Example: a 1080 px wide screen gives height 4320; with
     * a 2340 px display height and a 72 px status bar, panDistance = 4320 - 2340 - 72 = 1908 px.
     */
    public void startAnim() {
        int width = DisplayUtils.getDisplayWidth(this);
        int height = DisplayUtils.getDisplayWidth(this) * 4;
        pic.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        View rootView = getWindow().getDecorView().getRootView();
        int displayHeight = DisplayUtils.getDisplayHeight(this);
        Log.e("tag", "h1:" + height + " h2:" + displayHeight + " w:" + DisplayUtils.getDisplayWidth(this) + " v:" + rootView.getMeasuredHeight());
        int panDistance = height - displayHeight - DisplayUtils.getStatusBarHeight(this);
        // An earlier animator is cancelled first, so a second successful load does not leave two
        // animators writing translationY at once.
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 1f);
        // 15000 ms covers one direction; with REVERSE the view travels 0 to panDistance and back,
        // 30 s per round trip.
        animator.setDuration(15000);
        animator.setRepeatCount(ValueAnimator.INFINITE); // 设置为循环
        animator.setRepeatMode(ValueAnimator.REVERSE);   // 设置循环方式，从开始到结束，或从结束到开始
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                float position = panDistance * fraction;
                // Negative translation moves the content up, so the fraction 0..1 maps to
                // 0..panDistance px of upward travel.
                scrollView.setTranslationY(-(int) position);
            }
        });
        animator.start();
    }

    /**
     * Does nothing when no animator exists yet, as when onDestroy runs before the background has
     * loaded.
     */
    public void stopAnim() {
        if (null != animator) {
            animator.cancel();
        }
    }




    /**
     * Sends an empty parameter map; an unparsable reply returns silently, and a code other than 1
     * shows the server message and starts no image or animation.
     */
    private void getLoginBg() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.loginImage(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                LoginbgResponse response = JsonUtils.parseByGson(json, LoginbgResponse.class);
                if (response == null) return;
                if (response.getCode() != 1) {
                    showToast(response.getMsg());
                } else {
                    String img = response.getData().getImage();
                    // The reply can arrive after the activity is gone; no image load or animator
                    // is started on a destroyed activity.
                    if (!isDestroyed()) {
                        Glide.with(LoginActivity.this).load(img).into(pic);
                        startAnim();
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Marks two ranges of the fixed sentence as ClickSpan links: start 5, end 11 (exclusive)
     * covers the first bracketed title at characters 5 to 10, and 12 to 18 covers the second at 12
     * to 17. If the sentence is edited, these offsets must be recounted or the links will sit on
     * the wrong characters.
     */
    private void initXy() {
        SpannableString textStr = new SpannableString("登录即同意《用户协议》与《隐私协议》并使用本机号码登录");
        ClickSpan userSpan = new ClickSpan(new ClickSpan.OnSpanClickListener() {
            @Override
            public void click() {
                // Each tap fetches the agreement only when IntentUtils.detectionForDoubleClick
                // returns true.
                if (IntentUtils.detectionForDoubleClick()) {
                    getUserAgreement();
                }
            }
        });
        ClickSpan yinSpan = new ClickSpan(new ClickSpan.OnSpanClickListener() {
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
        // Without LinkMovementMethod a TextView does not pass touches to its ClickableSpans, so
        // the links would be drawn but not respond.
        xy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    /**
     * btn1 checks three things in order: the agreement box, SDK initialisation, then network
     * support; btn2 needs none of them.
     */
    @OnClick({R.id.btn1, R.id.btn2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                // The tick is required before any SDK call; when it is missing only a toast is
                // shown.
                if (!checkBox.isChecked()) {
                    showToast("请阅读并同意悦客同城协议");
                } else {
                    // If initialisation has not succeeded, the tap ends here with no message.
                    if (JVerificationInterface.isInitSuccess()) {//判断sdk是否初始化成功
                        //判断当前网络环境是否支持认证
                        if (JVerificationInterface.checkVerifyEnable(LoginActivity.this)) {
                            //构建授权登录界面需要的参数集合
                            final LoginSettings settings = new LoginSettings();
                            //设置自动关闭页面
                            settings.setAutoFinish(true);

                            // 15 * 1000 = 15000 ms, a 15 s limit for the login attempt.
                            settings.setTimeout(15 * 1000);
                            settings.setAuthPageEventListener(new AuthPageEventListener() {
                                @Override
                                public void onEvent(int cmd, String msg) {
                                    //授权页元素点击回调
                                }
                            });

                            // The dialog style from getDialogPortraitConfig is applied before
                            // loginAuth opens the page.
                            JVerificationInterface.setCustomUIWithConfig(getDialogPortraitConfig());
                            JVerificationInterface.loginAuth(LoginActivity.this, settings, new VerifyListener() {
                                @Override
                                public void onResult(final int code, final String content, final String operator) {//拉起授权页回调
                                    // Only code 6000 is treated as success, and its content string
                                    // is sent on as the login token; every other code shows the
                                    // long toast pointing to the code login.
                                    if (code == 6000) {
                                        //post登录
                                        getPhoneMobile(content);
                                    } else {
                                        ToastUtils.longToast(LoginActivity.this, "请检查网络，或使用验证码登陆");
                                    }
                                }
                            });

                        } else {
                            showToast("当前网络环境不支持认证，请切换4G或重连wifi");
                        }
                    }
                }
                break;
            case R.id.btn2:
                PhoneLoginActivity.start();
                break;
        }
    }

    /**
     * Swaps the SDK token, sent as loginToken, for a phone number and passes that number to login;
     * a null parse ends silently and a code other than 1 shows the server message.
     */
    private void getPhoneMobile(String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("loginToken", token);
        ApiUtils.getPhoneNumber(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                GetPhoneNumberResponse response = JsonUtils.parseByGson(json, GetPhoneNumberResponse.class);
                if (response == null) return;
                if (response.getCode() != 1) {
                    showToast(response.getMsg());
                } else {
                    String mobile = response.getData().getMobile();
                    //登录
                    login(mobile);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Logs in by mobile number, also sending the device id from UuidUtils and the push id from
     * App.getJpId; the loading dialog shown here is hidden in both onSuccess and onFinish.
     */
    private void login(String mobile) {
        showLoadingDialog("请稍后");
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("equipment_type", "1");
        map.put("type", "1");
        map.put("equipment_id", UuidUtils.getDeviceId(this));
        map.put("registration_id", App.getInstance().getJpId());
        ApiUtils.userMobilelogin(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                hideLoadingDialog();
                SmsLoginResponse response = JsonUtils.parseByGson(json, SmsLoginResponse.class);
                if (response == null) return;
                // Code 1 with flag 1 saves the token and opens ChooseSexActivity; code 1 with any
                // other flag, and code 2, save the token and continue to getUserInfo. Only code 1
                // also stores "0" through saveRenzheng, and any other code shows the message and
                // stays here.
                switch (response.getCode()) {
                    default:
                        showToast(response.getMsg());
                        break;
                    case 1:
                        SharedPreferencesUtils.saveRenzheng(LoginActivity.this, "0");
                        if (response.getData().getFlag() == 1) {
                            SharedPreferencesUtils.saveToken(LoginActivity.this, response.getData().getToken());
                            ChooseSexActivity.start();
                            finish();
                        } else {
                            SharedPreferencesUtils.saveToken(LoginActivity.this, response.getData().getToken());
                            getUserInfo();
                        }
                        break;
                    case 2:
                        SharedPreferencesUtils.saveToken(LoginActivity.this, response.getData().getToken());
                        getUserInfo();
                        break;
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Builds the style handed to setCustomUIWithConfig: a dialog with the logo hidden; the number,
     * slogan, button and privacy text at Y offsets 104, 135, 161 and 15; and the dialog's own
     * privacy checkbox shown. Two custom views are added, a title at the top centre and a close
     * icon at the top right.
     */
    private JVerifyUIConfig getDialogPortraitConfig() {
        // 自定义授权页面样式-竖屏dialog弹窗
        JVerifyUIConfig.Builder dialogPortraitBuilder = new JVerifyUIConfig.Builder()
                .setDialogTheme(320, 300, 0, 0, false);

        dialogPortraitBuilder.setLogoHidden(true);
        dialogPortraitBuilder.setNumFieldOffsetY(104)
                .setNumberColor(Color.BLACK);

        dialogPortraitBuilder.setSloganOffsetY(135);
        dialogPortraitBuilder.setSloganTextColor(0xFFD0D0D9);

        dialogPortraitBuilder.setLogBtnOffsetY(161);
        dialogPortraitBuilder.setPrivacyOffsetY(15);

        dialogPortraitBuilder.setCheckedImgPath("cb_chosen");
        dialogPortraitBuilder.setUncheckedImgPath("cb_unchosen");

        int numberColor = 0xFF222328;
        dialogPortraitBuilder.setNumberColor(numberColor);


        dialogPortraitBuilder.setLogBtnImgPath("selector_btn_normal");

        dialogPortraitBuilder.setPrivacyState(false);


        dialogPortraitBuilder.setLogBtnText("一键登录");
        dialogPortraitBuilder.setLogBtnHeight(44);
        dialogPortraitBuilder.setLogBtnWidth(250);

        dialogPortraitBuilder.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF);
        dialogPortraitBuilder.setPrivacyText("登录即同意《", "", "", "》并授权悦客同城获取本机号码");

        dialogPortraitBuilder.setPrivacyCheckboxHidden(false);
        dialogPortraitBuilder.setPrivacyTextCenterGravity(false);
        dialogPortraitBuilder.setPrivacyTextSize(10);


        // The title row sits 50 dp below the top and is centred horizontally; the only child added
        // to it is textView, with params.
        final LinearLayout titleLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams titleLayoutRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleLayoutRL.setMargins(0, dp2Pix(this, 50), 0, 0);
        titleLayoutRL.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        titleLayoutRL.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        titleLayoutRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        titleLayout.setLayoutParams(titleLayoutRL);

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.icon_close);


        TextView textView = new TextView(this);
        textView.setText("悦客同城");
        textView.setTextSize(19);
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, dp2Pix(this, 6), 0);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, dp2Pix(this, 4), 0);
        titleLayout.addView(textView, params);
        dialogPortraitBuilder.addCustomView(titleLayout, false, null);


        // The close icon is pinned to the top right corner, 10 dp in from the top and from the
        // right.
        final ImageView closeBtnView = new ImageView(this);
        RelativeLayout.LayoutParams closeBtnLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeBtnLP.setMargins(0, dp2Pix(this, 10), dp2Pix(this, 10), 0);
        closeBtnLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        closeBtnLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        closeBtnView.setLayoutParams(closeBtnLP);
        closeBtnView.setImageResource(R.mipmap.icon_white_close);
        dialogPortraitBuilder.addCustomView(closeBtnView, true, null);

        return dialogPortraitBuilder.build();
    }

    /**
     * Converts dp to pixels through DisplayUtils.dip2px with this activity as context, for example
     * the 50 dp top margin of the title row.
     */
    private int dp2Pix(LoginActivity loginActivity, float dp) {
        return DisplayUtils.dip2px(loginActivity, dp);
    }

    /**
     * Opens the user agreement. getPrivacyAgreement calls the same endpoint but shows the privacy
     * text instead.
     */
    private void getUserAgreement() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.agreement(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // The body is read from the second callback argument, not json. Nothing
                // happens if it is empty.
                if (TextUtils.isEmpty(data)) return;
                XyResponse response = JsonUtils.parseByGson(data, XyResponse.class);
                if (response == null) return;
                if (response.getCode() != 1) {
                    ToastUtils.shortToast(LoginActivity.this, response.getMsg());
                } else {
                    // The same reply carries both texts; this path reads the user one and opens it
                    // in WebActivity under the user agreement title.
                    String content = response.getData().getUser_rmissions();
                    WebActivity.startContent("用户协议", content);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void getPrivacyAgreement() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.agreement(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // As in getUserAgreement, an empty data string or an unparsable body returns with
                // no feedback, and a code other than 1 shows a short toast.
                if (TextUtils.isEmpty(data)) return;
                XyResponse response = JsonUtils.parseByGson(data, XyResponse.class);
                if (response == null) return;
                if (response.getCode() != 1) {
                    ToastUtils.shortToast(LoginActivity.this, response.getMsg());
                } else {
                    String content = response.getData().getPrivacy_rmissions();
                    WebActivity.startContent("隐私协议", content);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Last step of the chain, reached from login after saveToken; the map sent is empty.
     */
    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.userIndex(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {

                UserInfoResponse response = JsonUtils.parseByGson(json, UserInfoResponse.class);

                if (response == null) return;
                if (response.getCode() != 1) {
                    showToast(response.getMsg());
                } else {
                    UserInfoResponse.DataBean.UserInfoBean userInfo = response.getData().getUser_info();
                    String address = userInfo.getAddress();
                    // The server address becomes the selected city only when the stored city
                    // equals "", so a city already stored is kept.
                    if ("".equals(SharedPreferencesUtils.getSelectCity(LoginActivity.this))) {
                        SharedPreferencesUtils.saveSelectCity(LoginActivity.this, address);
                    }
                    // Sex and uid are overwritten on every success; MainActivity then opens and
                    // finish() removes this screen from the back stack.
                    SharedPreferencesUtils.saveSex(LoginActivity.this, userInfo.getSex());
                    SharedPreferencesUtils.saveUid(LoginActivity.this, userInfo.getId());
                    MainActivity.start();
                    finish();
                }

            }

            @Override
            public void onFinish() {

            }
        });


    }


    /**
     * Draws its text in #F01063 without an underline and forwards taps to the listener; with a
     * null listener a tap is only logged.
     */
    public static class ClickSpan extends ClickableSpan {
        private OnSpanClickListener listener;

        public ClickSpan(OnSpanClickListener listener) {
            this.listener = listener;
        }

        public interface OnSpanClickListener {
            void click();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#F01063"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Log.e("tag", "点击了！");
            if (listener != null) listener.click();
        }
    }
}
