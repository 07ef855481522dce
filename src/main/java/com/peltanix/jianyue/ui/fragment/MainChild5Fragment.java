/*
 * Builds the "mine" tab: it fetches the signed-in user's profile, fills in the header, and then
 * builds a menu list whose entries depend on the stored sex flag. getInfo is the single entry
 * point for data. It runs from doWork, onResume and whenever the fragment becomes visible, so the
 * header and adapter are rebuilt on each of those events. Each successful response ends in
 * initList, which receives subtitles computed from the response and wires each row's click to an
 * activity by matching the row's label text. The support entry goes through getServiceUrl, which
 * asks the server for a URL before opening ServiceActivity.
 */
package com.peltanix.jianyue.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.peltanix.jianyue.App;
import com.peltanix.jianyue.MainActivity;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.UserInfoResponse;
import com.peltanix.jianyue.models.response.WebServiceResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.ui.activity.ArticleListActivity;
import com.peltanix.jianyue.ui.activity.CertInfoActivity;
import com.peltanix.jianyue.ui.activity.ChatNumActivity;
import com.peltanix.jianyue.ui.activity.FaceLiveActivity;
import com.peltanix.jianyue.ui.activity.InviteActivity;
import com.peltanix.jianyue.ui.activity.MyAudioActivity;
import com.peltanix.jianyue.ui.activity.MyPhotoActivity;
import com.peltanix.jianyue.ui.activity.MyVideoActivity;
import com.peltanix.jianyue.ui.activity.NanMineInfoActivity;
import com.peltanix.jianyue.ui.activity.ServiceActivity;
import com.peltanix.jianyue.ui.activity.SettingActivity;
import com.peltanix.jianyue.ui.activity.TabWalletActivity;
import com.peltanix.jianyue.ui.activity.UpdateMenInfoActivity;
import com.peltanix.jianyue.ui.activity.UpdateWomenInfoActivity;
import com.peltanix.jianyue.ui.activity.VipDetailActivity;
import com.peltanix.jianyue.ui.activity.VistorActivity;
import com.peltanix.jianyue.ui.activity.YsActivity;
import com.peltanix.jianyue.ui.dialog.CertDialog;
import com.peltanix.jianyue.ui.dialog.CheckDeviceTipsDialog;
import com.dralero.common_base.base.BaseFragment;
import com.dralero.common_base.base.RBaseAdapter;
import com.dralero.common_base.base.RViewHolder;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.dralero.common_base.utils.ToastUtils;
import com.dralero.common_base.view.custom.image.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainChild5Fragment extends BaseFragment {
    /**
     * User id from the last successful profile response; it stays null until getInfo succeeds, and
     * the tv_main_info click checks it before opening the profile page.
     */
    private String id;
    boolean isNan = false;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.logo)
    CircleImageView logo;
    @BindView(R.id.topMenu1)
    LinearLayout topMenu1;
    @BindView(R.id.topMenu2)
    LinearLayout topMenu2;
    @BindView(R.id.topMenu3)
    LinearLayout topMenu3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nanstatu1)
    ImageView nanstatu1;
    @BindView(R.id.nvstatu1)
    ImageView nvstatu1;
    @BindView(R.id.nvstatus2)
    TextView nvstatus2;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.logoText)
    TextView logoText;
    @BindView(R.id.logoMask)
    CircleImageView logoMask;
    @BindView(R.id.infoLayout)
    LinearLayout infoLayout;
    @BindView(R.id.bgLayout)
    LinearLayout bgLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;

    /**
     * Loads the profile once when the view is first set up; onResume and setUserVisibleHint call
     * the same request again later.
     */
    @Override
    protected void doWork(View view) {
        getInfo();
    }

    /**
     * Rebuilds the menu and a fresh adapter on every call, so repeated getInfo responses replace
     * the list rather than append to it. The three arguments become row subtitles. An empty string
     * shows a blank subtitle and also acts as a flag in the click handler below.
     */
    private void initList(String certStatus, String chatNum, String lookNum) {
        List<MainChild5Fragment.Menu> list = new ArrayList<>();
        // Sex "1" read from preferences picks the shorter seven-row list, which shows topMenu2 and
        // hides topMenu3. Every other value, including a missing one, gets the ten-row list with
        // certification and chat-pack rows and the opposite top-menu visibility.
        if ("1".equals(SharedPreferencesUtils.getSex(getActivity()))){
            list.add(new Menu("我的钱包", "", R.mipmap.icon_my_menu10));
            list.add(new Menu("我的相册", "", R.mipmap.icon_my_menu3));
            list.add(new Menu("我的动态", "", R.mipmap.icon_my_menu5));
            list.add(new Menu("隐私设置", "", R.mipmap.icon_my_menu6));
            list.add(new Menu("谁看了我", lookNum, R.mipmap.icon_my_menu7));
            list.add(new Menu("在线客服", "", R.mipmap.icon_my_menu8));
            list.add(new Menu("设置", "", R.mipmap.icon_my_menu9));
            topMenu2.setVisibility(View.VISIBLE);
            topMenu3.setVisibility(View.GONE);
        }else {
            list.add(new Menu("认证中心", certStatus, R.mipmap.icon_my_menu1));
            list.add(new Menu("聊天加次包", chatNum, R.mipmap.icon_my_menu2));
            list.add(new Menu("我的相册", "", R.mipmap.icon_my_menu3));
            list.add(new Menu("我的视频", "", R.mipmap.icon_my_menu4));
            list.add(new Menu("我的动态", "", R.mipmap.icon_my_menu5));
            list.add(new Menu("我的音频", "", R.mipmap.icon_my_menu5));
            list.add(new Menu("隐私设置", "", R.mipmap.icon_my_menu6));
            list.add(new Menu("谁看了我", lookNum, R.mipmap.icon_my_menu7));
            list.add(new Menu("在线客服", "", R.mipmap.icon_my_menu8));
            list.add(new Menu("设置", "", R.mipmap.icon_my_menu9));
            topMenu2.setVisibility(View.GONE);
            topMenu3.setVisibility(View.VISIBLE);

        }
        // The adapter closes over the local list, so list.size() in fillItem always matches the
        // rows being shown.
        RBaseAdapter<MainChild5Fragment.Menu> adapter = new RBaseAdapter<MainChild5Fragment.Menu>(getActivity(), R.layout.item_my_menu, list) {
            @Override
            protected int getViewType(Menu item, int position) {
                return 0;
            }

            @Override
            protected void fillItem(RViewHolder holder, Menu item, int position) {
                ImageView icon = holder.getView(R.id.icon);
                icon.setImageResource(item.getResourceId());

                TextView name = holder.getView(R.id.name);
                name.setText(item.getName());

                TextView subname = holder.getView(R.id.subname);
                subname.setText(item.getSubname());

                // The divider view is hidden only on the last row. With the seven-row list,
                // position 6 hides it and positions 0 to 5 show it.
                View v = holder.getView(R.id.v);
                if (position == list.size() - 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.setVisibility(View.VISIBLE);
                }
            }

        };
        // Clicks are dispatched by comparing the row's label with the same literals used when
        // building the list. Renaming a label in one place but not the other makes that row do
        // nothing, because neither switch has a default branch.
        adapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, View v, int position) {
                MainChild5Fragment.Menu menu = adapter.getItemData(position);

                // The sex value is read again at click time rather than captured when the list was
                // built. A preference change between a rebuild and a click would make the label
                // lookup run against the other switch.
                if ("1".equals(SharedPreferencesUtils.getSex(getActivity()))) {
                    switch (menu.getName()) {
                        case "我的钱包":
                            TabWalletActivity.start();
                            break;
                        case "我的相册":
                            MyPhotoActivity.start();
                            break;
                        case "我的动态":
                            ArticleListActivity.start();
                            break;
                        case "隐私设置":
                            YsActivity.start();
                            break;
                        case "谁看了我":
                            VistorActivity.start();
                            break;
                        case "在线客服":
                            getServiceUrl();
                            break;
                        case "设置":
                            SettingActivity.start();
                            break;
                    }
                }else {
                    switch (menu.getName()) {
                        case "认证中心":
                            // The certification screen opens only when the subtitle is neither
                            // "under review" nor "certified". Those subtitles come from face-audit
                            // values "1" and "2" in getInfo, so statuses "0" and "3", or an empty
                            // subtitle, still open it.
                            if(!"审核中".equals(menu.getSubname())&&!"已认证".equals(menu.getSubname())) {
                                CertInfoActivity.start();
                            }
                            break;
                        case "聊天加次包":
                            // This cast assumes the fragment is hosted by MainActivity. Its
                            // current code decides whether a dialog leading to face verification
                            // appears before the chat-pack screen can be reached.
                            MainActivity mainActivity = (MainActivity) getActivity();
                            // Code 2 shows the certification dialog, and confirming it starts
                            // FaceLiveActivity with false. Code 3 shows the device-check dialog
                            // with the same confirm action.
                            if (mainActivity.getCurrentCode()==2) {
                                    CertDialog.show(getActivity(), new CertDialog.OnDialogClickListener() {
                                    @Override
                                    public void sure() {
                                        FaceLiveActivity.start(getActivity(),false);
                                    }
                                });

                            } else if (mainActivity.getCurrentCode()==3)

                            {
                                CheckDeviceTipsDialog.show(getActivity(), new CheckDeviceTipsDialog.OnDialogClickListener() {
                                    @Override
                                    public void sure() {
                                        FaceLiveActivity.start(getActivity(),false);
                                    }
                                });
                            }else if (!"".equals(menu.getSubname())) {
                                ChatNumActivity.start();
                            }
                            break;
                        case "我的相册":
                            MyPhotoActivity.start();
                            break;
                        case "我的视频":
                            MyVideoActivity.start();
                            break;
                        case "我的动态":
                            ArticleListActivity.start();
                            break;
                        case "我的音频":
                            MyAudioActivity.start();
                            break;
                        case "隐私设置":
                            YsActivity.start();
                            break;
                        case "谁看了我":
                            VistorActivity.start();
                            break;
                        case "在线客服":
                            getServiceUrl();
                            break;
                        case "设置":
                            SettingActivity.start();
                            break;
                    }
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * One row of the menu: label, subtitle and icon resource. The label also serves as the
     * dispatch key in the click listener, so it must stay identical to the switch cases.
     */
    class Menu {
        private String name;
        private String subname;
        private int resourceId;

        public String getSubname() {
            return subname;
        }

        public void setSubname(String subname) {
            this.subname = subname;
        }

        public Menu(String name, String subname, int resourceId) {
            this.name = name;
            this.subname = subname;
            this.resourceId = resourceId;
        }
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }
    }

    /**
     * Butter Knife routes clicks from these six views into this one method.
     */
    @OnClick({R.id.infoLayout, R.id.topMenu1, R.id.topMenu2, R.id.topMenu3,R.id.logo,R.id.tv_main_info})
    public void onClick(View view) {
        switch (view.getId()) {
            // The avatar and the info block share one action: open the edit-profile screen that
            // matches the stored sex flag. Sex "1" opens UpdateMenInfoActivity; any other value
            // opens UpdateWomenInfoActivity.
            case R.id.logo:
            case R.id.infoLayout:
                if("1".equals(SharedPreferencesUtils.getSex(getActivity()))){
                    UpdateMenInfoActivity.start();
                }else{
                    UpdateWomenInfoActivity.start();
                }
                break;
            case R.id.topMenu1:
                InviteActivity.start();
                break;
            case R.id.topMenu2:
                VipDetailActivity.start();
                break;
            case R.id.topMenu3:
                TabWalletActivity.start();
                break;
            // Needs the id captured by getInfo. Tapping before the first successful response shows
            // a toast saying the user id has not been fetched yet, instead of opening
            // NanMineInfoActivity.
            case R.id.tv_main_info:
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.shortToast(getActivity(),"暂未获取到用户id");
                } else {
                    NanMineInfoActivity.start(id);
                }
                break;
        }
    }

    /**
     * Posts an empty parameter map to the user-index endpoint. It parses the full JSON from the
     * callback's first argument, and only code 1 updates the UI; any other code shows the server
     * message.
     */
    private void getInfo() {
        ApiUtils.userIndex(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                UserInfoResponse infoResponse = JsonUtils.parseByGson(json, UserInfoResponse.class);
                if (infoResponse != null) {
                    if (infoResponse.getCode() == 1) {
                        UserInfoResponse.DataBean dataBean = infoResponse.getData();
                        // The nested beans are used without null checks, so a code-1 response must
                        // carry both data and user_info.
                        UserInfoResponse.DataBean.UserInfoBean userInfoBean = dataBean.getUser_info();
                        id = userInfoBean.getId();
                        name.setText(userInfoBean.getNickname());
                        String avatar = userInfoBean.getAvatar().replaceAll("\\\\", "");
                        Glide.with(getActivity())
                                .load(avatar)
                                .error(R.mipmap.icon_logo)
                                .centerCrop()
                                .into(logo);
                        // The nickname and avatar are written to preferences and pushed into the
                        // RongIM user-info cache, so chat screens show the current profile. These
                        // writes use the avatar string as returned, without the backslash
                        // stripping.
                        SharedPreferencesUtils.saveNickname(getActivity(), userInfoBean.getNickname());
                        SharedPreferencesUtils.saveAvatar(getActivity(), userInfoBean.getAvatar());
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userInfoBean.getId(), userInfoBean.getNickname(), Uri.parse(userInfoBean.getAvatar())));
                        // Stores the Alipay account and account name from the response in
                        // preferences.
                        SharedPreferencesUtils.savezfb(getActivity(), dataBean.getZfb());
                        SharedPreferencesUtils.savezfbName(getActivity(), dataBean.getZfb_name());
                        String lookNum = "";
                        // The visitor subtitle stays empty for "0" and otherwise becomes the count
                        // plus "people viewed". For example, "5" becomes "5人看过".
                        if (!"0".equals(dataBean.getUser_look_num())) {
                            lookNum = dataBean.getUser_look_num() + "人看过";
                        }
                        String certStatus = "";
                        String chatNum = "";

                        // Here the badge choice uses the sex from the response, not the preference
                        // read in initList. For sex "1", VIP status switches between nanstatu1 and
                        // nvstatus2.
                        if ("1".equals(userInfoBean.getSex())) {
                            if ("1".equals(userInfoBean.getIs_vip())) {
                                nanstatu1.setVisibility(View.GONE);
                                nvstatus2.setVisibility(View.VISIBLE);

                            } else {
                                nanstatu1.setVisibility(View.VISIBLE);
                                nvstatus2.setVisibility(View.GONE);
                            }
                        } else {
                            // For other sexes, is_shiming "2" shows nvstatu1 and hides nvstatus2;
                            // any other value does the reverse. The balance line is set only on
                            // this branch.
                            if ("2".equals(userInfoBean.getIs_shiming())) {
                                nvstatu1.setVisibility(View.VISIBLE);
                                nvstatus2.setVisibility(View.GONE);

                            } else {
                                nvstatu1.setVisibility(View.GONE);
                                nvstatus2.setVisibility(View.VISIBLE);
                            }
                            money.setText("余额:¥" + userInfoBean.getMoney());
                            if ("2".equals(userInfoBean.getIs_shiming())) {
                                chatNum = "今日还可私聊" + userInfoBean.getChat_num() + "次";
                            }
                            // Maps face-audit codes "0" to "3" to not certified, under review,
                            // certified and rejected. Any other code leaves certStatus empty,
                            // which the certification click treats as not yet certified.
                            String faceAuditStatus = dataBean.getUserFace_audit();
                            switch (faceAuditStatus) {
                                case "0":
                                    certStatus = "未认证";
                                    break;
                                case "1":
                                    certStatus = "审核中";
                                    break;
                                case "2":
                                    certStatus = "已认证";
                                    break;
                                case "3":
                                    certStatus = "审核驳回";
                                    break;
                            }
                        }
                        // The avatar-review state drives the mask over the avatar. Code "1" shows
                        // "under review" and code "3" shows "review failed", both with the mask
                        // visible; "2" and any unlisted code hide the mask and its text.
                        String logoStatus = dataBean.getAvatar_audit();
                        switch (logoStatus) {
                            case "1":
                                // 审核中
                                logoText.setText("审核中");
                                logoMask.setVisibility(View.VISIBLE);
                                logoText.setVisibility(View.VISIBLE);

                                break;
                            case "2":
                                // 审核通过
                                logoMask.setVisibility(View.GONE);
                                logoText.setVisibility(View.GONE);

                                break;
                            case "3":
                                // 审核失败
                                logoText.setText("审核失败");
                                logoMask.setVisibility(View.VISIBLE);
                                logoText.setVisibility(View.VISIBLE);

                                break;
                            default:
                                logoMask.setVisibility(View.GONE);
                                logoText.setVisibility(View.GONE);
                                break;
                        }
                        // The menu is built only after a successful response. Until then the
                        // RecyclerView has no adapter and shows no rows.
                        initList(certStatus, chatNum, lookNum);

                    } else {
                        showToast(infoResponse.getMsg());
                    }
                }
            }

            // Nothing is done when the request finishes, so no loading state needs to be cleared.
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Refetches each time the fragment resumes, so changes made in the activities this menu opens
     * appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getInfo();
    }

    /**
     * When this fragment sits in a pager, becoming the visible page triggers another refresh.
     * Hidden transitions do nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getInfo();
        }
    }

    /**
     * Asks the server for the support page address on each tap rather than caching it. Nothing
     * opens when the response body is empty, cannot be parsed, or has a code other than 1.
     */
    private void getServiceUrl() {
        ApiUtils.serviceWebUrl(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // this callback delivers the JSON body in its second argument
                if (!TextUtils.isEmpty(data)) {
                    WebServiceResponse serviceResponse = JsonUtils.parseByGson(data, WebServiceResponse.class);
                    if (serviceResponse != null) {
                        if (serviceResponse.getCode() == 1) {
                            Intent intent = new Intent(getActivity(), ServiceActivity.class);
                            // The stored token is appended as a query parameter. A returned URL
                            // ending in "/support" opens as "/support?token=" plus the token. This
                            // assumes the server URL has no query string of its own.
                            String url = serviceResponse.getData().getUrl()+"?token=" + SharedPreferencesUtils.getToken(App.getContext());
                            intent.putExtra("url", url);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(getActivity(), serviceResponse.getMsg());
                        }
                    }
                }
            }

            // No cleanup is needed on completion; a failed request simply leaves the user on this
            // screen.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_child5;
    }
}
