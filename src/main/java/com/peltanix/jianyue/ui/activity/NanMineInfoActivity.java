/*
 * Shows one user's profile, chosen by the id extra, and lets the viewer act on it. doWork injects
 * id, sets up the title bar and requests the profile. The response then sets the badges, distance,
 * labels, album, posts, audio and buttons, and the profile's sex code, key_c and album_money
 * decide which parts appear. onResume and a paid album order run the same request again, so the
 * binding code resets or rebuilds each section it fills. The WeChat-id lookup and the album unlock
 * follow one path: a pay-type dialog, an order on albumVideoOrderadd, then WeChat Pay, Alipay or
 * balance, and on success a repeat of lookWx or of the profile load; the id field feeds every
 * request, and mediaPlayer is shared by the audio tap handler, onPause and release.
 */
package com.peltanix.jianyue.ui.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.im.RongIMUtils;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.CreateOrderResponse;
import com.peltanix.jianyue.models.response.FriendsResponse;
import com.peltanix.jianyue.models.response.WxPayResponses;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.ui.dialog.CpWxDialog;
import com.peltanix.jianyue.ui.dialog.LookWxDialog;
import com.peltanix.jianyue.ui.dialog.PayType2Dialog;
import com.peltanix.jianyue.utils.GlideBlurTransformation;
import com.peltanix.jianyue.utils.GlideImageLoader2;
import com.peltanix.jianyue.utils.ImageUtils;
import com.peltanix.jianyue.utils.TimeUtils;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.base.RBaseAdapter;
import com.dralero.common_base.base.RViewHolder;
import com.dralero.common_base.pay.alipay.AlipayUtils;
import com.dralero.common_base.pay.wx.WxPayUtils;
import com.dralero.common_base.pay.wx.WxPaymentManager;
import com.dralero.common_base.utils.DisplayUtils;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.dralero.common_base.utils.ViewUtils;
import com.dralero.common_base.view.custom.FlowLayout;
import com.dralero.common_base.view.custom.image.CircleImageView;
import com.dralero.common_base.view.custom.image.RoundImageView;
import com.dralero.common_base.view.widgets.AspectFrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NanMineInfoActivity extends BaseActivity {
    /**
     * Profile id filled in by the ARouter injector from the "id" extra. It is sent as ids in the
     * detail and block requests, as user_id in both order requests, and passed to ReportActivity
     * and TabPhotoActivity.
     */
    String id;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.statusBar)
    View statusBar;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.vip)
    ImageView vip;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.bag)
    TextView bag;
    @BindView(R.id.shengao)
    TextView shengao;
    @BindView(R.id.tizhong)
    TextView tizhong;
    /**
     * Shows the WeChat id from the profile load, and lookWx overwrites it when a lookup returns
     * code 1 or 2.
     */
    @BindView(R.id.wx)
    TextView wx;
    @BindView(R.id.look)
    TextView look;
    @BindView(R.id.viewLayout)
    LinearLayout viewLayout;
    @BindView(R.id.dongtai)
    RecyclerView dongtai;
    @BindView(R.id.dongtaiEmptyView)
    ImageView dongtaiEmptyView;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.xiangceRecyclerView)
    RecyclerView xiangceRecyclerView;
    @BindView(R.id.xiangceEmptyView)
    ImageView xiangceEmptyView;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.bottomLineView)
    View bottomLineView;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    /**
     * Second entry to the WeChat lookup besides look. Shown only for profiles whose sex code is
     * not "1" and whose key_c is "1".
     */
    @BindView(R.id.btn)
    LinearLayout btn;

    /**
     * Seven text colours in a form Color.parseColor accepts. initLabel takes entry i here together
     * with entry i of bgColor, so the two arrays must stay the same length and in matching order.
     */
    String[] textColor = {"#D8105A", "#1CA943", "#F36D1C", "#235CE5", "#5D10C7", "#CB0A0A", "#B60EBE"};
    String[] bgColor = {"#F5CEE8", "#CEF5D9", "#FFEBBE", "#D4E0FF", "#E8E0F7", "#FFD4D4", "#EFE0F7"};
    @BindView(R.id.jiesuo)
    Button jiesuo;
    /**
     * Profile coordinates kept as the server's strings: lat comes from y_coordinates and lng from
     * x_coordinates. An empty string in either one skips the distance suffix.
     */
    String lat;
    String lng;
    /**
     * Sex code of the shown profile from the last load. "1" and "2" select different layouts,
     * badges and album rules, and any other code leaves the album views hidden.
     */
    String sex;
    @BindView(R.id.whLayout)
    LinearLayout whLayout;
    /**
     * Hidden for sex code "1"; for other profiles it ends up visible only when key_c is "1".
     */
    @BindView(R.id.wxLayout)
    RoundLinearLayout wxLayout;
    @BindView(R.id.nanBtnLayout)
    LinearLayout nanBtnLayout;

    /**
     * Opens this screen through ARouter with the profile id under the "id" key, which the
     * generated injector reads back into the id field.
     */
    public static void start(String id) {
        ARouter.getInstance()
                .build(ARouterPath.getNanMineInfoActivity())
                .withString("id", id)
                .navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection must come before apiIndexDetails: the request sends the id field, which is
        // still null until inject copies the extra.
        ARouter.getInstance().inject(this);
        initTitle();
        apiIndexDetails();
    }

    /**
     * Loads the profile and rebinds the screen from it. It runs from doWork, from every onResume
     * and after a paid album order, which is why the album views are hidden first and the labels
     * are cleared before being rebuilt. A code other than 1 shows the server message, and a body
     * that does not parse does nothing.
     */
    private void apiIndexDetails() {
        HashMap<String, String> params = new HashMap<>();
        // The detail endpoint takes the profile id under the key ids.
        params.put("ids", id);
        ApiUtils.apiIndexDetails(params, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(String json, String data) {
                // If parseByGson returns null, the whole callback is skipped and the screen keeps
                // its earlier state.
                FriendsResponse response = JsonUtils.parseByGson(json,FriendsResponse.class);
                if (response != null) {
                    if (response.getCode() == 1) {
                        FriendsResponse.DataBean dataBean = response.getData();
                        FriendsResponse.DataBean.UserInfoBean userInfoBean = dataBean.getUser_info();
                        // Stored in the field, but every check below reads it within this same
                        // callback.
                        sex = userInfoBean.getSex();
                        // Sex "1" hides both whLayout and wxLayout. Other codes show whLayout.
                        // wxLayout is made visible and then decided again by key_c, so the key_c
                        // check is what finally counts.
                        if ("1".equals(sex)) {
                            whLayout.setVisibility(View.GONE);
                            wxLayout.setVisibility(View.GONE);
                            ViewUtils.setLeft(NanMineInfoActivity.this,age, R.mipmap.icon_nan_hui);
                        } else {
                            whLayout.setVisibility(View.VISIBLE);
                            wxLayout.setVisibility(View.VISIBLE);
                            if ("1".equals(dataBean.getKey_c())) {
                                wxLayout.setVisibility(View.VISIBLE);
                            }else{
                                wxLayout.setVisibility(View.GONE);
                            }
                            ViewUtils.setLeft(NanMineInfoActivity.this,age, R.mipmap.icon_nv_color);
                        }
                        // The banner gets a one-item list that holds only the avatar URL.
                        List<String> imgs = new ArrayList<>();
                        imgs.add(userInfoBean.getAvatar());
                        initBanner(imgs);
                        name.setText(userInfoBean.getNickname());
                        // For sex "1" the VIP logo appears when is_vip is anything but "1". For
                        // other codes the same view shows the certification icon only when
                        // is_shiming is "2".
                        if ("1".equals(sex)) {
                            if ("1".equals(userInfoBean.getIs_vip())) {
                                vip.setVisibility(View.GONE);
                            } else {
                                vip.setImageResource(R.mipmap.icon_vipdetail_logo);
                                vip.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if ("2".equals(userInfoBean.getIs_shiming())) {
                                vip.setImageResource(R.mipmap.icon_vcert);
                                vip.setVisibility(View.VISIBLE);
                            } else {
                                vip.setVisibility(View.GONE);
                            }
                        }
                        // Codes "1" and "2" both use the green dot with different text, and "3"
                        // uses the gray dot. Any other code leaves the dot and text as the layout
                        // or an earlier load set them.
                        if ("1".equals(userInfoBean.getIs_zaixian())) {
                            statusView.setBackgroundResource(R.drawable.oval_green);
                            statusText.setText("在线");
                        } else if ("2".equals(userInfoBean.getIs_zaixian())) {
                            statusView.setBackgroundResource(R.drawable.oval_green);
                            statusText.setText("活跃");
                        } else if ("3".equals(userInfoBean.getIs_zaixian())) {
                            statusView.setBackgroundResource(R.drawable.oval_gray);
                            statusText.setText("离线");
                        }
                        age.setText(userInfoBean.getAge());

                        String address = userInfoBean.getAddress();
                        // Latitude comes from y_coordinates and longitude from x_coordinates,
                        // matching the LatLng argument order below.
                        lat = userInfoBean.getY_coordinates();
                        lng = userInfoBean.getX_coordinates();
                        // The viewer's own position comes from SharedPreferences as doubles, so
                        // the distance is measured from wherever that was last saved.
                        double selfLat = SharedPreferencesUtils.getLat(NanMineInfoActivity.this);
                        double selfLng = SharedPreferencesUtils.getLng(NanMineInfoActivity.this);
                        // An empty coordinate string leaves the address without a distance. Only
                        // the empty string is checked here before Double.valueOf parses the
                        // values.
                        if ("".equals(lat) || "".equals(lng)) {

                        } else {
                            LatLng latLngPo1 = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                            LatLng latLngPo2 = new LatLng(selfLat, selfLng);
                            // AMapUtils.calculateLineDistance returns metres as a float.
                            float distance = AMapUtils.calculateLineDistance(latLngPo1, latLngPo2);
                            // Dividing by 1000 gives kilometres, and %.2f rounds to two places.
                            // For example, 12345.6 metres becomes "12.35km", which is appended
                            // directly after the address text with no separator.
                            address += (String.format("%.2f", (distance / 1000))) + "km";
                        }
                        location.setText(address);
                        bag.setText(userInfoBean.getZhi_name());
                        shengao.setText(userInfoBean.getHeight());
                        tizhong.setText(userInfoBean.getWeight());
                        wx.setText(userInfoBean.getWx());
                        // look and btn start the same WeChat-id lookup. Each reload replaces both
                        // listeners, so they always carry this response's user id and look_money.
                        look.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                lookWx(userInfoBean.getId(), dataBean.getLook_money());
                            }
                        });
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                lookWx(userInfoBean.getId(), dataBean.getLook_money());
                            }
                        });
                        // btn2 opens the chat directly with no sex check, while the nanBtnLayout
                        // listener below checks the viewer's sex first.
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RongIMUtils.goToChat(NanMineInfoActivity.this, userInfoBean.getId(), userInfoBean.getNickname(), userInfoBean.getAvatar(), userInfoBean.getSex());
                            }
                        });


                        // All three album views start hidden. Each branch below turns on only the
                        // view it needs, so nothing from the previous load's album state survives
                        // a reload.
                        String albumMoney = dataBean.getAlbum_money();
                        xiangceRecyclerView.setVisibility(View.GONE);
                        xiangceEmptyView.setVisibility(View.GONE);
                        suoLayout.setVisibility(View.GONE);
                        // For profile sex "2", album_money decides the album: "1" shows it free,
                        // "2" shows the lock panel, and any other value keeps every album view
                        // hidden.
                        if ("2".equals(sex)) {
                            if ("1".equals(albumMoney)) {
                                if (dataBean.getUser_ablnum().isEmpty()) {
                                    xiangceEmptyView.setVisibility(View.VISIBLE);
                                } else {
                                    suoLayout.setVisibility(View.GONE);
                                    xiangceRecyclerView.setVisibility(View.VISIBLE);
                                    initXiangce(dataBean.getUser_ablnum(), sex);
                                }
                            } else if ("2".equals(albumMoney)) {
                                suoLayout.setVisibility(View.VISIBLE);
                                jiesuo.setText("解锁TA 的相册" + "（" + dataBean.getFufei() + "元），vip 免费");
                                jiesuo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The viewer's own sex code comes from SharedPreferences.
                                        // Viewer code "2" only gets a toast. Other viewers go to
                                        // recharge with the fufei price when they are not VIP, and
                                        // a VIP viewer's click does nothing here.
                                        if ("2".equals(SharedPreferencesUtils.getSex(NanMineInfoActivity.this))) {
                                            showToast("同性不能查看相册");
                                        } else {
                                            if (!SharedPreferencesUtils.isVip(NanMineInfoActivity.this)) {
                                                recharge(dataBean.getFufei());
                                            }
                                        }
                                    }
                                });
                            }
                        } else if ("1".equals(sex)) {
                            if (dataBean.getUser_ablnum().isEmpty()) {
                                xiangceEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                xiangceRecyclerView.setVisibility(View.VISIBLE);
                                initXiangce(dataBean.getUser_ablnum(), sex);
                            }
                        }
                        // Labels and posts are rebuilt from this response whatever the sex code
                        // is.
                        initLabel(dataBean.getUser_lebel());
                        initDongTai(dataBean.getUser_dongtai(), dataBean.getUser_info());
                        // Both button layouts are hidden on every load. For profiles other than
                        // sex "1", btn is shown only when key_c is "1".
                        if (!"1".equals(sex)) {
                            nvBtnLayout.setVisibility(View.GONE);
                            nanBtnLayout.setVisibility(View.GONE);
                            if ("1".equals(dataBean.getKey_c())) {
                                btn.setVisibility(View.VISIBLE);
                            } else {
                                btn.setVisibility(View.GONE);
                            }
                        } else {
                            nvBtnLayout.setVisibility(View.GONE);
                            nanBtnLayout.setVisibility(View.GONE);
                            // Viewer sex "1" gets a toast. Any other viewer runs chatCheck1 and
                            // then opens the chat, with the id turned into a String by the ""
                            // prefix.
                            nanBtnLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if ("1".equals(SharedPreferencesUtils.getSex(NanMineInfoActivity.this))) {
                                        showToast("同性不能聊天");
                                    } else {
                                        chatCheck1();
                                        RongIMUtils.goToChat(NanMineInfoActivity.this, "" + userInfoBean.getId(), userInfoBean.getNickname(), userInfoBean.getAvatar(), userInfoBean.getSex());
                                    }
                                }
                            });
                        }
                        // The seconds label is set in both branches. audioLayout is shown only
                        // when the audio URL is neither null nor empty.
                        String audio = dataBean.getUser_info().getAudio();
                        if (audio == null || "".equals(audio)) {
                            time.setText(dataBean.getUser_info().getSeconds() + "s");
                            audioLayout.setVisibility(View.GONE);
                        } else {
                            time.setText(dataBean.getUser_info().getSeconds() + "s");
                            audioLayout.setVisibility(View.VISIBLE);
                            audioLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each tap releases the earlier player before making a new
                                    // one, so repeated taps do not layer playback. An IOException
                                    // frees the player and says so.
                                    release();
                                    mediaPlayer = new MediaPlayer();
                                    try {
                                        // The audio URL is handed to the player as its data
                                        // source. setDataSource is the step that can throw the
                                        // IOException caught below.
                                        mediaPlayer.setDataSource(audio);
                                        // Playback starts only from onPrepared, because
                                        // prepareAsync returns before the source is ready.
                                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                            @Override
                                            public void onPrepared(MediaPlayer mp) {
                                                mp.start();
                                            }
                                        });
                                        // prepareAsync keeps the loading of the audio source off
                                        // the calling thread, unlike prepare, which would block
                                        // until the source is ready.
                                        mediaPlayer.prepareAsync();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        release();
                                        showToast("播放失败");
                                    }
                                }
                            });
                        }
                    } else {
                        showToast(response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Freeing the player on pause stops any clip when the screen is left, and the next tap after
     * returning builds a new player.
     */
    @Override
    protected void onPause() {
        super.onPause();
        release();
    }

    /**
     * Stops the player if it is playing, then frees it and clears the field, also after a clip
     * has finished.
     */
    private void release() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Reloads the profile every time the screen comes back to the front, so it shows the server's
     * current data after returning from any screen opened from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        apiIndexDetails();
    }

    /**
     * Shows the profile's posts, or the empty image when there are none. Each row's avatar, name,
     * occupation line and address come from the profile's userInfoBean. Only the content, time,
     * date, condition text and the like and sign-up counters come from the post itself.
     */
    private void initDongTai(List<FriendsResponse.DataBean.UserDongtaiBean> userDongtaiBeans, FriendsResponse.DataBean.UserInfoBean userInfoBean) {
        if (userDongtaiBeans.isEmpty()) {
            dongtaiEmptyView.setVisibility(View.VISIBLE);
            dongtai.setVisibility(View.GONE);
        } else {
            // getViewType always returns 0, so every post row uses the single
            // item_friends_info_article_list layout.
            RBaseAdapter<FriendsResponse.DataBean.UserDongtaiBean> adapter = new RBaseAdapter<FriendsResponse.DataBean.UserDongtaiBean>(NanMineInfoActivity.this, R.layout.item_friends_info_article_list, userDongtaiBeans) {
                @Override
                protected int getViewType(FriendsResponse.DataBean.UserDongtaiBean userDongtaiBean, int i) {
                    return 0;
                }

                @Override
                protected void fillItem(RViewHolder holder, FriendsResponse.DataBean.UserDongtaiBean item, int position) {
                    CircleImageView logo = holder.getView(R.id.logo);
                    TextView name = holder.getView(R.id.name);
                    TextView time = holder.getView(R.id.time);
                    ImageView more = holder.getView(R.id.more);
                    ImageView cert = holder.getView(R.id.cert);
                    TextView content = holder.getView(R.id.content);
                    RecyclerView pics = holder.getView(R.id.pics);
                    TextView smllText1 = holder.getView(R.id.smllText1);
                    TextView smllText2 = holder.getView(R.id.smllText2);
                    TextView smllText3 = holder.getView(R.id.smllText3);
                    TextView like = holder.getView(R.id.like);
                    RoundTextView btn1 = holder.getView(R.id.btn1);
                    RoundTextView btn2 = holder.getView(R.id.btn2);

                    content.setText(item.getContent());
                    more.setVisibility(View.GONE);
                    // A failed avatar load falls back to icon_logo.
                    Glide.with(NanMineInfoActivity.this)
                            .load(userInfoBean.getAvatar())
                            .error(R.mipmap.icon_logo)
                            .into(logo);
                    name.setText(userInfoBean.getNickname());
                    // createtime is passed through TimeUtils.convertTime before display.
                    time.setText(TimeUtils.convertTime(item.getCreatetime()));
                    smllText1.setText(userInfoBean.getZhi_name());
                    // The profile address and the post's date are joined with no separator.
                    smllText2.setText(userInfoBean.getAddress() + item.getDate());
                    smllText3.setText(item.getTiaojian_name());
                    like.setText(item.getGive_num() + "");
                    // give_flag 2 marks the post as liked, which selects the like view.
                    like.setSelected(item.getGive_flag() == 2);
                    like.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> params = new HashMap<>();
                            // The like request sends the post id with status "1". The sign-up
                            // button below uses the same endpoint with status "2".
                            params.put("ids", "" + item.getId());
                            params.put("status", "1");
                            ApiUtils.apiUserdynamicGive(params, new AbsPostJsonStringCb() {
                                @Override
                                public void onFinish() {

                                }

                                @Override
                                public void onSuccess(String json, String data) {
                                    ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                                    if (response != null) {
                                        if (response.getCode() == 1) {
                                            // On success the count and flag are flipped locally
                                            // instead of being read back. For example, 5 likes
                                            // with flag 1 becomes 6 with flag 2, and a second
                                            // successful tap returns it to 5 with flag 1. Writing
                                            // the change into the item keeps it when the row is
                                            // bound again.
                                            int num = item.getGive_num();
                                            if (item.getGive_flag() == 2) {
                                                num -= 1;
                                                item.setGive_num(num);
                                                item.setGive_flag(1);
                                            } else {
                                                num += 1;
                                                item.setGive_num(num);
                                                item.setGive_flag(2);
                                            }
                                            like.setSelected(item.getGive_flag() == 2);
                                            like.setText(num + "");
                                        } else {
                                            showToast(response.getMsg());
                                        }
                                    }
                                }
                            });
                        }
                    });

                    // sign_flag 2 picks the signed-up label. Both labels end with the current
                    // sign_num.
                    if (item.getSign_flag() == 2) {
                        btn1.setText("已报名" + item.getSign_num());
                    } else {
                        btn1.setText("报名" + item.getSign_num());
                    }
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("ids", "" + item.getId());
                            // Status "2" on the same give endpoint is the sign-up toggle.
                            params.put("status", "2");
                            ApiUtils.apiUserdynamicGive(params, new AbsPostJsonStringCb() {
                                @Override
                                public void onFinish() {

                                }

                                @Override
                                public void onSuccess(String json, String data) {
                                    ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                                    if (response != null) {
                                        if (response.getCode() == 1) {
                                            // This is the same local flip as the like counter,
                                            // applied to sign_num and sign_flag. The label is then
                                            // redrawn from the new values.
                                            int num = item.getSign_num();
                                            if (item.getSign_flag() == 2) {
                                                num -= 1;
                                                item.setSign_num(num);
                                                item.setSign_flag(1);
                                            } else {
                                                num += 1;
                                                item.setSign_num(num);
                                                item.setSign_flag(2);
                                            }
                                            if (item.getSign_flag() == 2) {
                                                btn1.setText("已报名" + item.getSign_num());
                                            } else {
                                                btn1.setText("报名" + item.getSign_num());
                                            }
                                        } else {
                                            showToast(response.getMsg());
                                        }
                                    }
                                }
                            });
                        }
                    });


                    // In the post rows, the cert badge is hidden only when is_shiming is "1" and
                    // shown for every other value.
                    if ("1".equals(userInfoBean.getIs_shiming())) {
                        cert.setVisibility(View.GONE);
                    } else {
                        cert.setVisibility(View.VISIBLE);
                    }
                    // Column count comes from the image count: 1 image gives 1 column, 2 images
                    // give 2 columns, and 0 or 3 or more images give 3 columns.
                    int spancount = 2;
                    if (item.getImages().size() == 1) {
                        spancount = 1;
                    } else if (item.getImages().size() != 2) {
                        spancount = 3;
                    }
                    // Inside this adapter item2 is the picture URL, while item still refers to the
                    // enclosing post, whose image count sets the aspect ratio.
                    RBaseAdapter<String> picsAdapter = new RBaseAdapter<String>(NanMineInfoActivity.this, R.layout.item_article_pic, item.getImages()) {
                        @Override
                        protected int getViewType(String s, int i) {
                            return 0;
                        }

                        @Override
                        protected void fillItem(RViewHolder holder, String item2, int position) {
                            ImageView pic = holder.getView(R.id.pic2);
                            AspectFrameLayout layout = holder.getView(R.id.layout);
                            // A single picture gets aspect ratio 2 and any larger set gets 1. An
                            // empty list has no rows, so no branch is needed for it.
                            if (item.getImages().size() == 1) {
                                layout.setAspectRatio(2);
                            } else if (item.getImages().size() == 2) {
                                layout.setAspectRatio(1);
                            } else if (item.getImages().size() >= 3) {
                                layout.setAspectRatio(1);
                            }

                            String url = item2.replaceAll("\\\\", "");
                            Glide.with(NanMineInfoActivity.this)
                                    .load(url)
                                    .centerCrop()
                                    .into(pic);
                        }
                    };
                    // Each bind gives the row's pics list a new manager and adapter, because a
                    // reused row may have been showing another post's images.
                    GridLayoutManager manager = new GridLayoutManager(NanMineInfoActivity.this, spancount);
                    manager.setOrientation(RecyclerView.VERTICAL);
                    pics.setLayoutManager(manager);
                    pics.setAdapter(picsAdapter);
                }
            };
            // The post list is rebuilt with a new adapter on every reload, and it is shown only in
            // this non-empty branch.
            dongtai.setLayoutManager(new LinearLayoutManager(NanMineInfoActivity.this));
            dongtai.setAdapter(adapter);
            dongtai.setVisibility(View.VISIBLE);
            dongtaiEmptyView.setVisibility(View.GONE);
        }
    }

    private void initLabel(List<FriendsResponse.DataBean.UserLebelBean> labels) {
        // Clearing first matters because apiIndexDetails runs on every resume and would otherwise
        // add the same labels again.
        flowLayout.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            String labelName = labels.get(i).getName();
            View labelView = View.inflate(NanMineInfoActivity.this, R.layout.view_label, null);
            RoundTextView txt = labelView.findViewById(R.id.text);
            txt.setText(labelName);
            RoundViewDelegate delegate = txt.getDelegate();
            // Math.random() is in [0, 1), so multiplying by 7 and casting gives 0 to 6, which is a
            // valid index into both seven-entry arrays.
            int index1 = (int) (Math.random() * textColor.length);
            int index2 = (int) (Math.random() * bgColor.length);
            // Background and text both use index1, so each label gets a matching colour pair from
            // the same position.
            delegate.setBackgroundColor(Color.parseColor(bgColor[index1]));
            txt.setTextColor(Color.parseColor(textColor[index1]));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are given in dp and turned into pixels for the current screen density.
            params.leftMargin = DisplayUtils.dp2px(NanMineInfoActivity.this, 5);
            params.bottomMargin = DisplayUtils.dp2px(NanMineInfoActivity.this, 7);
            params.topMargin = DisplayUtils.dp2px(NanMineInfoActivity.this, 7);
            labelView.setLayoutParams(params);
            flowLayout.addView(labelView);
        }
    }

    /**
     * Shows at most six album photos in a three-column grid. finalDatas keeps the full list for
     * the overflow count and the click rules. It exists because datas is reassigned above, and
     * Java lets anonymous classes capture only variables that are effectively final.
     */
    private void initXiangce(List<FriendsResponse.DataBean.ImageBean> datas, String sex) {
        // A null list is treated as empty, so the adapter gets an empty list instead of null.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        List<FriendsResponse.DataBean.ImageBean> shownImages = new ArrayList<>();
        // With more than six photos only the first six are shown. For example, ten photos show
        // indexes 0 to 5.
        if (datas.size() > 6) {
            shownImages.add(datas.get(0));
            shownImages.add(datas.get(1));
            shownImages.add(datas.get(2));
            shownImages.add(datas.get(3));
            shownImages.add(datas.get(4));
            shownImages.add(datas.get(5));
        } else {
            shownImages.addAll(datas);
        }
        List<FriendsResponse.DataBean.ImageBean> finalDatas = datas;
        RBaseAdapter<FriendsResponse.DataBean.ImageBean> adapter = new RBaseAdapter<FriendsResponse.DataBean.ImageBean>(NanMineInfoActivity.this, R.layout.item_info_photo, shownImages) {
            @Override
            protected int getViewType(FriendsResponse.DataBean.ImageBean userDongtaiBean, int i) {
                return 0;
            }

            @Override
            protected void fillItem(RViewHolder holder, FriendsResponse.DataBean.ImageBean item, int position) {
                RoundImageView image = holder.getView(R.id.pic);
                TextView benren = holder.getView(R.id.benren);
                TextView photoStatus = holder.getView(R.id.photoStatus);
                // Photos with status "2" are blurred with GlideBlurTransformation and get a status
                // label. is_status "0" picks one label text and any other value picks the other.
                if ("2".equals(item.getStatus())) {
                    photoStatus.setVisibility(View.VISIBLE);
                    if ("0".equals(item.getIs_status())) {
                        photoStatus.setText("阅后即焚");
                    } else {
                        photoStatus.setText("已焚毁");
                    }
                    Glide.with(NanMineInfoActivity.this)
                            .load(item.getImage())
                            .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(NanMineInfoActivity.this)))
                            .into(image);
                } else {
                    photoStatus.setVisibility(View.GONE);
                    Glide.with(NanMineInfoActivity.this)
                            .load(item.getImage())
                            .into(image);
                }

                // The benren tag appears only when is_self is "2".
                if ("2".equals(item.getIs_self())) {
                    benren.setVisibility(View.VISIBLE);
                } else {
                    benren.setVisibility(View.GONE);
                }
                TextView photoNum = holder.getView(R.id.photoNum);
                // With ten photos, position 5 reads "+4张". Exactly six photos gives no overflow
                // cell.
                if (finalDatas.size() > 6 && position == 5) {
                    //超过六张时，在第六张上显示剩余张数
                    photoNum.setText("+" + (finalDatas.size() - 6) + "张");
                    photoNum.setVisibility(View.VISIBLE);
                } else {
                    //直接隐藏即可
                    photoNum.setVisibility(View.GONE);
                }
            }
        };
        // Clicks follow the same overflow rule as the label: the sixth cell opens the full photo
        // list for this profile, and every other cell is handled by the viewer's sex code.
        adapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, View view, int position) {
                if (finalDatas.size() > 6 && position == 5) {
                    TabPhotoActivity.start(id);
                } else {
                    FriendsResponse.DataBean.ImageBean itemData = adapter.getItemData(position);
                    if ("1".equals(SharedPreferencesUtils.getSex(NanMineInfoActivity.this))) {
                        // For viewer sex "1", status "2" photos open ReadActivityActivity.
                        // is_status "1" passes 0 and false; otherwise VIP viewers pass 6 and
                        // others pass 2, both with true. Photos with any other status open the
                        // plain preview.
                        if ("2".equals(itemData.getStatus())) {
                            if ("1".equals(itemData.getIs_status())) {
                                ReadActivityActivity.start(itemData.getId(), itemData.getImage(), 0, false);
                            } else {
                                if (SharedPreferencesUtils.isVip(NanMineInfoActivity.this)) {
                                    ReadActivityActivity.start(itemData.getId(), itemData.getImage(), 6, true);
                                } else {
                                    ReadActivityActivity.start(itemData.getId(), itemData.getImage(), 2, true);
                                }
                            }
                        } else {
                            ImageUtils.prewOne(itemData.getImage(), 0, NanMineInfoActivity.this);
                        }
                    } else if ("2".equals(SharedPreferencesUtils.getSex(NanMineInfoActivity.this))) {
                        ImageUtils.prewOne(itemData.getImage(), 0, NanMineInfoActivity.this);
                    }
                }
            }
        });
        // Three columns fit exactly two rows of the six-photo limit.
        xiangceRecyclerView.setLayoutManager(new GridLayoutManager(NanMineInfoActivity.this, 3));
        xiangceRecyclerView.setAdapter(adapter);
    }

    /**
     * Asks the server for the profile's WeChat id. Codes 1 and 2 both reveal it, put it in the
     * field and show the copy dialog. Codes 3 and 4 offer to pay `lookMoney`, and code 3 adds a VIP
     * option. Any other code, and unparsable JSON, are ignored apart from a log line.
     */
    private void lookWx(String userId, String lookMoney) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", userId);

        ApiUtils.apiIndexLookWx(params, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String json, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt returns 0 when code is missing or not numeric, and 0 falls to the
                    // default branch.
                    int code = jsonObject.optInt("code");
                    switch (code) {
                        case 1:
                        case 2:
                            // If data is absent, codes 1 and 2 show nothing, even though the
                            // server reported success.
                            JSONObject object = jsonObject.optJSONObject("data");
                            if (object != null) {
                                String wx = object.optString("wx");
                                // The qualified name is needed because the local String wx hides
                                // the TextView field of the same name.
                                NanMineInfoActivity.this.wx.setText(wx);
                                CpWxDialog.show(NanMineInfoActivity.this, wx, new CpWxDialog.OnDialogClickListener() {
                                    @Override
                                    public void sure() {

                                    }
                                });
                            }
                            break;
                        // default sits before case 4, but the order of cases in a switch changes
                        // nothing here because each case ends in break.
                        default:
                            break;
                        // Code 4 shows the dialog with an empty second option. Its first option
                        // opens the payment choice and its second does nothing.
                        case 4:
                            LookWxDialog.show(NanMineInfoActivity.this, "您今日免费查看微信次数已用尽", "成为会员即可解锁TA的私聊和微信", "支付" + lookMoney + "元，立即查看", "", new LookWxDialog.OnDialogClickListener() {
                                @Override
                                public void menu1() {
                                    lookWxPayType(userId, lookMoney);
                                }

                                @Override
                                public void menu2() {

                                }
                            });
                            break;
                        // Code 3 adds a second option that opens VipDetailActivity.
                        case 3:
                            LookWxDialog.show(NanMineInfoActivity.this, "成为会员免费发起私聊", "成为会员即可解锁TA的私聊和微信", "支付" + lookMoney + "元，立即查看", "成为会员，免费私聊", new LookWxDialog.OnDialogClickListener() {
                                @Override
                                public void menu1() {
                                    lookWxPayType(userId, lookMoney);
                                }

                                @Override
                                public void menu2() {
                                    VipDetailActivity.start();
                                }
                            });
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Payment type codes used by createLookWxOrder: "1" is WeChat, "2" is Alipay, "3" is balance.
     * recharge uses the same mapping.
     */
    private void lookWxPayType(String userId, String lookMoney) {
        PayType2Dialog.show(NanMineInfoActivity.this, lookMoney, new PayType2Dialog.OnDialogClickListener() {
            @Override
            public void alipay() {
                createLookWxOrder("2", userId, lookMoney);
            }

            @Override
            public void wx() {
                createLookWxOrder("1", userId, lookMoney);
            }

            @Override
            public void yue() {
                createLookWxOrder("3", userId, lookMoney);
            }
        });
    }

    /**
     * Creates an order for the WeChat-id lookup on the shared order endpoint. userId and lookMoney
     * are not sent; they are kept only so lookWx can run again after payment.
     */
    private void createLookWxOrder(String type, String userId, String lookMoney) {
        HashMap<String, String> params = new HashMap<>();
        // The order names the profile through the id field, not through the userId parameter.
        params.put("user_id", "" + id);
        params.put("type", type);
        // flag "3" here versus "1" in createAlbumOrder is the only difference between the two
        // order requests.
        params.put("flag", "3");

        ApiUtils.albumVideoOrderadd(params, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String json, String data) {
                // A body that Gson cannot map falls to the raw-JSON check at the end.
                CreateOrderResponse response = JsonUtils.parseByGson(json, CreateOrderResponse.class);
                if (response != null) {
                    switch (response.getCode()) {
                        case 1:
                            if ("1".equals(type)) {
                                // For WeChat, data is parsed into WxPayResponses. If that parse
                                // gives null, nothing further happens and no toast is shown.
                                WxPayResponses pay = JsonUtils.parseByGson(response.getData(), WxPayResponses.class);
                                if (pay != null) {
                                    // The result listener is attached before pay is called. A
                                    // successful payment runs lookWx again to fetch the WeChat id.
                                    WxPaymentManager.getInstance().attachEvent(new WxPaymentManager.OnPayResultListener() {
                                        @Override
                                        public void onCancel() {
                                            showToast("支付取消！");
                                        }

                                        @Override
                                        public void onSuccess() {
                                            showToast("支付成功！");
                                            lookWx(userId, lookMoney);
                                        }

                                        @Override
                                        public void onError() {
                                            showToast("支付失败！");
                                        }

                                        @Override
                                        public void onResponseCode(int respCode) {
                                            Log.e("tag", respCode + "");
                                        }
                                    });
                                    // The IWXAPI from reg is passed straight to pay, together with
                                    // the request fields copied one by one from the server's
                                    // response.
                                    IWXAPI wx = WxPayUtils.getInstance().reg(mContext);
                                    WxPayUtils.WxPayReuqestParams wxparams = new WxPayUtils.WxPayReuqestParams();
                                    wxparams.setAppid(pay.getAppid());
                                    wxparams.setNoncestr(pay.getNoncestr());
                                    wxparams.setPackageX(pay.getPackageX());
                                    wxparams.setPartnerid(pay.getPartnerid());
                                    wxparams.setPrepayid(pay.getPrepayid());
                                    wxparams.setSign(pay.getSign());
                                    wxparams.setTimestamp(pay.getTimestamp());
                                    wxparams.setAppid(pay.getAppid());
                                    WxPayUtils.getInstance().pay(wx, wxparams);
                                }
                            } else if ("2".equals(type)) {
                                // For Alipay, the order data string from the response is handed to
                                // startAlipay along with a Handler for the result.
                                AlipayUtils.startAlipay(NanMineInfoActivity.this, new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        // The handler acts only on messages whose what is 16, the
                                        // same number passed to startAlipay. Other messages are
                                        // ignored.
                                        if (msg.what == 16) {
                                            Map<String, Object> result = (Map<String, Object>) msg.obj;
                                            // resultStatus "9000" toasts success and repeats
                                            // lookWx, "4000" and "6001" only toast, and any other
                                            // status shows nothing.
                                            if ("9000".equals(result.get("resultStatus"))) {
                                                Toast.makeText(mContext, "支付宝支付成功！", Toast.LENGTH_SHORT).show();
                                                lookWx(userId, lookMoney);
                                            } else if ("4000".equals(result.get("resultStatus"))) {
                                                Toast.makeText(mContext, "支付宝支付失败！", Toast.LENGTH_SHORT).show();
                                            } else if ("6001".equals(result.get("resultStatus"))) {
                                                Toast.makeText(mContext, "支付宝支付取消！", Toast.LENGTH_SHORT).show();
                                            }
                                            // The full result map is logged as JSON for every
                                            // status.
                                            Log.e("tag", new Gson().toJson(result));
                                        }

                                    }
                                }, 16, response.getData());
                            } else {
                                lookWx(userId, lookMoney);
                            }
                            break;
                        // Code 2 sends the viewer to RechargeActivity instead of paying.
                        case 2:
                            RechargeActivity.start();
                            break;
                        default:
                            showToast(response.getMsg());
                            break;
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String code = jsonObject.optString("code");
                        if ("2".equals(code)) {
                            RechargeActivity.start();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initBanner(List<String> url) {
        banner.setImageLoader(new GlideImageLoader2());
        banner.setImages(url);
        // start is called after the loader and images are set, so the first render has both.
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    private void initTitle() {
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        rightWithIcon.setVisibility(View.VISIBLE);
        ViewUtils.setRight(NanMineInfoActivity.this, rightWithIcon, R.mipmap.icon_friend_more);
        rightWithIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the tapped view. Position 0 opens ReportActivity with
                // this profile's id, and the only other entry calls black(true).
                new XPopup.Builder(NanMineInfoActivity.this)
                        .atView(v)
                        .asAttachList(new String[]{"举报", "拉黑"},
                                new int[]{R.mipmap.icon_jubao, R.mipmap.icon_lahei},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        if (position == 0) {
                                            ReportActivity.start(id);
                                        } else {
                                            black(true);
                                        }
                                    }
                                })
                        .show();
            }
        });
    }

    private boolean isblack = false;

    private void black(boolean isblack) {
        // isblack false leads to addBlack, and true leads to removeBlack.
        if (!this.isblack) {
            addBlack();
        } else {
            removeBlack();
        }
    }

    /**
     * Sends this profile's id as ids to the shielding endpoint. Code 1 shows a confirmation toast,
     * and any other code shows the server message.
     */
    private void addBlack() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", id);
        ApiUtils.apiShieldingAdd(params, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String json, String data) {
                ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                if (response != null) {
                    if (response.getCode() == 1) {
                        showToast("拉黑成功");
                    } else {
                        showToast(response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Calls the shielding delete endpoint. Code 1 shows a confirmation toast, and any other code
     * shows the server message.
     */
    private void removeBlack() {
        HashMap<String, String> params = new HashMap<>();
        ApiUtils.apiShieldingDel(params, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String json, String data) {
                ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                if (response != null) {
                    if (response.getCode() == 1) {
                        showToast("移除成功");
                    } else {
                        showToast(response.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_mine_nan_info;
    }

    /**
     * backLayout is the only id routed here, and it leaves through backToActivity.
     */
    @OnClick({R.id.backLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            default:
        }
    }

    /**
     * Pays for the album unlock. The dialog shows the fufei price, and each choice maps to the
     * same type codes as lookWxPayType.
     */
    private void recharge(String money) {
        PayType2Dialog.show(NanMineInfoActivity.this, money, new PayType2Dialog.OnDialogClickListener() {
            @Override
            public void alipay() {
                createAlbumOrder("2");
            }

            @Override
            public void wx() {
                createAlbumOrder("1");
            }

            @Override
            public void yue() {
                createAlbumOrder("3");
            }
        });
    }

    private void createAlbumOrder(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", "" + id);
        params.put("type", type);
        // Same request as createLookWxOrder except for flag "1".
        params.put("flag", "1");
        ApiUtils.albumVideoOrderadd(params, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String json, String data) {
                CreateOrderResponse response = JsonUtils.parseByGson(json, CreateOrderResponse.class);
                if (response != null) {
                    // Same result handling as createLookWxOrder, except success reloads the whole
                    // profile instead of calling lookWx.
                    switch (response.getCode()) {
                        case 1:
                            if ("1".equals(type)) {
                                WxPayResponses pay = JsonUtils.parseByGson(response.getData(), WxPayResponses.class);
                                if (pay != null) {
                                    WxPaymentManager.getInstance().attachEvent(new WxPaymentManager.OnPayResultListener() {
                                        @Override
                                        public void onCancel() {
                                            showToast("支付取消！");
                                        }

                                        @Override
                                        public void onSuccess() {
                                            showToast("支付成功！");
                                            apiIndexDetails();
                                        }

                                        @Override
                                        public void onError() {
                                            showToast("支付失败！");
                                        }

                                        @Override
                                        public void onResponseCode(int respCode) {
                                            Log.e("tag", respCode + "");
                                        }
                                    });
                                    IWXAPI wx = WxPayUtils.getInstance().reg(mContext);
                                    WxPayUtils.WxPayReuqestParams params = new WxPayUtils.WxPayReuqestParams();
                                    params.setAppid(pay.getAppid());
                                    params.setNoncestr(pay.getNoncestr());
                                    params.setPackageX(pay.getPackageX());
                                    params.setPartnerid(pay.getPartnerid());
                                    params.setPrepayid(pay.getPrepayid());
                                    params.setSign(pay.getSign());
                                    params.setTimestamp(pay.getTimestamp());
                                    params.setAppid(pay.getAppid());
                                    WxPayUtils.getInstance().pay(wx, params);
                                }
                            } else if ("2".equals(type)) {
                                AlipayUtils.startAlipay(NanMineInfoActivity.this, new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        if (msg.what == 16) {
                                            Map<String, Object> result = (Map<String, Object>) msg.obj;
                                            if ("9000".equals(result.get("resultStatus"))) {
                                                Toast.makeText(mContext, "支付宝支付成功！", Toast.LENGTH_SHORT).show();
                                                apiIndexDetails();
                                            } else if ("4000".equals(result.get("resultStatus"))) {
                                                Toast.makeText(mContext, "支付宝支付失败！", Toast.LENGTH_SHORT).show();
                                            } else if ("6001".equals(result.get("resultStatus"))) {
                                                Toast.makeText(mContext, "支付宝支付取消！", Toast.LENGTH_SHORT).show();
                                            }
                                            Log.e("tag", new Gson().toJson(result));
                                        }

                                    }
                                }, 16, response.getData());
                            } else {
                                // Balance payment reloads the profile at once, so the unlocked
                                // album state is read from the server.
                                apiIndexDetails();
                            }
                            break;
                        case 2:
                            RechargeActivity.start();
                            break;
                        default:
                            showToast(response.getMsg());
                            break;
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String code = jsonObject.optString("code");
                        if ("2".equals(code)) {
                            RechargeActivity.start();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Current audio player, or null when there is none. A new one is created on each audio tap,
     * and release is the only method that frees it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Tapping this starts playback of the profile's audio URL. It is hidden when there is no
     * audio.
     */
    @BindView(R.id.audioLayout)
    LinearLayout audioLayout;

    private void chatCheck1() {
    }

    private void chatCheck2() {
    }

    /**
     * Shows the audio length as the seconds value followed by "s".
     */
    @BindView(R.id.time)
    TextView time;
    /**
     * Lock panel for a paid album. It is shown only for profile sex "2" when album_money is "2".
     */
    @BindView(R.id.suoLayout)
    LinearLayout suoLayout;
    /**
     * Set to hidden on every profile load, whatever the sex code.
     */
    @BindView(R.id.nvBtnLayout)
    LinearLayout nvBtnLayout;
    /**
     * Opens the chat with this profile directly on every click.
     */
    @BindView(R.id.btn2)
    LinearLayout btn2;
}
