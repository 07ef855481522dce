/*
 * Runs the app's main screen: a five-page pager switched by a custom bottom bar, plus background
 * calls that keep the server and the IM client in step with the signed-in user. On start, doWork
 * builds the pages and fetches the profile. From the profile it stores sex, VIP flag and a default
 * city, requests an IM token and connects with it, then reports the user online. Each onResume
 * re-reads the verification code into currentCode, refreshes the unread badge and two header
 * previews, and re-arms a one-shot location upload; hiding the UI reports offline, and the next
 * resume reports online again. Shared preferences carry sex, city, coordinates and header previews
 * between these steps and across launches.
 */
package com.peltanix.jianyue;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.flyco.roundview.RoundLinearLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.GetRongTokenResponse;
import com.peltanix.jianyue.models.response.NewMessageListResponse;
import com.peltanix.jianyue.models.response.NewMessageListResponse2;
import com.peltanix.jianyue.models.response.UserInfoResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.ui.activity.FaceLiveActivity;
import com.peltanix.jianyue.ui.activity.InviteActivity;
import com.peltanix.jianyue.ui.activity.MsgListActivity;
import com.peltanix.jianyue.ui.activity.MyPhotoActivity;
import com.peltanix.jianyue.ui.activity.MyVideoActivity;
import com.peltanix.jianyue.ui.activity.PublishArticleActivity;
import com.peltanix.jianyue.ui.activity.VistorActivity;
import com.peltanix.jianyue.ui.dialog.CertDialog;
import com.peltanix.jianyue.ui.dialog.CheckDeviceTipsDialog;
import com.peltanix.jianyue.ui.dialog.ChooseTypeDialog;
import com.peltanix.jianyue.ui.fragment.MainChild2Fragment;
import com.peltanix.jianyue.ui.fragment.MainChild3Fragment;
import com.peltanix.jianyue.ui.fragment.MainChild5Fragment;
import com.peltanix.jianyue.ui.fragment.TabHomeMenFragment;
import com.peltanix.jianyue.ui.fragment.TabHomeWomenFragment;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.base.ViewPagerFragmentAdapter;
import com.dralero.common_base.map.GDMapUtils;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.dralero.common_base.utils.ToastUtils;
import com.dralero.common_base.view.widgets.NoScrollViewPager;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity {
    /**
     * Holds five pages in fixed order: a home page chosen by stored sex, two child fragments, the
     * IM conversation list, and a last child fragment. The indexes passed to select and
     * setCurrentItem refer to this order.
     */
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.menu1)
    LinearLayout menu1;
    @BindView(R.id.menu2)
    LinearLayout menu2;
    @BindView(R.id.menu3)
    LinearLayout menu3;
    @BindView(R.id.menu4)
    ConstraintLayout menu4;
    @BindView(R.id.menu5)
    LinearLayout menu5;
    @BindView(R.id.bottomMenuLayout)
    LinearLayout bottomMenuLayout;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.label1)
    TextView label1;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.label2)
    TextView label2;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.label3)
    TextView label3;
    @BindView(R.id.icon4)
    ImageView icon4;
    @BindView(R.id.label4)
    TextView label4;
    @BindView(R.id.icon5)
    ImageView icon5;
    @BindView(R.id.label5)
    TextView label5;
    /**
     * onClick shows this only when menu2 is picked, and hides it for menu1, menu4 and menu5.
     */
    @BindView(R.id.publish)
    RoundLinearLayout publish;
    /**
     * Visible only while page 0 is shown and the stored sex is not "1", per doWork and the menu1
     * branch of onClick.
     */
    @BindView(R.id.upload)
    ImageView upload;


    /**
     * Opens this screen through its ARouter path rather than an explicit Intent, so a caller needs
     * no Context.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMainActivity()).navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        // Registration lets refreshMessageNum receive posts tagged "refreshMessageNum"; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        // initViewPager reads the stored sex before getUserInfo's async reply saves the fresh
        // value, so the home page type comes from whatever sex was stored before this launch.
        initViewPager();
        getUserInfo();
        // Same rule as the menu1 branch of onClick, applied once for the initial page 0.
        if ("1".equals(SharedPreferencesUtils.getSex(this))) {
            upload.setVisibility(View.GONE);
        } else {
            upload.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering refreshMessageNum to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void getUserInfo() {
        // Unlike the other calls here, the whole response json is parsed, not the data part.
        ApiUtils.userIndex(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String dataJson) {
                UserInfoResponse response = JsonUtils.parseByGson(json, UserInfoResponse.class);
                if (response != null) {
                    // 401 sends the user to login through the base class; 1 is success; any other
                    // code only shows the server's message.
                    switch (response.getCode()) {
                        case 401:
                            toLogin();
                            break;
                        case 1:
                            final UserInfoResponse.DataBean data = response.getData();
                            final UserInfoResponse.DataBean.UserInfoBean user_info = data.getUser_info();

                            // Seeds the city from the profile address only when none is stored
                            // yet; a later successful location fix overwrites it.
                            if ("".equals(SharedPreferencesUtils.getSelectCity(MainActivity.this))) {
                                SharedPreferencesUtils.saveSelectCity(MainActivity.this, user_info.getAddress());
                            }

                            SharedPreferencesUtils.saveSex(MainActivity.this, user_info.getSex());
                            // Stores true only when is_vip equals "2"; any other value, including
                            // null, stores false.
                            SharedPreferencesUtils.setVip(MainActivity.this, "2".equals(user_info.getIs_vip()));

                            String id = data.getUser_info().getId();
                            String nickname = data.getUser_info().getNickname();
                            String avatar = data.getUser_info().getAvatar();

                            // The token request and the online report both start here without
                            // waiting on each other.
                            getRongToken(id, nickname, avatar);
                            online();
                            break;

                        default:
                            showToast(response.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Reports is_zaixian "1"; both callbacks are empty, so neither the result nor a failure is
     * acted on.
     */
    private void online() {
        HashMap<String, String> map = new HashMap<>();
        map.put("is_zaixian", "1");
        ApiUtils.apiUserIsZaixian(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Same call as online but with is_zaixian "3"; the reply is likewise ignored.
     */
    private void offline() {
        HashMap<String, String> map = new HashMap<>();
        map.put("is_zaixian", "3");
        ApiUtils.apiUserIsZaixian(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 获取融云的Token
     */
    private void getRongToken(String userId, String name, String avatar) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("name", name);
        map.put("avatar", avatar);
        ApiUtils.getRongToken(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // Parses only the data part; a blank one is skipped without any message.
                if (!TextUtils.isEmpty(data)) {
                    final GetRongTokenResponse response = JsonUtils.parseByGson(data, GetRongTokenResponse.class);
                    if (response != null) {
                        if (response.getCode() == 1) {
                            // The token and id sit two levels deep: response data, then its inner
                            // data.
                            String token = response.getData().getData().getToken();
                            String userId = response.getData().getData().getUserId();
                            Log.e("tag", "userId:" + userId);

                            // Saved before connecting, so the token persists even if the
                            // connection fails.
                            SharedPreferencesUtils.saveImToken(MainActivity.this, token);

                            // Both connect outcomes only log; nothing retries here, so a failure
                            // waits for the next getUserInfo call.
                            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                                @Override
                                public void onSuccess(String s) {
                                    Log.e("tag", "融云连接成功");
                                }

                                @Override
                                public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                                    Log.e("tag", "融云连接失败");
                                }

                                @Override
                                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                                }
                            });
                        } else {
                            showToast(response.getMsg());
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
     * locationPending gates the location listener. onResume sets it true and only a successful
     * upload sets it false, so later callbacks are ignored until the next resume.
     */
    private boolean locationPending = true;
    private String citys = "";
    /**
     * Last successful fix, also saved to preferences and read by the upload request built below.
     */
    private double lat;
    private double lng;

    /**
     * Called from every onResume; each call asks for permissions and starts a fresh one-shot
     * location request.
     */
    private void getLocation() {
        // With several permissions, RxPermissions request emits one Boolean that is true only when
        // all of them are granted.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // When permission is denied nothing is located or uploaded, and
                        // locationPending stays true.
                        if (granted) {
                            GDMapUtils utils = new GDMapUtils();
                            utils.startOnceLocation(MainActivity.this, new AMapLocationListener() {
                                @Override
                                public void onLocationChanged(AMapLocation aMapLocation) {
                                    if (locationPending) {
                                        int errorCode = aMapLocation.getErrorCode();
                                        // An AMap error code of 0 means the fix succeeded; any
                                        // other code goes to the logging branch.
                                        if (errorCode == 0) {
                                            lat = aMapLocation.getLatitude();
                                            lng = aMapLocation.getLongitude();
                                            SharedPreferencesUtils.saveLat(MainActivity.this, lat);
                                            SharedPreferencesUtils.saveLng(MainActivity.this, lng);
                                            // Removes the character "市" from the city name, so
                                            // "郑州市" becomes "郑州"; an empty result falls back to a
                                            // fixed default city.
                                            String city = aMapLocation.getCity().replaceAll("市", "");
                                            if ("".equals(city)) {
                                                city = "郑州";

                                            }
                                            // Unlike the seed in getUserInfo, this overwrites the
                                            // stored city on every successful fix.
                                            SharedPreferencesUtils.saveSelectCity(MainActivity.this, city);
                                            Log.e("tag", "当前经纬度:" + lat + " lng:" + lng);
                                            HashMap<String, String> map = new HashMap<>();
                                            // Longitude goes in x and latitude in y, as decimal
                                            // strings by concatenation: 113.65 becomes "113.65".
                                            map.put("x_coordinates", lng + "");
                                            map.put("y_coordinates", lat + "");
                                            ApiUtils.uplocation(map, new AbsPostJsonStringCb() {
                                                @Override
                                                public void onSuccess(String json, String data) {
                                                    // Only a successful upload stops further handling. A
                                                    // failed upload leaves locationPending true, so a
                                                    // later callback may try again.
                                                    locationPending = false;
                                                    Log.e("===========", "上传成功" + lng + "===" + lat);
                                                }

                                                @Override
                                                public void onFinish() {

                                                }
                                            });
                                        } else {
                                            // On failure only the code and info are logged;
                                            // locationPending stays true, so another callback can
                                            // still upload.
                                            Log.e("===========", "失败");
                                            Log.e("===========", errorCode + "");
                                            Log.e("===========", aMapLocation.getErrorInfo() + "");
                                        }

                                    }

                                }
                            });

                        }
                    }
                });
    }

    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();
        // Stored sex "1" gets the men home fragment; any other value, including none, gets the
        // women one.
        if ("1".equals(SharedPreferencesUtils.getSex(this))) {
            list.add(new TabHomeMenFragment());
        } else {
            list.add(new TabHomeWomenFragment());
        }

        list.add(new MainChild2Fragment());
        list.add(new MainChild3Fragment());
        // The header must be built and added before this fragment joins the list, and building it
        // assigns the rc_conversation fields that getLastMessage and getLookUser update.
        ConversationListFragment listFragment = new ConversationListFragment();
        listFragment.addHeaderView(createHeader());
        list.add(listFragment);
        list.add(new MainChild5Fragment());
        // The adapter is given an empty title list, so the pages carry no titles.
        List<String> title = new ArrayList<>();
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), list, title);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 5 covers all four neighbours of any page, so every fragment stays alive and
        // keeps its state across tab switches.
        viewPager.setOffscreenPageLimit(5);
        // Only the bottom bar highlight is set; the pager itself starts at page 0.
        select(0);
    }

    /**
     * Assigned by createHeader during doWork; the async message loaders null-check them before
     * writing text.
     */
    TextView rc_conversation_content, rc_conversation_content2;
    TextView rc_conversation_date, rc_conversation_date2;

    /**
     * Builds the two fixed rows above the conversation list: the first opens MsgListActivity, the
     * second VistorActivity, and each shows the last cached preview text and date.
     */
    private View createHeader() {
        View view = View.inflate(this, R.layout.view_message_header, null);
        ConstraintLayout layout1 = view.findViewById(R.id.layout1);
        ConstraintLayout layout2 = view.findViewById(R.id.layout2);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgListActivity.start();
            }
        });

        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VistorActivity.start();
            }
        });

        rc_conversation_content = view.findViewById(R.id.rc_conversation_content);
        rc_conversation_content2 = view.findViewById(R.id.rc_conversation_content2);
        rc_conversation_date = view.findViewById(R.id.rc_conversation_date);
        rc_conversation_date2 = view.findViewById(R.id.rc_conversation_date2);


        // Cached values from an earlier run show at once; an empty string means nothing was saved,
        // so the layout's own text stays. Keys ending in 1 come from getLastMessage, those ending
        // in 2 from getLookUser.
        String systemMessage1 = SharedPreferencesUtils.get(MainActivity.this).getString("systemMessage1", "");
        if (!"".equals(systemMessage1)) {
            rc_conversation_content.setText(systemMessage1);
        }

        String systemDate1 = SharedPreferencesUtils.get(MainActivity.this).getString("systemDate1", "");
        if (!"".equals(systemDate1)) {
            rc_conversation_date.setText(systemDate1);
        }

        String systemMessage2 = SharedPreferencesUtils.get(MainActivity.this).getString("systemMessage2", "");
        if (!"".equals(systemMessage2)) {
            rc_conversation_content2.setText(systemMessage2);
        }

        String systemDate2 = SharedPreferencesUtils.get(MainActivity.this).getString("systemDate2", "");
        if (!"".equals(systemDate2)) {
            rc_conversation_date2.setText(systemDate2);
        }


        return view;
    }

    @OnClick({R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4, R.id.menu5, R.id.publish, R.id.upload})
    public void onClick(View view) {
        // Menu to page mapping: menu1 to 0, menu2 to 1, menu4 to 3, menu5 to 4. menu3 opens
        // InviteActivity instead, so the pager and highlight stay as they were.
        switch (view.getId()) {
            case R.id.menu1:
                if ("1".equals(SharedPreferencesUtils.getSex(this))) {
                    upload.setVisibility(View.GONE);
                } else {
                    upload.setVisibility(View.VISIBLE);
                }
                // Each page branch sets both upload and publish, so the two buttons always match
                // the chosen page.
                publish.setVisibility(View.GONE);

                select(0);
                viewPager.setCurrentItem(0);

                break;
            case R.id.menu2:
                upload.setVisibility(View.GONE);
                publish.setVisibility(View.VISIBLE);
                select(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.menu3:
                InviteActivity.start();
                break;
            case R.id.menu4:
                upload.setVisibility(View.GONE);
                publish.setVisibility(View.GONE);
                select(3);
                viewPager.setCurrentItem(3);
                break;
            case R.id.menu5:
                upload.setVisibility(View.GONE);
                publish.setVisibility(View.GONE);
                select(4);
                viewPager.setCurrentItem(4);
                break;
            case R.id.upload:
                // Gated by the last verification reply: 2 opens CertDialog, 3 opens
                // CheckDeviceTipsDialog, and both confirm into FaceLiveActivity. Any other value,
                // including 0 before checkUserV answers, opens the video or photo chooser.
                if (getCurrentCode() == 2) {
                    CertDialog.show(this, new CertDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(MainActivity.this, false);
                        }
                    });
                } else if (getCurrentCode() == 3) {
                    CheckDeviceTipsDialog.show(this, new CheckDeviceTipsDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(MainActivity.this, false);
                        }
                    });
                } else {
                    ChooseTypeDialog.show(this, new ChooseTypeDialog.OnDialogClickListener() {
                        @Override
                        public void video() {
                            MyVideoActivity.start();
                        }

                        @Override
                        public void photo() {
                            MyPhotoActivity.start();
                        }
                    });
                }
                break;
            case R.id.publish:
                // Same gate as upload, but the ungated path opens PublishArticleActivity.
                if (getCurrentCode() == 2) {
                    CertDialog.show(this, new CertDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(MainActivity.this, false);
                        }
                    });
                } else if (getCurrentCode() == 3) {
                    CheckDeviceTipsDialog.show(this, new CheckDeviceTipsDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(MainActivity.this, false);
                        }
                    });
                } else {
                    PublishArticleActivity.start();
                }
                break;
        }
    }

    /**
     * Marks exactly one icon and label pair as selected; select(3) marks only icon4 and label4,
     * and a pos outside 0 to 4 clears all five.
     */
    private void select(int pos) {
        icon1.setSelected(pos == 0);
        icon2.setSelected(pos == 1);
        icon3.setSelected(pos == 2);
        icon4.setSelected(pos == 3);
        icon5.setSelected(pos == 4);

        label1.setSelected(pos == 0);
        label2.setSelected(pos == 1);
        label3.setSelected(pos == 2);
        label4.setSelected(pos == 3);
        label5.setSelected(pos == 4);
    }

    @Override
    protected int getLayoutId() {
        // The base class inflates this layout, which must contain every id bound above and the
        // messageNum badge.
        return R.layout.activity_main;
    }

    /**
     * Runs on every return to this screen. It refreshes the verification state and unread count,
     * and re-arms one location upload by resetting locationPending before getLocation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Async: until the reply arrives, currentCode keeps its previous value, or 0 on the first
        // resume.
        checkUserV();
        showMessage();
        // The two header previews load separately; each writes only its own row and cache keys.
        getLastMessage();
        getLookUser();
        // Only re-reports online after onTrimMemory reported offline; the first online report
        // comes from getUserInfo.
        if (wentOffline) {
            wentOffline = false;
            online();
        }
        locationPending = true;
        getLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The app's screens were all hidden: the app went to the background.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            offline();
            // Set whether or not the offline request succeeds, so the next resume always reports
            // online.
            wentOffline = true;
        }
    }

    /**
     * True after an offline report, until this screen is shown again and reports online.
     */
    private boolean wentOffline;

    /**
     * 0 until the first validation reply; afterwards it holds the server code 1, 2 or 3. Other
     * codes leave it unchanged and show a toast.
     */
    private int currentCode = 0;

    private void checkUserV() {
        ApiUtils.validation(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // Blank data or an unparsable reply leaves currentCode as it was, so the upload
                // and publish gates keep their previous behaviour.
                if (!TextUtils.isEmpty(data)) {
                    ActionResponse response = JsonUtils.parseByGson(data, ActionResponse.class);
                    if (response != null) {
                        switch (response.getCode()) {
                            case 1:
                                currentCode = 1;
                                break;
                            case 2:
                                currentCode = 2;
                                break;
                            case 3:
                                currentCode = 3;
                                break;
                            default:
                                ToastUtils.shortToast(MainActivity.this, response.getMsg());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void getLookUser() {
        HashMap<String, String> map = new HashMap<>();
        // Requests the type "2" message list; only its first entry feeds the second header row.
        map.put("type", "2");
        ApiUtils.getPlatformMsgList(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String dataJson) {
                if (!TextUtils.isEmpty(dataJson)) {
                    NewMessageListResponse2 response = JsonUtils.parseByGson(dataJson, NewMessageListResponse2.class);
                    if (response != null) {
                        if (response.getCode() == 1) {
                            if (response.getData() != null) {
                                List<NewMessageListResponse2.DataBean.DataBean2> data = response.getData().getData();
                                // An empty list leaves both the cache and the header text
                                // unchanged.
                                if (data.size() > 0) {
                                    String content = data.get(0).getContent();
                                    String createtime = data.get(0).getCreatetime();
                                    SharedPreferencesUtils.save(MainActivity.this, "systemMessage2", content);
                                    SharedPreferencesUtils.save(MainActivity.this, "systemDate2", createtime);
                                    // Null checks keep a reply that arrives before createHeader
                                    // has run from writing to missing views.
                                    if (rc_conversation_content2 != null) {
                                        rc_conversation_content2.setText(content);
                                    }
                                    if (rc_conversation_date2 != null) {
                                        rc_conversation_date2.setText(createtime);
                                    }
                                }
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

    private void getLastMessage() {
        // Fetches a single platform message; its system entry feeds the first header row.
        ApiUtils.getPlatformMsgOne(new HashMap<>(), new AbsPostJsonStringCb() {

            @Override
            public void onSuccess(String json, String data) {
                if (!TextUtils.isEmpty(data)) {
                    NewMessageListResponse response = JsonUtils.parseByGson(data, NewMessageListResponse.class);
                    if (response != null) {
                        if (response.getCode() == 1) {
                            if (response.getData() != null) {
                                NewMessageListResponse.DataBean.InfoBean info = response.getData().getInfo();
                                // A null info leaves the cached first-row preview as it was.
                                if (info != null) {
                                    String content = info.getSystem().getContent();
                                    String createtime = info.getSystem().getCreatetime();
                                    SharedPreferencesUtils.save(MainActivity.this, "systemMessage1", content);
                                    SharedPreferencesUtils.save(MainActivity.this, "systemDate1", createtime);
                                    if (rc_conversation_content != null) {
                                        rc_conversation_content.setText(content);
                                    }
                                    if (rc_conversation_date != null) {
                                        rc_conversation_date.setText(createtime);
                                    }
                                }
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

    /**
     * Exposes the last verification code; 0 means no answer has arrived yet.
     */
    public int getCurrentCode() {
        return currentCode;
    }

    /**
     * Shows the IM client's total unread count on the messageNum badge; runs on every resume and
     * on every refreshMessageNum event.
     */
    private void showMessage() {
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // The IM callback is not guaranteed to arrive on the main thread, so view updates
                // are posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The badge is looked up by id each time rather than bound, so it must
                        // exist in the activity layout.
                        TextView messageNum = findViewById(R.id.messageNum);
                        messageNum.setText(String.valueOf(count));
                        // A count of zero hides the badge but keeps its space, since INVISIBLE
                        // still takes part in layout.
                        if (count == 0) {
                            messageNum.setVisibility(View.INVISIBLE);
                        } else {
                            messageNum.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Any post with this tag triggers a recount; the String payload is logged only as a tag match
     * and not otherwise read.
     */
    @Subscriber(tag = "refreshMessageNum")
    public void refreshMessageNum(String msg) {
        Log.e("tag", "刷新数量");
        showMessage();
    }

    public void checkTips() {
    }
}
