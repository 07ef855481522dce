/*
 * Shows a paged, single-column list of member profiles from the index endpoint, with "type" set to
 * "2", the city saved in shared preferences and the sex taken from the parent TabHomeMenFragment.
 * doWork subscribes to the event bus and builds a ListManager. The manager then calls back into
 * this class through IListAdapter for layouts, page requests and row binding. A "cityChanged"
 * event restarts paging at page 1, and onDestroy unsubscribes. Row taps and the chat button both
 * check the activity's current code first. When it is 2 or 3 they open a dialog leading to
 * FaceLiveActivity instead of a profile or chat.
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

/**
 * Serves as the IListAdapter for its own ListManager, so the manager field can be used only after
 * initList has run from doWork.
 */
public class HomeMenNewFragment extends BaseFragment implements IListAdapter<MainResponse.DataBean.DataBean2> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Created in initList. The event handler, click listeners and network callbacks all go through
     * it, so they assume doWork has already run.
     */
    ListManager<MainResponse.DataBean.DataBean2> manager;

    @Override
    protected void doWork(View rootView) {
        // Paired with the unregister in onDestroy; cityChanged receives events only while the
        // fragment is registered.
        EventBus.getDefault().register(this);
        initList(rootView);
    }

    @Subscriber(tag = "cityChanged")
    public void cityChanged(String msg) {
        // Paging is reset before page 1 is requested, and onSuccess resets it again when that page
        // arrives.
        manager.resetPage();
        request(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initList(View rootView) {
        manager = new ListManager<>(this);
        // init takes the inflated root, so the list views must exist in the layout returned by
        // getLayoutId.
        manager.init(rootView);
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes the fragment is hosted by MainActivity; getCurrentCode decides
                // whether the tap goes ahead.
                MainActivity activity = (MainActivity) getActivity();
                // Codes 2 and 3 each show a dialog whose confirm button starts FaceLiveActivity,
                // then return without opening the profile. Any other code falls through to
                // NanFriendInfoActivity for the tapped item.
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
        // Loads the first page only after the adapter and click handler are in place.
        request(1);
    }

    @Override
    public void request(final int page) {
        // The cast assumes this fragment is nested in TabHomeMenFragment; its getSex value is sent
        // as "sex".
        TabHomeMenFragment parentFragment = (TabHomeMenFragment) getParentFragment();
        HashMap<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        // Ten items per page, and "page" is the number ListManager asks for. Example: request(3)
        // sends page=3 and num=10.
        map.put("num","10");
        map.put("city", SharedPreferencesUtils.getSelectCity(getActivity()));
        // This list differs from the recommended grid's request only in this value.
        map.put("type","2");
        map.put("sex", parentFragment.getSex());
        ApiUtils.apiIndexMaleindex(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // Released before parsing, so the release still happens when the body cannot be
                // parsed.
                manager.releaseRefresh();
                MainResponse response = JsonUtils.parseByGson(json, MainResponse.class);
                if (response != null) {
                    // A code other than 1 is shown to the user as a toast, and the list is left
                    // untouched.
                    if (response.getCode() != 1) {
                        showToast(response.getMsg());
                    } else {
                        // For page 1, the manager's paging is reset before the new items are
                        // handed over, as on a city change.
                        if (page == 1) {
                            manager.resetPage();
                        }
                        // A null data block leaves the list as it was.
                        if (response.getData() != null) {
                            manager.setData(response.getData().getData());
                        }
                    }
                }
            }

            // Also reached on a network or server error, where onSuccess is not called.
            @Override
            public void onFinish() {
                manager.releaseRefresh();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_men_new;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_men_new_fragment_list;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public boolean isMuteAdapter() {
        // There is a single row type, so the multi-type hooks below return no types or layouts and
        // fillMuteView stays empty.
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
    public void fillView(BaseViewHolder holder, final MainResponse.DataBean.DataBean2 data) {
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
        // Shows the app logo when the avatar fails to load.
        Glide.with(getActivity()).load(data.getAvatar()).error(R.mipmap.icon_logo).centerCrop().into(logo);
        name.setText(data.getNickname());
        // Values "1" and "2" use the green dot and "3" the gray one. Any other value gets the gray
        // dot and no text, so a recycled row shows no old state.
        if ("1".equals(data.getIs_zaixian())) {
            status.setBackgroundResource(R.drawable.oval_green);
            statusText.setText("在线");
        } else if ("2".equals(data.getIs_zaixian())) {
            status.setBackgroundResource(R.drawable.oval_green);
            statusText.setText("活跃");
        } else if ("3".equals(data.getIs_zaixian())) {
            status.setBackgroundResource(R.drawable.oval_gray);
            statusText.setText("离线");
        } else {
            status.setBackgroundResource(R.drawable.oval_gray);
            statusText.setText("");
        }
        // The badge shows only for "2"; any other value hides it.
        if ("2".equals(data.getIs_shiming())) {
            certStatus.setVisibility(View.VISIBLE);
        } else {
            certStatus.setVisibility(View.GONE);
        }
        age.setText(data.getAge());
        // The address is the base text. A distance is appended only when the item allows it and
        // both coordinates are non-empty.
        String distance = data.getAddress();
        if ("1".equals(data.getDistance_show())) {
            double lat = SharedPreferencesUtils.getLat(getActivity());
            double lng = SharedPreferencesUtils.getLng(getActivity());
            if (!"".equals(data.getY_coordinates()) && !"".equals(data.getX_coordinates())) {
                // The Y coordinate is used as latitude and X as longitude, measured against the
                // stored position; the result is in metres.
                float juli = AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(data.getY_coordinates()), Double.valueOf(data.getX_coordinates())), new LatLng(lat, lng));
                juli = juli / 1000;
                // Example: 1234.5 m becomes 1.2345, formatted as "1.23", so address "X" shows as
                // "X1.23km".
                distance = distance + String.format("%.2f", juli) + "km";
            }
        }
        location.setText(distance);
        bag.setText(data.getName());
        // Shows up to three labels in order, and any beyond the third are ignored. Example: two
        // labels fill label1 and label2 and hide label3; no labels hide all three.
        boolean hide1 = false;
        boolean hide2 = false;
        boolean hide3 = false;
        if (data.getUser_label_ids().size() >= 3) {
            label1.setText(data.getUser_label_ids().get(0).getName());
            label2.setText(data.getUser_label_ids().get(1).getName());
            label3.setText(data.getUser_label_ids().get(2).getName());
        }
        if (data.getUser_label_ids().size() == 2) {
            label1.setText(data.getUser_label_ids().get(0).getName());
            label2.setText(data.getUser_label_ids().get(1).getName());
            hide3 = true;
        }
        if (data.getUser_label_ids().size() == 1) {
            label1.setText(data.getUser_label_ids().get(0).getName());
            hide2 = true;
            hide3 = true;
        }
        if (data.getUser_label_ids().size() == 0) {
            hide1 = true;
            hide2 = true;
            hide3 = true;
        }
        // Visibility is set on every bind, so a recycled row never shows slots left over from a
        // longer label list.
        label1.setVisibility(hide1?View.GONE:View.VISIBLE);
        label2.setVisibility(hide2?View.GONE:View.VISIBLE);
        label3.setVisibility(hide3?View.GONE:View.VISIBLE);
        // Applies the same current-code gate as a row tap before opening a chat.
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                // Caches the item's id, nickname and avatar in the chat SDK before opening the
                // conversation, so the chat screen can show them.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(data.getId(),data.getNickname(), Uri.parse(data.getAvatar())));
                RongIMUtils.goToChat(getActivity(),data.getId(),data.getNickname(),data.getAvatar(),data.getSex());
            }
        });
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
