/*
 * Lists user entries in a vertical list, loaded page by page with the selected city sent along,
 * and rendered by this fragment acting as the adapter for a shared ListManager. doWork registers
 * on the event bus, builds the manager, attaches a row tap handler and requests page 1. A
 * "cityChanged" event resets the page and requests page 1 again. Responses are parsed from the
 * full JSON body and their rows reach the manager through setData. Row taps and the chat button
 * are both gated by MainActivity's current code: codes 2 and 3 show a dialog whose confirm opens
 * FaceLiveActivity, and other codes open the profile or a chat.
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
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeWomenNewFragment extends BaseFragment implements IListAdapter<MainResponse.DataBean.DataBean2> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Created in initList, so it must exist before a "cityChanged" event or a request callback
     * arrives.
     */
    ListManager manager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_women_new;
    }

    @Override
    protected void doWork(View layout) {
        // Paired with the unregister in onDestroy, which limits when "cityChanged" events are
        // delivered here.
        EventBus.getDefault().register(this);
        initList(layout);
    }

    @Subscriber(tag = "cityChanged")
    public void cityChanged(String city) {
        // The city argument is not read; the new city is picked up from shared preferences by
        // request.
        manager.resetPage();
        request(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initList(View layout) {
        manager = new ListManager(this);
        manager.init(layout);
        // The handler is set after init so the manager's adapter exists; a tap reaches the profile
        // only for codes other than 2 and 3, with the item looked up by adapter position.
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MainActivity activity = (MainActivity) getActivity();
                if (activity.getCurrentCode() == 2) {
                    CertDialog.show(getActivity(), new CertDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(), false);
                        }
                    });
                } else if (activity.getCurrentCode() == 3) {
                    CheckDeviceTipsDialog.show(getActivity(), new CheckDeviceTipsDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(), false);
                        }
                    });
                } else {
                    MainResponse.DataBean.DataBean2 item = (MainResponse.DataBean.DataBean2) adapter.getItem(position);
                    // Opens the profile with the item's id, the same id the chat button uses for
                    // the conversation.
                    NanFriendInfoActivity.start(item.getId());
                }
            }
        });
        request(1);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_women_new_fragment_list;
    }


    @Override
    public void request(final int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("num", "10");
        // Read at request time, so each page request carries whatever city is stored at that
        // moment, including right after a "cityChanged" event.
        map.put("city", SharedPreferencesUtils.getSelectCity(getActivity()));
        map.put("type", "2");
        ApiUtils.apiIndexMaleindex(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // Released first, so a code other than 1 or an unparsable body still ends the
                // refresh.
                manager.releaseRefresh();
                // Here the full JSON body is parsed, not the separate data string the callback
                // also receives.
                MainResponse resp = JsonUtils.parseByGson(json, MainResponse.class);
                if (resp != null) {
                    if (resp.getCode() != 1) {
                        showToast(resp.getMsg());
                    } else {
                        // For page 1 the manager's page is reset first; a null data object then
                        // skips setData, leaving the shown rows unchanged.
                        if (page == 1) {
                            manager.resetPage();
                        }
                        if (resp.getData() != null) {
                            manager.setData(resp.getData().getData());
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // Releases the refresh on the callback's finishing path as well as in onSuccess.
                manager.releaseRefresh();
            }
        });
    }

    /**
     * No mute item types or layouts are declared, matching isMuteAdapter returning false.
     */
    @Override
    public int[] getMuteTypes() {
        return new int[0];
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }


    @Override
    public void fillView(BaseViewHolder holder, MainResponse.DataBean.DataBean2 item) {
        LinearLayout mParent = holder.getView(R.id.parent);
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
        // Centre-cropped into the round logo view, with icon_logo shown if loading fails.
        Glide.with(getActivity()).load(item.getAvatar()).error(R.mipmap.icon_logo).centerCrop().into(logo);
        name.setText(item.getNickname());
        // Values "1" and "2" both use the green dot with different text, and "3" uses the gray
        // dot. Any other value gets the gray dot and no text, so a recycled row shows no old state.
        String zaixian = item.getIs_zaixian();
        if ("1".equals(zaixian)) {
            status.setBackgroundResource(R.drawable.oval_green);
            statusText.setText("在线");
        } else if ("2".equals(zaixian)) {
            status.setBackgroundResource(R.drawable.oval_green);
            statusText.setText("活跃");
        } else if ("3".equals(zaixian)) {
            status.setBackgroundResource(R.drawable.oval_gray);
            statusText.setText("离线");
        } else {
            status.setBackgroundResource(R.drawable.oval_gray);
            statusText.setText("");
        }
        // The certificate badge is hidden on every bind regardless of the item's data.
        certStatus.setVisibility(View.GONE);
        age.setText(item.getAge());
        String addr = item.getAddress();
        // A distance is appended only when distance_show is "1" and both coordinates are
        // non-empty; Y is read as latitude and X as longitude, measured against the stored
        // location.
        if ("1".equals(item.getDistance_show())) {
            double lat = SharedPreferencesUtils.getLat(getActivity());
            double lng = SharedPreferencesUtils.getLng(getActivity());
            if (!"".equals(item.getY_coordinates()) && !"".equals(item.getX_coordinates())) {
                float distance = AMapUtils.calculateLineDistance(
                        new LatLng(Double.valueOf(item.getY_coordinates()), Double.valueOf(item.getX_coordinates())),
                        new LatLng(lat, lng));

                // calculateLineDistance gives metres, so 2345.6 divided by 1000 is formatted with
                // two decimals as "2.35", and an address "Centre" becomes "Centre2.35km" with no
                // separator.
                addr = addr + String.format("%.2f", distance / 1000) + "km";
            }
        }
        location.setText(addr);

        bag.setText(item.getName());
        // Each flag starts false and the size checks below set them: three or more labels show the
        // first three, two hides label3, one hides label2 and label3, and none hides all three.
        boolean noLabel1 = false;
        boolean noLabel2 = false;
        boolean noLabel3 = false;
        if (item.getUser_label_ids().size() >= 3) {
            label1.setText(item.getUser_label_ids().get(0).getName());
            label2.setText(item.getUser_label_ids().get(1).getName());
            label3.setText(item.getUser_label_ids().get(2).getName());
        }
        if (item.getUser_label_ids().size() == 2) {
            label1.setText(item.getUser_label_ids().get(0).getName());
            label2.setText(item.getUser_label_ids().get(1).getName());
            noLabel3 = true;
        }

        if (item.getUser_label_ids().size() == 1) {
            label1.setText(item.getUser_label_ids().get(0).getName());
            noLabel2 = true;
            noLabel3 = true;
        }
        if (item.getUser_label_ids().size() == 0) {
            noLabel1 = true;
            noLabel2 = true;
            noLabel3 = true;
        }
        // Visibility is set both ways on every bind, so a recycled row shows labels again when the
        // new item has enough of them.
        label1.setVisibility(noLabel1 ? View.GONE : View.VISIBLE);
        label2.setVisibility(noLabel2 ? View.GONE : View.VISIBLE);
        label3.setVisibility(noLabel3 ? View.GONE : View.VISIBLE);
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity activity = (MainActivity) getActivity();
                if (activity.getCurrentCode() == 2) {
                    CertDialog.show(getActivity(), new CertDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(), false);
                        }
                    });
                } else if (activity.getCurrentCode() == 3) {
                    CheckDeviceTipsDialog.show(getActivity(), new CheckDeviceTipsDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(), false);
                        }
                    });
                } else {
                    // The IM user cache is refreshed with this item's id, nickname and avatar URI
                    // before the chat opens, so the cached info for that id matches this row.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(item.getId(), item.getNickname(), Uri.parse(item.getAvatar())));
                    RongIMUtils.goToChat(getActivity(), item.getId(), item.getNickname(), item.getAvatar(), item.getSex());
                }
            }
        });
    }

    /**
     * No per-activity setup is needed, so attach and detach are empty.
     */
    @Override
    public void attachActivity(AppCompatActivity activity) {

    }


    @Override
    public void dettachActivity() {

    }

    @Override
    public void fillMuteView(BaseViewHolder holder, MainResponse.DataBean.DataBean2 item) {

    }

    /**
     * Returning false means rows are filled only through fillView.
     */
    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A single vertical column, one user per row.
        return new LinearLayoutManager(getActivity());
    }
}
