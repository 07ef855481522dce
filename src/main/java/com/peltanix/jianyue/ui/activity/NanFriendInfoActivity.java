/*
 * Shows another user's profile, identified by the id passed through ARouter, and runs the paid
 * actions offered on it. doWork injects the id and calls apiIndexDetails, whose success callback
 * fills the header, album, labels, posts, voice clip and buttons; onResume repeats that fetch, so
 * every bind step must set its views explicitly. Unlocking the WeChat ID runs lookWx, then
 * lookWxPayType and createLookWxOrder, and after a completed payment asks lookWx again. Unlocking
 * the album runs recharge and createAlbumOrder, then refetches the profile. The mediaPlayer field
 * is shared by the voice button, release and onPause, so at most one clip plays at a time.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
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

public class NanFriendInfoActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.bottomLineView)
    View bottomLineView;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.vip)
    ImageView vip;
    @BindView(R.id.statusText)
    TextView statusText;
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
    @BindView(R.id.wx)
    TextView wx;
    @BindView(R.id.look)
    TextView look;
    @BindView(R.id.dongtai)
    RecyclerView dongtai;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.whLayout)
    LinearLayout whLayout;
    @BindView(R.id.xiangceRecyclerView)
    RecyclerView xiangceRecyclerView;
    @BindView(R.id.audioLayout)
    LinearLayout audioLayout;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.btn)
    LinearLayout btn;
    @BindView(R.id.btn2)
    LinearLayout btn2;
    @BindView(R.id.nvBtnLayout)
    LinearLayout nvBtnLayout;
    @BindView(R.id.nanBtnLayout)
    LinearLayout nanBtnLayout;
    /**
     * Parallel palettes: entry i of textColor is drawn on entry i of bgColor, so initLabel picks a
     * single index for both arrays. Both must keep the same length (7 now), or an index drawn from
     * one array's length could run past the other.
     */
    String[] textColor = {"#D8105A", "#1CA943", "#F36D1C", "#235CE5", "#5D10C7", "#CB0A0A", "#B60EBE"};
    String[] bgColor = {"#F5CEE8", "#CEF5D9", "#FFEBBE", "#D4E0FF", "#E8E0F7", "#FFD4D4", "#EFE0F7"};
    @BindView(R.id.wxLayout)
    RoundLinearLayout wxLayout;
    @BindView(R.id.jiesuo)
    Button jiesuo;
    @BindView(R.id.suoLayout)
    LinearLayout suoLayout;
    @BindView(R.id.dongtaiEmptyView)
    ImageView dongtaiEmptyView;
    @BindView(R.id.xiangceEmptyView)
    ImageView xiangceEmptyView;
    @BindView(R.id.viewLayout)
    LinearLayout viewLayout;
    /**
     * Player for the profile's voice clip; at most one exists at a time because every tap and
     * onPause go through release(), which stops, frees and nulls it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Profile user's id, filled by ARouter.inject in doWork from the "id" extra that start() puts.
     * The details fetch, block, report, full-album link and both order requests all key on it.
     */
    @Autowired
    String id;
    private boolean isblack = false;
    /**
     * Profile's sex code from the latest details response; the album branches test "2" and "1",
     * and any other value leaves every album view hidden.
     */
    String sex;
    /**
     * Raw coordinate strings from the profile, parsed to doubles only when neither is the empty
     * string.
     */
    String lat;
    String lng;

    /**
     * Opens this screen through ARouter; the "id" extra key must match the key the generated
     * injector reads, or id stays null.
     */
    public static void start(String id) {
        ARouter.getInstance()
                .build(ARouterPath.getNanFriendInfoActivity())
                .withString("id", id)
                .navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection has to come before apiIndexDetails because the request reads id; reversed, the
        // first fetch would send a null ids value.
        ARouter.getInstance().inject(this);
        initTitle();
        apiIndexDetails();

    }

    /**
     * Posts ids=id and, on code 1, rebinds every section of the screen from the reply. Because
     * onResume calls this again, each bind step below sets visibility and text itself instead of
     * relying on layout defaults.
     */
    private void apiIndexDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", id);
        ApiUtils.apiIndexDetails(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // When the parse returns null, nothing is bound and no message is shown.
                FriendsResponse friendsResponse = JsonUtils.parseByGson(json, FriendsResponse.class);
                if (friendsResponse != null) {
                    int code = friendsResponse.getCode();
                    if (code == 1) {
                        FriendsResponse.DataBean dataBean = friendsResponse.getData();
                        // data and user_info are used without null checks, so a code-1 reply must
                        // carry both.
                        FriendsResponse.DataBean.UserInfoBean userInfoBean = dataBean.getUser_info();
                        // For sex "1" the measurement row and WeChat row are hidden and the age
                        // label gets the icon_nan_hui icon. Any other value shows the measurement
                        // row, lets key_c decide the WeChat row and uses icon_nv_color.
                        sex = userInfoBean.getSex();
                        if ("1".equals(sex)) {
                            whLayout.setVisibility(View.GONE);
                            wxLayout.setVisibility(View.GONE);
                            ViewUtils.setLeft(NanFriendInfoActivity.this, age, R.mipmap.icon_nan_hui);
                        } else {
                            // wxLayout is set visible here and then overridden by the key_c test
                            // just below, so on this branch key_c alone decides it.
                            whLayout.setVisibility(View.VISIBLE);
                            wxLayout.setVisibility(View.VISIBLE);
                            //是否开通交换微信的功能
                            String key_c = dataBean.getKey_c();
                            if ("1".equals(key_c)) {
                                //开通交换微信功能
                                wxLayout.setVisibility(View.VISIBLE);
                            } else {
                                //没有开通
                                wxLayout.setVisibility(View.GONE);
                            }
                            ViewUtils.setLeft(NanFriendInfoActivity.this, age, R.mipmap.icon_nv_color);
                        }
                        // The banner receives a one-element list holding only the avatar, so it
                        // shows a single slide.
                        List<String> images = new ArrayList<>();
                        images.add(userInfoBean.getAvatar());
                        initBanner(images);
                        name.setText(userInfoBean.getNickname());
                        // Badge rule: for sex "1" the VIP logo appears only when is_vip is not
                        // "1"; for any other value the certificate icon appears only when
                        // is_shiming is "2". Both branches set visibility, so a refetch never
                        // leaves an old badge on screen.
                        if ("1".equals(sex)) {
                            //用户信息
                            if ("1".equals(userInfoBean.getIs_vip())) {
                                //是vip
                                vip.setVisibility(View.GONE);
                            } else {
                                //不是vip
                                vip.setImageResource(R.mipmap.icon_vipdetail_logo);
                                vip.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if ("2".equals(userInfoBean.getIs_shiming())) {
                                //vip实名
                                vip.setImageResource(R.mipmap.icon_vcert);
                                vip.setVisibility(View.VISIBLE);
                            } else {
                                vip.setVisibility(View.GONE);
                            }
                        }
                        //是否在线 1在线 2活跃 3离线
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
                        //所在地
                        String address = userInfoBean.getAddress();
                        // The server's y coordinate is used as latitude and its x coordinate as
                        // longitude.
                        lat = userInfoBean.getY_coordinates();
                        lng = userInfoBean.getX_coordinates();
                        // The viewer's own position is read from SharedPreferences, so distance is
                        // measured from the location saved there last.
                        double selfLat = SharedPreferencesUtils.getLat(NanFriendInfoActivity.this);
                        double selfLng = SharedPreferencesUtils.getLng(NanFriendInfoActivity.this);

                        String txt = address;
                        // Distance is appended only when neither coordinate is the empty string.
                        // calculateLineDistance returns metres, divided by 1000 for kilometres and
                        // formatted to two decimals; for example 12345.6 m becomes 12.3456, shown
                        // as the address followed by "12.35km".
                        if (!"".equals(lat) && !"".equals(lng)) {
                            float value = AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(lat), Double.valueOf(lng)),
                                    new LatLng(selfLat, selfLng)) / 1000;
                            String distance = String.format("%.2f", value);
                            txt = txt + distance + "km";
                        }
                        location.setText(txt);
                        bag.setText(userInfoBean.getZhi_name());
                        shengao.setText(userInfoBean.getHeight());
                        tizhong.setText(userInfoBean.getWeight());
                        // The WeChat field first shows whatever wx the details reply carries;
                        // lookWx later overwrites it with the unlocked ID.
                        wx.setText(userInfoBean.getWx());
                        //查看/解锁 微信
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
                        // btn2 opens chat directly, without the same-sex check that nanBtnLayout
                        // applies below.
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RongIMUtils.goToChat(NanFriendInfoActivity.this, userInfoBean.getId(), userInfoBean.getNickname(), userInfoBean.getAvatar(), userInfoBean.getSex());
                            }
                        });

                        // All three album views are hidden first so that each refetch starts from
                        // a clean state; the branches below then show exactly one of them, or none
                        // when no branch matches sex and album_money.
                        String albumMoney = dataBean.getAlbum_money();
                        xiangceRecyclerView.setVisibility(View.GONE);
                        xiangceEmptyView.setVisibility(View.GONE);
                        suoLayout.setVisibility(View.GONE);
                        // For sex "2", album_money "1" shows the grid, or the empty image when the
                        // list is empty, and "2" shows the lock with the price from getFufei. The
                        // isEmpty calls require getUser_ablnum() to be non-null.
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
                                //需要付费
                                suoLayout.setVisibility(View.VISIBLE);
                                jiesuo.setText("解锁TA 的相册（" + dataBean.getFufei() + "元），vip 免费");
                                // On tap, a viewer whose stored sex is "2" gets the same-sex
                                // toast, a non-VIP viewer gets the payment sheet for the fufei
                                // price, and a VIP viewer's tap does nothing here.
                                jiesuo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //自己是女对女 禁止查看相册
                                        String sex = SharedPreferencesUtils.getSex(NanFriendInfoActivity.this);
                                        if ("2".equals(sex)) {
                                            showToast("同性不能查看相册");
                                            return;
                                        }
                                        if (!SharedPreferencesUtils.isVip(NanFriendInfoActivity.this)) {
                                            //用户不是vip
                                            recharge(dataBean.getFufei());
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
                        //标签
                        initLabel(dataBean.getUser_lebel());
                        //动态
                        initDongTai(dataBean.getUser_dongtai(), dataBean.getUser_info());

                        // For sex "1" only nanBtnLayout is shown, and its chat tap is refused when
                        // the viewer's stored sex is also "1". Otherwise nvBtnLayout is shown and
                        // btn follows the same key_c flag as the WeChat row.
                        if ("1".equals(sex)) {
                            nvBtnLayout.setVisibility(View.GONE);
                            nanBtnLayout.setVisibility(View.VISIBLE);
                            nanBtnLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The viewer's sex is read at tap time from SharedPreferences,
                                    // not when the profile loads, so a change to the stored value
                                    // applies without a refetch.
                                    String sex = SharedPreferencesUtils.getSex(NanFriendInfoActivity.this);
                                    if ("1".equals(sex)) {
                                        showToast("同性不能聊天");
                                    } else {
                                        chatCheck1();
                                        RongIMUtils.goToChat(NanFriendInfoActivity.this, userInfoBean.getId() + "", userInfoBean.getNickname(), userInfoBean.getAvatar(), userInfoBean.getSex());
                                    }

                                }
                            });
                        } else {
                            nvBtnLayout.setVisibility(View.VISIBLE);
                            nanBtnLayout.setVisibility(View.GONE);
                            if ("1".equals(dataBean.getKey_c())) {
                                btn.setVisibility(View.VISIBLE);
                            } else {
                                btn.setVisibility(View.GONE);
                            }
                        }

                        //语音模块
                        String audio = dataBean.getUser_info().getAudio();
                        // The voice block shows only for a non-null, non-empty audio URL; the
                        // seconds label is set in both branches but is visible only with the
                        // block.
                        if (audio != null && !"".equals(audio)) {
                            time.setText(dataBean.getUser_info().getSeconds() + "s");
                            audioLayout.setVisibility(View.VISIBLE);
                            audioLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Release first so repeated taps restart the clip instead of
                                    // stacking players; a new MediaPlayer is built each time
                                    // because a released one cannot be reused.
                                    release();
                                    mediaPlayer = new MediaPlayer();
                                    try {
                                        mediaPlayer.setDataSource(audio);
                                        // prepareAsync prepares without blocking the UI thread,
                                        // and playback starts only in onPrepared, since calling
                                        // start before preparation ends would throw
                                        // IllegalStateException.
                                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                            @Override
                                            public void onPrepared(MediaPlayer mp) {
                                                mp.start();
                                            }
                                        });
                                        mediaPlayer.prepareAsync();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        release();
                                        showToast("播放失败");
                                    }
                                }
                            });
                        } else {
                            time.setText(dataBean.getUser_info().getSeconds() + "s");
                            audioLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-1 code only toasts the server message and leaves the previous bind
                        // in place.
                        showToast(friendsResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Releasing on pause ends playback when the user leaves or another screen covers this one, and
     * frees the native player.
     */
    @Override
    protected void onPause() {
        super.onPause();
        release();
    }

    /**
     * Idempotent: does nothing when no player exists, stops only a playing one, then releases it
     * and nulls the field so the next tap builds a new player.
     */
    private void release() {
        //判断mediaPlayer是否在播放
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            //释放资源
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Refetching on every resume makes changes made on other screens, such as payments or album
     * views, show up when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        apiIndexDetails();
    }

    /**
     * An empty list shows the empty image and hides the list. Otherwise each row uses one item
     * layout (view type always 0), and like or sign taps change the item object itself, so a
     * rebound row shows the new state.
     */
    private void initDongTai(List<FriendsResponse.DataBean.UserDongtaiBean> datas, FriendsResponse.DataBean.UserInfoBean userInfoBean) {
        if (datas.isEmpty()) {
            dongtaiEmptyView.setVisibility(View.VISIBLE);
            dongtai.setVisibility(View.GONE);
        } else {
            RBaseAdapter<FriendsResponse.DataBean.UserDongtaiBean> adapter = new RBaseAdapter<FriendsResponse.DataBean.UserDongtaiBean>(NanFriendInfoActivity.this, R.layout.item_friends_info_article_list, datas) {
                @Override
                protected int getViewType(FriendsResponse.DataBean.UserDongtaiBean item, int position) {
                    return 0;
                }

                @Override
                protected void fillItem(RViewHolder holder, FriendsResponse.DataBean.UserDongtaiBean item, int position) {
                    // Every row repeats the profile's avatar, nickname, zhi_name and address,
                    // since all posts belong to this one user; content, time, date, tiaojian_name
                    // and the counters come from the post itself.
                    CircleImageView avatar = holder.getView(R.id.logo);
                    TextView nickname = holder.getView(R.id.name);
                    TextView createTime = holder.getView(R.id.time);
                    ImageView more = holder.getView(R.id.more);
                    ImageView cert = holder.getView(R.id.cert);
                    TextView content = holder.getView(R.id.content);
                    RecyclerView pics = holder.getView(R.id.pics);
                    TextView smllText1 = holder.getView(R.id.smllText1);
                    TextView smllText2 = holder.getView(R.id.smllText2);
                    TextView smllText3 = holder.getView(R.id.smllText3);
                    TextView like = holder.getView(R.id.like);
                    RoundTextView signBtn = holder.getView(R.id.btn1);
                    RoundTextView chatBtn = holder.getView(R.id.btn2);
                    content.setText(item.getContent());
                    more.setVisibility(View.GONE);
                    Glide.with(NanFriendInfoActivity.this).load(userInfoBean.getAvatar()).error(R.mipmap.icon_logo).into(avatar);
                    nickname.setText(userInfoBean.getNickname());
                    // createtime is formatted by TimeUtils.convertTime, and the post's date is
                    // appended to the address in the second small label.
                    createTime.setText(TimeUtils.convertTime(item.getCreatetime()));
                    smllText1.setText(userInfoBean.getZhi_name());
                    smllText2.setText(userInfoBean.getAddress() + item.getDate());
                    smllText3.setText(item.getTiaojian_name());
                    like.setText(item.getGive_num() + "");
                    // give_flag 2 marks a post the viewer has liked; only that value selects the
                    // like view.
                    like.setSelected(item.getGive_flag() == 2);
                    // Each tap posts status 1 for this post id; the row changes only after a
                    // code-1 reply, so a failed request leaves the count and flag as they were.
                    like.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("ids", "" + item.getId());
                            params.put("status", "1");//1点赞 2报名
                            ApiUtils.apiUserdynamicGive(params, new AbsPostJsonStringCb() {
                                @Override
                                public void onSuccess(String json, String data) {
                                    ActionResponse actionResponse = JsonUtils.parseByGson(json, ActionResponse.class);
                                    if (actionResponse != null) {
                                        int code = actionResponse.getCode();
                                        if (code == 1) {
                                            // Toggle after success: flag 2 becomes 1 with one like
                                            // fewer, any other flag becomes 2 with one more. The
                                            // text is rebuilt from the old count, e.g. 5 likes and
                                            // flag 1 give flag 2 and 5 + 1 = 6, matching the
                                            // stored give_num.
                                            int give_num = item.getGive_num();
                                            if (item.getGive_flag() == 2) {
                                                item.setGive_num(give_num - 1);
                                                item.setGive_flag(1);
                                            } else {
                                                item.setGive_num(give_num + 1);
                                                item.setGive_flag(2);
                                            }
                                            like.setSelected(item.getGive_flag() == 2);
                                            like.setText((give_num + (item.getGive_flag() == 2 ? 1 : -1)) + "");
                                        } else {
                                            showToast(actionResponse.getMsg());
                                        }
                                    }
                                }

                                @Override
                                public void onFinish() {

                                }
                            });


                        }
                    });
                    //动态报名
                    if (item.getSign_flag() == 2) {
                        signBtn.setText("已报名" + item.getSign_num());
                    } else {
                        signBtn.setText("报名" + item.getSign_num());
                    }
                    // Same toggle as likes but with status 2; the label is rebuilt from the
                    // updated sign_num, e.g. 3 with flag 2 becomes 2 with flag 1 and the plain
                    // label.
                    signBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("ids", "" + item.getId());
                            params.put("status", "2");
                            ApiUtils.apiUserdynamicGive(params, new AbsPostJsonStringCb() {
                                @Override
                                public void onSuccess(String json, String data) {
                                    ActionResponse actionResponse = JsonUtils.parseByGson(json, ActionResponse.class);
                                    if (actionResponse != null) {
                                        int code = actionResponse.getCode();
                                        if (code == 1) {
                                            int sign_num = item.getSign_num();
                                            if (item.getSign_flag() == 2) {
                                                item.setSign_num(sign_num - 1);
                                                item.setSign_flag(1);
                                            } else {
                                                item.setSign_num(sign_num + 1);
                                                item.setSign_flag(2);
                                            }
                                            if (item.getSign_flag() == 2) {
                                                signBtn.setText("已报名" + item.getSign_num());
                                            } else {
                                                signBtn.setText("报名" + item.getSign_num());
                                            }

                                        } else {
                                            showToast(actionResponse.getMsg());
                                        }
                                    }
                                }

                                @Override
                                public void onFinish() {

                                }
                            });

                        }
                    });

                    // Opens chat with the profile user, as btn2 does in the header.
                    chatBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RongIMUtils.goToChat(NanFriendInfoActivity.this, userInfoBean.getId(), userInfoBean.getNickname(), userInfoBean.getAvatar(), userInfoBean.getSex());
                        }
                    });
                    //是否实名
                    if ("1".equals(userInfoBean.getIs_shiming())) {
                        cert.setVisibility(View.GONE);
                    } else {
                        cert.setVisibility(View.VISIBLE);
                    }
                    // Columns follow the picture count: one picture gets one column, two get two,
                    // and zero or three and more get three; the starting value of 2 is always
                    // replaced.
                    int spanCounts = 2;
                    if (item.getImages().size() == 1) {
                        spanCounts = 1;
                    } else if (item.getImages().size() == 2) {
                        spanCounts = 2;
                    } else {
                        spanCounts = 3;
                    }

                    // Each post gets its own picture adapter over item.getImages(); that list must
                    // be non-null because its size is read for the column count and in every cell.
                    RBaseAdapter<String> picsAdapter = new RBaseAdapter<String>(NanFriendInfoActivity.this, R.layout.item_article_pic, item.getImages()) {

                        @Override
                        protected int getViewType(String string, int position) {
                            return 0;
                        }

                        @Override
                        protected void fillItem(RViewHolder holder, String image, int position) {
                            ImageView pic = holder.getView(R.id.pic2);
                            AspectFrameLayout aspectFrameLayout = holder.getView(R.id.layout);
                            // Cell shape pairs with the column count: a single picture is twice as
                            // wide as tall, two or more are square.
                            if (item.getImages().size() == 1) {
                                aspectFrameLayout.setAspectRatio(2);
                            } else if (item.getImages().size() == 2) {
                                aspectFrameLayout.setAspectRatio(1);
                            } else if (item.getImages().size() >= 3) {
                                aspectFrameLayout.setAspectRatio(1);
                            }
                            String url = image.replaceAll("\\\\", "");
                            Glide.with(NanFriendInfoActivity.this).load(url).centerCrop().into(pic);
                        }
                    };
                    // A new grid manager and adapter are set on each bind because rows are
                    // recycled and each post has its own picture list and column count.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(NanFriendInfoActivity.this, spanCounts);
                    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    pics.setLayoutManager(gridLayoutManager);
                    pics.setAdapter(picsAdapter);
                }
            };

            // The list's manager and adapter are replaced on every refetch, so the rows always
            // come from the latest reply.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            dongtai.setLayoutManager(linearLayoutManager);

            dongtai.setAdapter(adapter);

            dongtai.setVisibility(View.VISIBLE);
            dongtaiEmptyView.setVisibility(View.GONE);
        }


    }

    /**
     * Because onResume refetches, the removeAllViews below keeps chips from piling up across
     * refreshes; label order follows the list.
     */
    private void initLabel(List<FriendsResponse.DataBean.UserLebelBean> labels) {
        //先把所有子控件清空
        flowLayout.removeAllViews();

        for (int i = 0; i < labels.size(); i++) {
            String name = labels.get(i).getName();
            // Each chip is inflated with a null parent, so its LayoutParams are built by hand
            // below: wrap content, 5dp left margin and 7dp top and bottom margins.
            View view = View.inflate(this, R.layout.view_label, null);
            RoundTextView text = view.findViewById(R.id.text);
            text.setText(name);
            RoundViewDelegate delegate = text.getDelegate();
            // The index finally used is drawn from bgColor's length and picks from both palettes,
            // so each chip gets a matched pair; Math.random() stays below 1, keeping the index in
            // 0 to 6.
            int colorIndex = (int) (Math.random() * textColor.length);
            colorIndex = (int) (Math.random() * bgColor.length);
            delegate.setBackgroundColor(Color.parseColor(bgColor[colorIndex]));
            text.setTextColor(Color.parseColor(textColor[colorIndex]));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DisplayUtils.dp2px(this, 5);
            layoutParams.bottomMargin = DisplayUtils.dp2px(this, 7);
            layoutParams.topMargin = DisplayUtils.dp2px(this, 7);
            view.setLayoutParams(layoutParams);

            flowLayout.addView(view);
        }

    }

    /**
     * Builds a three-column album grid of at most six photos; with more than six, the sixth cell
     * also links to the full album. A null list is treated as empty.
     */
    private void initXiangce(List<FriendsResponse.DataBean.ImageBean> datas, String sex) {

        if (datas == null) {
            datas = new ArrayList<>();
        }
        List<FriendsResponse.DataBean.ImageBean> shownImages = new ArrayList<>();
        // Only the first six photos are bound; for example, 10 photos show items 0 to 5, and the
        // sixth cell carries a "+4" badge.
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
        // A separate final reference is needed because datas is reassigned above, and the
        // anonymous adapter and listener can capture only effectively final locals; it holds the
        // full list, not the six shown.
        List<FriendsResponse.DataBean.ImageBean> finalDatas = datas;
        RBaseAdapter<FriendsResponse.DataBean.ImageBean> rBaseAdapter = new RBaseAdapter<FriendsResponse.DataBean.ImageBean>(this, R.layout.item_info_photo, shownImages) {

            @Override
            protected int getViewType(FriendsResponse.DataBean.ImageBean item, int position) {
                return 0;
            }

            @Override
            protected void fillItem(RViewHolder holder, FriendsResponse.DataBean.ImageBean item, int position) {
                RoundImageView pic = holder.getView(R.id.pic);
                TextView benren = holder.getView(R.id.benren);
                TextView photoStatus = holder.getView(R.id.photoStatus);//是否属于是阅后即焚
                // Status "2" marks a burn-after-reading photo, always drawn blurred through
                // GlideBlurTransformation; is_status "0" gets the unread label and any other value
                // the burnt label.
                if ("2".equals(item.getStatus())) {
                    photoStatus.setVisibility(View.VISIBLE);
                    if ("0".equals(item.getIs_status())) {
                        photoStatus.setText("阅后即焚");
                    } else {
                        photoStatus.setText("已焚毁");
                    }
                    Glide.with(NanFriendInfoActivity.this).load(item.getImage())
                            .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(NanFriendInfoActivity.this)))
                            .into(pic);
                } else {
                    photoStatus.setVisibility(View.GONE);
                    Glide.with(NanFriendInfoActivity.this).load(item.getImage()).into(pic);
                }
                // is_self "2" shows the benren badge on the cell; every other value hides it.
                if ("2".equals(item.getIs_self())) {
                    benren.setVisibility(View.VISIBLE);
                } else {
                    benren.setVisibility(View.GONE);
                }
                TextView photoNum = holder.getView(R.id.photoNum);
                // The count badge shows only on position 5, and only when the album holds more
                // than six photos, giving the number of photos left out.
                if (finalDatas.size() > 6) {
                    if (position == 5) {
                        photoNum.setText("+" + (finalDatas.size() - 6) + "张");
                        photoNum.setVisibility(View.VISIBLE);
                    } else {
                        photoNum.setVisibility(View.GONE);
                    }
                } else {
                    photoNum.setVisibility(View.GONE);
                }
            }
        };

        // Tap routing reads the viewer's stored sex on each tap. For "1", burn-after-reading
        // photos open ReadActivityActivity (is_status "1" with 0 and false; otherwise 6 and true
        // for VIP, 2 and true for others) and other photos open a preview; for "2" every photo
        // opens a preview; other values do nothing.
        rBaseAdapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, View v, int position) {
                if (finalDatas.size() > 6) {
                    // With more than six photos, position 5 opens the full album for this profile
                    // instead of the photo it shows.
                    if (position == 5) {
                        //查看更多
                        TabPhotoActivity.start(id);
                    } else {
                        // getItemData indexes the shown list, which matches the full list at
                        // positions 0 to 5.
                        FriendsResponse.DataBean.ImageBean imageBean = rBaseAdapter.getItemData(position);
                        String sex = SharedPreferencesUtils.getSex(NanFriendInfoActivity.this);
                        if ("1".equals(sex)) {
                            if ("2".equals(imageBean.getStatus())) {
                                //如果是阅后即焚的照片
                                if ("1".equals(imageBean.getIs_status())) {
                                    ReadActivityActivity.start(imageBean.getId(), imageBean.getImage(), 0, false);
                                } else {
                                    if (SharedPreferencesUtils.isVip(NanFriendInfoActivity.this)) {
                                        ReadActivityActivity.start(imageBean.getId(), imageBean.getImage(), 6, true);
                                    } else {
                                        ReadActivityActivity.start(imageBean.getId(), imageBean.getImage(), 2, true);
                                    }
                                }
                            } else {
                                ImageUtils.prewOne(imageBean.getImage(), 0, NanFriendInfoActivity.this);
                            }
                        } else if ("2".equals(sex)) {
                            ImageUtils.prewOne(imageBean.getImage(), 0, NanFriendInfoActivity.this);
                        }
                    }
                } else {
                    // With six or fewer photos, every cell, position 5 included, uses the same
                    // routing as the branch above.
                    FriendsResponse.DataBean.ImageBean imageBean = rBaseAdapter.getItemData(position);
                    if ("1".equals(SharedPreferencesUtils.getSex(NanFriendInfoActivity.this))) {
                        if ("2".equals(imageBean.getStatus())) {
                            //如果是阅后即焚的照片
                            if ("1".equals(imageBean.getIs_status())) {
                                ReadActivityActivity.start(imageBean.getId(), imageBean.getImage(), 0, false);
                            } else {
                                if (SharedPreferencesUtils.isVip(NanFriendInfoActivity.this)) {
                                    ReadActivityActivity.start(imageBean.getId(), imageBean.getImage(), 6, true);
                                } else {
                                    ReadActivityActivity.start(imageBean.getId(), imageBean.getImage(), 2, true);
                                }
                            }
                        } else {
                            ImageUtils.prewOne(imageBean.getImage(), 0, NanFriendInfoActivity.this);
                        }
                    } else if ("2".equals(SharedPreferencesUtils.getSex(NanFriendInfoActivity.this))) {
                        ImageUtils.prewOne(imageBean.getImage(), 0, NanFriendInfoActivity.this);
                    }
                }
            }
        });
        // Three fixed columns, so six shown photos fill two rows.
        xiangceRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        xiangceRecyclerView.setAdapter(rBaseAdapter);
    }

    /**
     * Asks the server what the viewer may do about this user's WeChat ID and acts on the returned
     * code. The same call is made again after any completed payment, so a granted result then
     * shows the ID.
     */
    private void lookWx(String userId, String lookMoney) {
        //查看/解锁
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", userId);
        ApiUtils.apiIndexLookWx(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                try {
                    // The reply is read as raw JSON because only code and, for codes 1 and 2,
                    // data.wx are needed; unlisted codes do nothing and malformed JSON is only
                    // logged.
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    //code 1已拥有查看微信权限 2开通微信查看
                    //code 3开通会员免费查看微信 4今日查看微信次数已用尽 需要付款
                    switch (code) {
                        // Code 1 has no break and falls into case 2, so both show the ID in the
                        // text field and in CpWxDialog; a missing data object leaves the screen
                        // unchanged.
                        case 1:
                            //直接弹出微信
                        case 2:
                            //充值之后再弹出
                            JSONObject object = jsonObject.optJSONObject("data");
                            if (object != null) {
                                String wxId = object.optString("wx");
                                wx.setText(wxId);
                                CpWxDialog.show(NanFriendInfoActivity.this, wxId, new CpWxDialog.OnDialogClickListener() {
                                    @Override
                                    public void sure() {

                                    }
                                });
                            }
                            break;
                        // Code 3 offers paying look_money through lookWxPayType or opening
                        // VipDetailActivity.
                        case 3:
                            LookWxDialog.show(NanFriendInfoActivity.this, "成为会员免费发起私聊", "成为会员即可解锁TA的私聊和微信", "支付" + lookMoney + "元，立即查看", "成为会员，免费私聊", new LookWxDialog.OnDialogClickListener() {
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
                        // Code 4 offers payment only; the second button label is empty and its
                        // handler does nothing.
                        case 4:
                            //付费完成之后允许查看
                            LookWxDialog.show(NanFriendInfoActivity.this, "您今日免费查看微信次数已用尽", "成为会员即可解锁TA的私聊和微信", "支付" + lookMoney + "元，立即查看", "", new LookWxDialog.OnDialogClickListener() {
                                @Override
                                public void menu1() {
                                    //付款查看
                                    lookWxPayType(userId, lookMoney);
                                }

                                @Override
                                public void menu2() {

                                }
                            });
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Maps the payment sheet's choice to createLookWxOrder's type codes: 1 for WeChat Pay, 2 for
     * Alipay, 3 for the yue balance.
     */
    private void lookWxPayType(String userId, String lookMoney) {
        PayType2Dialog.show(NanFriendInfoActivity.this, lookMoney, new PayType2Dialog.OnDialogClickListener() {
            @Override
            public void wx() {
                createLookWxOrder("1", userId, lookMoney);
            }

            @Override
            public void alipay() {
                createLookWxOrder("2", userId, lookMoney);
            }

            @Override
            public void yue() {
                createLookWxOrder("3", userId, lookMoney);
            }
        });
    }

    /**
     * Creates an order with flag 3, starts the chosen payment and, once it completes, calls lookWx
     * again. Reply code 2 opens RechargeActivity, and any other code toasts the server message.
     */
    private void createLookWxOrder(String type, String userId, String lookMoney) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", id + "");
        params.put("type", "" + type);//1-微信  2-支付宝
        // flag 3 sets this order apart from the album order, which sends flag 1 to the same
        // endpoint.
        params.put("flag", "3");
        ApiUtils.albumVideoOrderadd(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                CreateOrderResponse createOrderResponse = JsonUtils.parseByGson(json, CreateOrderResponse.class);
                if (createOrderResponse != null) {
                    int code = createOrderResponse.getCode();
                    switch (code) {
                        case 1:
                            if ("1".equals(type)) {//微信
                                // The order's data field is itself parsed as WxPayResponses; a
                                // null result starts no payment and shows nothing.
                                WxPayResponses wxPayResponses = JsonUtils.parseByGson(createOrderResponse.getData(), WxPayResponses.class);
                                if (wxPayResponses != null) {
                                    // The result listener is attached before pay() is called, so
                                    // it is already in place when the payment outcome is reported.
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
                                        public void onResponseCode(int responseCodes) {
                                            Log.e("tag", responseCodes + "");
                                        }
                                    });
                                    //加载微信API-注册app到微信
                                    IWXAPI iwxapi = WxPayUtils.getInstance().reg(mContext);
                                    //调用方法
                                    WxPayUtils.WxPayReuqestParams wxPayReuqestParams = new WxPayUtils.WxPayReuqestParams();
                                    //与wxPayResponses一一对应
                                    wxPayReuqestParams.setAppid(wxPayResponses.getAppid());
                                    wxPayReuqestParams.setNoncestr(wxPayResponses.getNoncestr());
                                    wxPayReuqestParams.setPackageX(wxPayResponses.getPackageX());
                                    wxPayReuqestParams.setPartnerid(wxPayResponses.getPartnerid());
                                    wxPayReuqestParams.setPrepayid(wxPayResponses.getPrepayid());
                                    wxPayReuqestParams.setSign(wxPayResponses.getSign());
                                    wxPayReuqestParams.setTimestamp(wxPayResponses.getTimestamp());
                                    wxPayReuqestParams.setAppid(wxPayResponses.getAppid());
                                    // The request fields copy the server's signed prepay values
                                    // one to one; none is computed on the client, and the outcome
                                    // comes back through the listener above.
                                    WxPayUtils.getInstance().pay(iwxapi, wxPayReuqestParams);
                                }

                            } else if ("2".equals(type)) {//支付宝
                                // Alipay runs with the order string in data and reports through
                                // this Handler using what 16, matching the value passed after it.
                                // Only resultStatus 9000 calls lookWx again, and every result map
                                // is logged.
                                AlipayUtils.startAlipay(NanFriendInfoActivity.this, new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        if (msg.what == 16) {
                                            Map<String, String> jsonObj = (Map<String, String>) msg.obj;
                                            if ("9000".equals(jsonObj.get("resultStatus"))) {
                                                // 支付成功
                                                Toast.makeText(mContext, "支付宝支付成功！", Toast.LENGTH_SHORT).show();
                                                lookWx(userId, lookMoney);
                                            } else if ("4000".equals(jsonObj.get("resultStatus"))) {
                                                // 签名不合法
                                                Toast.makeText(mContext, "支付宝支付失败！", Toast.LENGTH_SHORT).show();
                                            } else if ("6001".equals(jsonObj.get("resultStatus"))) {
                                                // 取消支付
                                                Toast.makeText(mContext, "支付宝支付取消！", Toast.LENGTH_SHORT).show();
                                            }
                                            Log.e("tag", new Gson().toJson(jsonObj));
                                        }
                                    }
                                }, 16, createOrderResponse.getData());
                            } else {//余额
                                // Balance needs no client payment step: a code-1 reply is taken as
                                // done, so the WeChat ID is requested at once.
                                lookWx(userId, lookMoney);
                            }
                            break;
                        // Code 2 opens RechargeActivity instead of starting a payment.
                        case 2:
                            RechargeActivity.start();
                            break;
                        default:
                            showToast(createOrderResponse.getMsg());
                            break;
                    }
                } else {
                    // If the typed parse returns null, the raw JSON is still checked so that a
                    // code "2" opens RechargeActivity; other codes are dropped.
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String jsonCode = jsonObject.optString("code");
                        if ("2".equals(jsonCode)) {
                            RechargeActivity.start();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Gives the banner GlideImageLoader2 and starts it; its click listener does nothing.
     */
    private void initBanner(List<String> images) {
        banner.setImageLoader(new GlideImageLoader2());
        banner.setImages(images);
        //启动轮播
        banner.start();
        //点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    /**
     * Shows the back button and a more icon whose popup offers report at position 0, which opens
     * ReportActivity with id, and block at any other position.
     */
    private void initTitle() {
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        rightWithIcon.setVisibility(View.VISIBLE);
        ViewUtils.setRight(NanFriendInfoActivity.this, rightWithIcon, R.mipmap.icon_friend_more);
        rightWithIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(NanFriendInfoActivity.this)
                        .atView(v)
                        .asAttachList(new String[]{"举报", "拉黑"},
                                new int[]{R.mipmap.icon_jubao, R.mipmap.icon_lahei},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        if (position == 0) {
                                            //举报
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

    private void black(boolean b) {
        addBlack();
    }

    /**
     * Adds this profile to the viewer's block list with ids=id and toasts success or the server
     * message; the screen stays open and unchanged.
     */
    private void addBlack() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", id);
        ApiUtils.apiShieldingAdd(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ActionResponse actionResponse = JsonUtils.parseByGson(json, ActionResponse.class);
                if (actionResponse != null) {
                    int code = actionResponse.getCode();
                    if (code == 1) {
                        //成功
                        showToast("拉黑成功");
                    } else {
                        //失败
                        showToast(actionResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Calls the shielding-delete endpoint and toasts the result the same way addBlack does.
     */
    private void removeBlack() {
        HashMap<String, String> params = new HashMap<>();
        ApiUtils.apiShieldingDel(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ActionResponse actionResponse = JsonUtils.parseByGson(json, ActionResponse.class);
                if (actionResponse != null) {
                    int code = actionResponse.getCode();
                    if (code == 1) {
                        //成功
                        showToast("移除成功");
                    } else {
                        //失败
                        showToast(actionResponse.getMsg());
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
        return R.layout.activity_friend_nan_info;
    }

    /**
     * Only the back area is wired here; it returns through backToActivity.
     */
    @OnClick({R.id.backLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
        }
    }


    /**
     * Shows the payment sheet with the album price and maps the choice to createAlbumOrder's type
     * codes 1, 2 and 3; the order request itself carries no amount.
     */
    private void recharge(String money) {
        PayType2Dialog.show(NanFriendInfoActivity.this, money, new PayType2Dialog.OnDialogClickListener() {
            @Override
            public void wx() {
                createAlbumOrder("1");
            }

            @Override
            public void alipay() {
                createAlbumOrder("2");
            }

            @Override
            public void yue() {
                createAlbumOrder("3");
            }
        });
    }

    /**
     * Same order flow as createLookWxOrder but with flag 1. Every completed payment refetches the
     * profile with apiIndexDetails, so the album lock reflects the purchase.
     */
    private void createAlbumOrder(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", id + "");
        params.put("type", "" + type);//1-微信  2-支付宝
        params.put("flag", "1");
        ApiUtils.albumVideoOrderadd(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                CreateOrderResponse createOrderResponse = JsonUtils.parseByGson(json, CreateOrderResponse.class);
                if (createOrderResponse != null) {
                    int code = createOrderResponse.getCode();
                    switch (code) {
                        case 1:
                            if ("1".equals(type)) {//微信
                                WxPayResponses wxPayResponses = JsonUtils.parseByGson(createOrderResponse.getData(), WxPayResponses.class);
                                if (wxPayResponses != null) {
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
                                        public void onResponseCode(int responseCodes) {
                                            Log.e("tag", responseCodes + "");
                                        }
                                    });
                                    //加载微信API-注册app到微信
                                    IWXAPI iwxapi = WxPayUtils.getInstance().reg(mContext);
                                    //调用方法
                                    WxPayUtils.WxPayReuqestParams wxPayReuqestParams = new WxPayUtils.WxPayReuqestParams();
                                    //与wxPayResponses一一对应
                                    wxPayReuqestParams.setAppid(wxPayResponses.getAppid());
                                    wxPayReuqestParams.setNoncestr(wxPayResponses.getNoncestr());
                                    wxPayReuqestParams.setPackageX(wxPayResponses.getPackageX());
                                    wxPayReuqestParams.setPartnerid(wxPayResponses.getPartnerid());
                                    wxPayReuqestParams.setPrepayid(wxPayResponses.getPrepayid());
                                    wxPayReuqestParams.setSign(wxPayResponses.getSign());
                                    wxPayReuqestParams.setTimestamp(wxPayResponses.getTimestamp());
                                    wxPayReuqestParams.setAppid(wxPayResponses.getAppid());
                                    WxPayUtils.getInstance().pay(iwxapi, wxPayReuqestParams);
                                }

                            } else if ("2".equals(type)) {//支付宝
                                AlipayUtils.startAlipay(NanFriendInfoActivity.this, new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        // Only messages with what 16 are handled; resultStatus
                                        // 9000 refreshes the profile, and other statuses only
                                        // toast and log.
                                        if (msg.what == 16) {
                                            Map<String, String> jsonObj = (Map<String, String>) msg.obj;
                                            if ("9000".equals(jsonObj.get("resultStatus"))) {
                                                // 支付成功
                                                Toast.makeText(mContext, "支付宝支付成功！", Toast.LENGTH_SHORT).show();
                                                apiIndexDetails();
                                            } else if ("4000".equals(jsonObj.get("resultStatus"))) {
                                                // 签名不合法
                                                Toast.makeText(mContext, "支付宝支付失败！", Toast.LENGTH_SHORT).show();
                                            } else if ("6001".equals(jsonObj.get("resultStatus"))) {
                                                // 取消支付
                                                Toast.makeText(mContext, "支付宝支付取消！", Toast.LENGTH_SHORT).show();
                                            }
                                            Log.e("tag", new Gson().toJson(jsonObj));
                                        }
                                    }
                                }, 16, createOrderResponse.getData());
                            } else {//余额
                                // A code-1 reply for a balance payment is taken as done, so the
                                // profile is refetched at once.
                                apiIndexDetails();
                            }
                            break;
                        case 2:
                            RechargeActivity.start();
                            break;
                        default:
                            showToast(createOrderResponse.getMsg());
                            break;
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String jsonCode = jsonObject.optString("code");
                        if ("2".equals(jsonCode)) {
                            RechargeActivity.start();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void chatCheck1() {
    }

    private void chatCheck2() {
    }
}
