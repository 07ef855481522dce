/*
 * Shows recommended profiles in a two-column staggered grid, fetched from the same index endpoint
 * as the new-members list but with "type" set to "1". doWork subscribes to the event bus and
 * builds a ListManager, which calls back here for layouts, requests and cell binding. A
 * "cityChanged" event restarts at page 1, and onDestroy unsubscribes. Taps first check the
 * activity's current code and show a dialog leading to FaceLiveActivity when it is 2 or 3;
 * otherwise they open the profile. Each cell joins its labels and distance into one text line and
 * gives the first cell a shorter picture.
 */
package com.peltanix.jianyue.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.jianyue.MainActivity;
import com.peltanix.jianyue.R;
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
import com.dralero.common_base.utils.DisplayUtils;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.dralero.common_base.view.custom.image.RoundImageView;
import com.dralero.common_base.view.widgets.MultipleStatusView;

import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeMenRecommandFragment extends BaseFragment implements IListAdapter<MainResponse.DataBean.DataBean2> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Built in initList; the bus handler and network callbacks depend on it existing.
     */
    ListManager<MainResponse.DataBean.DataBean2> manager;

    @Override
    protected void doWork(View rootView) {
        EventBus.getDefault().register(this);
        initList(rootView);
    }

    @Subscriber(tag = "cityChanged")
    public void cityChanged(String msg) {
        // Paging restarts before page 1 is fetched with the newly saved city.
        manager.resetPage();
        request(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register in doWork, so the bus stops delivering cityChanged here.
        EventBus.getDefault().unregister(this);
    }

    private void initList(View rootView) {
        manager = new ListManager<>(this);
        manager.init(rootView);
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Codes 2 and 3 stop the tap at a dialog whose confirm button starts
                // FaceLiveActivity. Any other code opens the profile of the tapped item.
                MainActivity activity = (MainActivity) getActivity();
                if (activity.getCurrentCode() == 2) {
                    CertDialog.show(getActivity(), new CertDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(),false);
                        }
                    });
                    return;
                }
                if (activity.getCurrentCode() == 3) {
                    CheckDeviceTipsDialog.show(getActivity(), new CheckDeviceTipsDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(),false);
                        }
                    });
                    return;
                }
                MainResponse.DataBean.DataBean2 bean = (MainResponse.DataBean.DataBean2) adapter.getItem(position);
                NanFriendInfoActivity.start(bean.getId());
            }
        });
        // The first page is requested once the adapter and listener exist.
        request(1);
    }

    @Override
    public void request(final int page) {
        // The parent must be TabHomeMenFragment; its getSex value is sent with each request.
        TabHomeMenFragment parentFragment = (TabHomeMenFragment) getParentFragment();
        HashMap<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        map.put("num","10");
        map.put("city", SharedPreferencesUtils.getSelectCity(getActivity()));
        // This value separates this list's request from HomeMenNewFragment's, which sends "2".
        map.put("type","1");
        map.put("sex", parentFragment.getSex());
        ApiUtils.apiIndexMaleindex(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // Released before parsing so it happens even when the body fails to parse;
                // onFinish releases again.
                manager.releaseRefresh();
                MainResponse response = JsonUtils.parseByGson(json, MainResponse.class);
                if (response != null) {
                    // A code other than 1 only shows the server message, and the grid is left
                    // unchanged.
                    if (response.getCode() != 1) {
                        showToast(response.getMsg());
                    } else {
                        // Page 1 resets paging, so a refresh or city change starts over before the
                        // items are set.
                        if (page == 1) {
                            manager.resetPage();
                        }
                        if (response.getData() != null) {
                            manager.setData(response.getData().getData());
                        }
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
    public int getLayoutId() {
        return R.layout.fragment_home_men_recommand;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_men_recommand_fragment_list;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns stacked vertically, where cell heights may differ; the picture sizing in
        // fillView relies on this.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public boolean isMuteAdapter() {
        // There is a single cell type, so the multi-type hooks return nothing and fillMuteView is
        // empty.
        return false;
    }

    @Override
    public int[] getMuteTypes() {
        return new int[0];
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    @Override
    public void fillView(BaseViewHolder holder, MainResponse.DataBean.DataBean2 data) {
        RoundImageView pic = holder.getView(R.id.pic);
        RoundLinearLayout infoRootView = holder.getView(R.id.infoRootView);
        RoundLinearLayout onlineLayout = holder.getView(R.id.onlineLayout);
        View onlineView = holder.getView(R.id.onlineView);
        TextView onlineStatus = holder.getView(R.id.onlineStatus);
        ImageView certStatus = holder.getView(R.id.certStatus);
        TextView name = holder.getView(R.id.name);
        TextView age = holder.getView(R.id.age);
        TextView phoneNum = holder.getView(R.id.phoneNum);
        TextView info = holder.getView(R.id.info);
        // Shows the app logo when the avatar fails to load.
        Glide.with(getActivity()).load(data.getAvatar()).error(R.mipmap.icon_logo).into(pic);
        // Values "1" and "2" use green and "3" gray. Other values get the gray dot and no text, so
        // a recycled cell shows no old state.
        if ("1".equals(data.getIs_zaixian())) {
            onlineView.setBackgroundResource(R.drawable.oval_green);
            onlineStatus.setText("在线");
        } else if ("2".equals(data.getIs_zaixian())) {
            onlineView.setBackgroundResource(R.drawable.oval_green);
            onlineStatus.setText("活跃");
        } else if ("3".equals(data.getIs_zaixian())) {
            onlineView.setBackgroundResource(R.drawable.oval_gray);
            onlineStatus.setText("离线");
        } else {
            onlineView.setBackgroundResource(R.drawable.oval_gray);
            onlineStatus.setText("");
        }
        // The badge shows only for "2".
        if ("2".equals(data.getIs_shiming())) {
            certStatus.setVisibility(View.VISIBLE);
        } else {
            certStatus.setVisibility(View.GONE);
        }
        name.setText(data.getNickname());
        // The age gets the 岁 suffix; for example, "25" shows as "25岁".
        age.setText(data.getAge() + "岁");
        phoneNum.setText(data.getAblnum());
        // Joins label names with "/" and no trailing separator. Example: ["a","b","c"] gives
        // "a/b/c", and an empty list gives "".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < data.getUser_label_ids().size(); i++) {
            if (i == data.getUser_label_ids().size() - 1) {
                stringBuffer.append(data.getUser_label_ids().get(i).getName());
            } else {
                stringBuffer.append(data.getUser_label_ids().get(i).getName() + "/");
            }
        }
        String distance = data.getAddress();
        // The distance is put in front of the address only when the item allows it and both
        // coordinates are non-empty.
        if ("1".equals(data.getDistance_show())) {
            double lat = SharedPreferencesUtils.getLat(getActivity());
            double lng = SharedPreferencesUtils.getLng(getActivity());
            if (!"".equals(data.getY_coordinates()) && !"".equals(data.getX_coordinates())) {
                // Y is used as latitude and X as longitude; the straight-line result is in metres
                // from the stored position.
                float juli = AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(data.getY_coordinates()), Double.valueOf(data.getX_coordinates())), new LatLng(lat, lng));
                juli = juli / 1000;
                // Example: 2500 m becomes 2.5, formatted as "2.50", so address "X" becomes
                // "2.50km/X".
                distance = String.format("%.2f", juli) + "km/" + distance;
            }
        }
        // Labels come first, then distance and address, joined by "/". Example: labels "a/b" with
        // "2.50km/X" give "a/b/2.50km/X"; with no labels the text starts with "/".
        info.setText(stringBuffer.toString() + "/" + distance);
        // The first cell's picture is 195dp tall and every other one is 210dp, so the two grid
        // columns start offset. Both branches set the height because a recycled cell may have held
        // either size.
        if (holder.getAdapterPosition() == 0) {
            ViewGroup.LayoutParams lp = pic.getLayoutParams();
            lp.height = DisplayUtils.dip2px(getActivity(), 195);
            pic.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = pic.getLayoutParams();
            lp.height = DisplayUtils.dip2px(getActivity(), 210);
            pic.setLayoutParams(lp);
        }
    }

    @Override
    public void fillMuteView(BaseViewHolder holder, MainResponse.DataBean.DataBean2 data) {

    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }
}
