/*
 * Paged vertical list of nearby users, each row with avatar, online state, a badge, age, address
 * with optional distance, up to three labels and a chat button. ListManager drives paging and
 * calls back request() and fillView(). request() posts the page, a page size of 10, the stored
 * city, type "3" and the sex from the parent TabHomeMenFragment. A "cityChanged" EventBus event
 * reloads from page 1. Both a row tap and a chat tap first check MainActivity's current code: 2
 * shows CertDialog and 3 shows CheckDeviceTipsDialog, each leading to FaceLiveActivity, and only
 * other codes open the profile or the chat.
 */
package com.peltanix.jianyue.ui.fragment;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.jianyue.MainActivity;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.im.RongIMUtils;
import com.peltanix.jianyue.models.response.MainResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.ui.activity.FaceLiveActivity;
import com.peltanix.jianyue.ui.activity.NanFriendInfoActivity;
import com.peltanix.jianyue.ui.dialog.CertDialog;
import com.peltanix.jianyue.ui.dialog.CheckDeviceTipsDialog;
import com.dralero.common_base.adapter.BaseQuickAdapter;
import com.dralero.common_base.adapter.BaseViewHolder;
import com.dralero.common_base.base.BaseFragment;
import com.dralero.common_base.base.frame.list.IListAdapter;
import com.dralero.common_base.base.frame.list.ListManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.dralero.common_base.view.custom.image.RoundImageView;
import com.dralero.common_base.view.widgets.MultipleStatusView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeMenNearFragment extends BaseFragment implements IListAdapter<MainResponse.DataBean.DataBean2> {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Created in initList during doWork. The cityChanged handler and the request callbacks use it,
     * so they depend on doWork having run.
     */
    ListManager manager;

    @Override
    protected void doWork(View view) {
        // Registered here and unregistered in onDestroy, so cityChanged can arrive at any time
        // from doWork until destruction.
        EventBus.getDefault().register(this);
        initList(view);
    }

    @Subscriber(tag = "cityChanged")
    public void cityChanged(String msg) {
        // Resets paging before loading page 1. request resets it again when that page arrives
        // successfully.
        manager.resetPage();
        request(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_men_near;
    }

    @Override
    public void attachActivity(AppCompatActivity appCompatActivity) {

    }

    @Override
    public void dettachActivity() {

    }


    private void initList(View view) {
        manager = new ListManager(this);
        manager.init(view);
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Requires the host activity to be MainActivity; otherwise the cast throws.
                MainActivity activity = (MainActivity) getActivity();
                if(activity.getCurrentCode() == 2) {
                    CertDialog.show(getActivity(), new CertDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(),false);
                        }
                    });
                    return;
                }
                if(activity.getCurrentCode() == 3) {
                    CheckDeviceTipsDialog.show(getActivity(), new CheckDeviceTipsDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(),false);
                        }
                    });
                    return;
                }
                // For codes other than 2 and 3, a row tap opens the tapped user's profile by id.
                NanFriendInfoActivity.start(((MainResponse.DataBean.DataBean2) adapter.getItem(position)).getId());
            }
        });
        // Loads the first page only after the adapter and its click handler are in place.
        request(1);
    }

    @Override
    public void request(int page) {
        // Requires this fragment to sit inside TabHomeMenFragment, which supplies the sex filter.
        TabHomeMenFragment parentFragment = (TabHomeMenFragment) getParentFragment();
        HashMap<String, String> map = new HashMap<>();
        // The page number comes from ListManager, or is 1 when the call comes from initList or
        // cityChanged. num fixes the page size at 10.
        map.put("page", String.valueOf(page));
        map.put("num", "10");
        // Read from preferences on each request rather than kept in a field.
        map.put("city", SharedPreferencesUtils.getSelectCity(getActivity()));
        map.put("type", "3");
        map.put("sex",parentFragment.getSex());
        ApiUtils.apiIndexMaleindex(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                manager.releaseRefresh();
                MainResponse response = JsonUtils.parseByGson(json, MainResponse.class);
                if (response != null) {
                    if (response.getCode() == 1) {
                        // For page 1 the manager's paging is reset before setData. Later pages go
                        // straight to setData.
                        if (page == 1) {
                            manager.resetPage();
                        }
                        if (response.getData() != null) {
                            manager.setData(response.getData().getData());
                        }
                    } else {
                        // A code other than 1 shows the server's message. A null parse result
                        // falls through with nothing shown.
                        showToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {
                manager.releaseRefresh();
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_men_near_fragment_list;
    }

    @Override
    public void fillView(BaseViewHolder holder, MainResponse.DataBean.DataBean2 bean) {

        LinearLayout parent = holder.getView(R.id.parent);
        RoundImageView logo = holder.getView(R.id.logo);
        ImageView certStatus = holder.getView(R.id.certStatus);
        TextView name = holder.getView(R.id.name);
        View status = holder.getView(R.id.status);
        TextView statusText = holder.getView(R.id.statusText);
        TextView age = holder.getView(R.id.age);
        TextView location = holder.getView(R.id.location);
        TextView bag = holder.getView(R.id.bag);
        RoundTextView label1 = holder.getView(R.id.label1);
        RoundTextView label2 = holder.getView(R.id.label2);
        RoundTextView label3 = holder.getView(R.id.label3);

        RoundTextView chat = holder.getView(R.id.chat);

        // Falls back to the app icon when the avatar fails to load, and crops the image to fill
        // the view.
        Glide.with(getActivity())
                .load(bean.getAvatar())
                .error(R.mipmap.icon_logo)
                .centerCrop()
                .into(logo);

        name.setText(bean.getNickname());

        // Status codes work as follows: "1" is online and "2" is active, both green; "3" is
        // offline, in gray; anything else, null included, is gray with empty text. Each branch
        // sets both the background and the text, so a reused row never keeps an earlier item's
        // state.
        if("1".equals(bean.getIs_zaixian())) {
            status.setBackgroundResource(R.drawable.oval_green);
            statusText.setText("在线");
        } else if("2".equals(bean.getIs_zaixian())) {
            status.setBackgroundResource(R.drawable.oval_green);
            statusText.setText("活跃");
        } else if("3".equals(bean.getIs_zaixian())) {
            status.setBackgroundResource(R.drawable.oval_gray);
            statusText.setText("离线");
        } else {
            status.setBackgroundResource(R.drawable.oval_gray);
            statusText.setText("");
        }


        // Only "2" shows the badge; every other value hides it.
        if("2".equals(bean.getIs_shiming())) {
            certStatus.setVisibility(View.VISIBLE);
        } else {
            certStatus.setVisibility(View.GONE);
        }

        age.setText(bean.getAge());


        String address = bean.getAddress();
        // Distance is appended only when distance_show is "1" and both coordinates are non-empty.
        // Y is used as latitude and X as longitude, against the stored position.
        // calculateLineDistance gives meters, so 1534 m becomes 1.534 and adds "1.53km" right
        // after the address text, with no separator.
        if("1".equals(bean.getDistance_show())) {
            double lat = SharedPreferencesUtils.getLat(getActivity());
            double lng = SharedPreferencesUtils.getLng(getActivity());
            if (!"".equals(bean.getY_coordinates()) && !"".equals(bean.getX_coordinates())) {
                float result = AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(bean.getY_coordinates()), Double.valueOf(bean.getX_coordinates())),
                        new LatLng(lat, lng));
                result = result / 1000;
                address += (String.format("%.2f", result) + "km");

            }
        }
        location.setText(address);
        bag.setText(bean.getName());

        // All three labels get an explicit visibility on every bind because holders are reused
        // between rows.
        boolean goneLable1 = false;
        boolean goneLable2 = false;
        boolean goneLable3 = false;

        // More than three labels still shows only the first three. Two labels hides label3, one
        // hides label2 and label3, and none hides all three.
        if (bean.getUser_label_ids().size() >= 3) {

            label1.setText(bean.getUser_label_ids().get(0).getName());
            label2.setText(bean.getUser_label_ids().get(1).getName());
            label3.setText(bean.getUser_label_ids().get(2).getName());
        }

        if (bean.getUser_label_ids().size() == 2) {
            label1.setText(bean.getUser_label_ids().get(0).getName());
            label2.setText(bean.getUser_label_ids().get(1).getName());
            goneLable3 = true;
        }
        if (bean.getUser_label_ids().size() == 1) {
            label1.setText(bean.getUser_label_ids().get(0).getName());
            goneLable2 = true;
            goneLable3 = true;
        }
        if (bean.getUser_label_ids().size() == 0) {
            goneLable1 = true;
            goneLable2 = true;
            goneLable3 = true;
        }

        label1.setVisibility(goneLable1 ? View.GONE : View.VISIBLE);
        label2.setVisibility(goneLable2 ? View.GONE : View.VISIBLE);
        label3.setVisibility(goneLable3 ? View.GONE : View.VISIBLE);

        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as the row tap: codes 2 and 3 lead through a dialog to
                // FaceLiveActivity instead of to the chat.
                MainActivity activity = (MainActivity) getActivity();
                if(activity.getCurrentCode() == 2) {
                    CertDialog.show(getActivity(), new CertDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(),false);
                        }
                    });
                    return;
                }
                if(activity.getCurrentCode() == 3) {
                    CheckDeviceTipsDialog.show(getActivity(), new CheckDeviceTipsDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(),false);
                        }
                    });
                    return;
                }

                // Puts this user's id, nickname and avatar into the RongIM user cache before
                // opening the conversation, so the chat screen can show them.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getId(), bean.getNickname(), Uri.parse(bean.getAvatar())));
                RongIMUtils.goToChat(getActivity(), bean.getId(), bean.getNickname(), bean.getAvatar(), bean.getSex());
            }
        });

    }

    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    @Override
    public int[] getMuteTypes() {
        return new int[0];
    }

    @Override
    public void fillMuteView(BaseViewHolder holder, MainResponse.DataBean.DataBean2 bean) {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Uses the default orientation, so rows stack vertically.
        return new LinearLayoutManager(getActivity());
    }
}
