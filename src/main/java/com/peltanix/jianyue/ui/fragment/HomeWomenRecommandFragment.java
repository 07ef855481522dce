/*
 * Shows a paged, pull-to-refresh list of recommended profiles and acts as the IListAdapter that a
 * ListManager drives. doWork registers with EventBus and builds the list, which loads page 1
 * through request. The ListManager then takes the layouts from this class and calls fillView for
 * each row. Row clicks and chat taps first check the hosting MainActivity's current code, which
 * may open a verification dialog instead of the profile or chat. A "cityChanged" event resets
 * paging and reloads page 1.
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

//女性推荐
public class HomeWomenRecommandFragment extends BaseFragment implements IListAdapter<MainResponse.DataBean.DataBean2> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Created in initList. cityChanged and the request callbacks use it, so they depend on doWork
     * having run first.
     */
    ListManager manager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_women_recommand;
    }

    @Override
    protected void doWork(View rootView) {
        // Registration must happen before a "cityChanged" event can arrive. onDestroy undoes it so
        // the bus stops calling a destroyed fragment.
        EventBus.getDefault().register(this);
        initList(rootView);
    }

    @Subscriber(tag = "cityChanged")
    public void cityChanged(String cityName){
        // Paging is reset before the reload so that page 1 replaces the current rows rather than
        // being appended to them.
        manager.resetPage();
        request(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initList(View rootView) {
        // The manager calls back into this fragment for the layout manager, item layout and row
        // filling, and it owns the adapter used just below.
        manager = new ListManager<>(this);
        manager.init(rootView);
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This cast assumes the fragment is always hosted by MainActivity. Any other host
                // would throw ClassCastException on the first click.
                MainActivity activity = (MainActivity) getActivity();
                // A code of 2 shows CertDialog and a code of 3 shows CheckDeviceTipsDialog.
                // Confirming either one opens FaceLiveActivity. Any other code opens the tapped
                // profile.
                if(activity.getCurrentCode() == 2){
                    CertDialog.show(getActivity(), new CertDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(), false);
                        }
                    });
                }else if(activity.getCurrentCode() == 3){
                    CheckDeviceTipsDialog.show(getActivity(), new CheckDeviceTipsDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(),false);
                        }
                    });
                }else{
                    NanFriendInfoActivity.start(((MainResponse.DataBean.DataBean2)adapter.getItem(position)).getId());
                }

            }
        });
        // The first load runs once the click listener is in place.
        request(1);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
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
    public int getItemLayoutId() {
        return R.layout.item_home_women_recommand_fragment_list;
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    /**
     * Binds one row from one bean. Views are recycled, so every field, label and visibility is set
     * on each call.
     */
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

        // If the avatar fails to load, the app icon is shown in its place.
        Glide.with(getActivity()).load(bean.getAvatar()).error(R.mipmap.icon_logo).centerCrop().into(logo);
        name.setText(bean.getNickname());
        // "1" and "2" both use the green dot and differ only in text. "3" uses the gray dot. Any
        // other value, including null, shows a gray dot with empty text.
        if("1".equals(bean.getIs_zaixian())){
            status.setBackgroundResource(R.drawable.oval_green);
            statusText.setText("在线");
        }else if("2".equals(bean.getIs_zaixian())){
            status.setBackgroundResource(R.drawable.oval_green);
            statusText.setText("活跃");
        }else if("3".equals(bean.getIs_zaixian())){
            status.setBackgroundResource(R.drawable.oval_gray);
            statusText.setText("离线");
        }else{
            status.setBackgroundResource(R.drawable.oval_gray);
            statusText.setText("");
        }
        // The certification badge is hidden on every row whatever the bean holds.
        certStatus.setVisibility(View.GONE);
        age.setText(bean.getAge());
        String locationText = bean.getAddress();
        if("1".equals(bean.getDistance_show())){
            //显示距离
            double lat = SharedPreferencesUtils.getLat(getActivity());
            double lng = SharedPreferencesUtils.getLng(getActivity());

            // The distance is appended only when both coordinates are non-empty. Otherwise the
            // plain address is shown. y is used as latitude and x as longitude.
            if (!"".equals(bean.getY_coordinates()) && !"".equals(bean.getX_coordinates())) {
                //计算距离
                float distance = AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(bean.getY_coordinates()), Double.valueOf(bean.getX_coordinates())), new LatLng(lat, lng));
                // calculateLineDistance returns metres, so it is divided by 1000 and rounded to
                // two decimals. For example, 1234.5 m becomes "1.23km", which is appended directly
                // to the address with no separator.
                locationText = locationText + String.format("%.2f", (distance / 1000f)) + "km";
            }
        }
        location.setText(locationText);
        bag.setText(bean.getName());
        //标签
        boolean label1Gone = false;
        boolean label2Gone = false;
        boolean label3Gone = false;

        // The label count picks how many labels show. With three or more labels, only the first
        // three are shown and all flags stay false. With two, label3 is hidden. With one, only
        // label1 shows. With zero, all three are hidden.
        if (bean.getUser_label_ids().size() >= 3) {
            label1.setText(bean.getUser_label_ids().get(0).getName());
            label2.setText(bean.getUser_label_ids().get(1).getName());
            label3.setText(bean.getUser_label_ids().get(2).getName());
        }

        if (bean.getUser_label_ids().size() == 2) {
            label1.setText(bean.getUser_label_ids().get(0).getName());
            label2.setText(bean.getUser_label_ids().get(1).getName());
            label3Gone = true;
        }

        if (bean.getUser_label_ids().size() == 1) {
            label1.setText(bean.getUser_label_ids().get(0).getName());
            label2Gone = true;
            label3Gone = true;
        }

        if (bean.getUser_label_ids().size() == 0) {
            label1Gone = true;
            label2Gone = true;
            label3Gone = true;
        }

        // Visibility is set on all three labels every time because recycled rows may carry a GONE
        // state from an earlier bean.
        label1.setVisibility(label1Gone ? View.GONE : View.VISIBLE);
        label2.setVisibility(label2Gone ? View.GONE : View.VISIBLE);
        label3.setVisibility(label3Gone ? View.GONE : View.VISIBLE);

        // Uses the same code checks as the row click. When chat is allowed, it sends the user's
        // name and avatar to the RongIM cache before opening the conversation, so the chat screen
        // can show them.
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity activity = (MainActivity) getActivity();
                if(activity.getCurrentCode() == 2){
                    CertDialog.show(getActivity(), new CertDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(), false);
                        }
                    });
                }else if(activity.getCurrentCode() == 3){
                    CheckDeviceTipsDialog.show(getActivity(), new CheckDeviceTipsDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(),false);
                        }
                    });
                }else{
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getId(), bean.getNickname(), Uri.parse(bean.getAvatar())));
                    RongIMUtils.goToChat(getActivity(), bean.getId(), bean.getNickname(),bean.getAvatar(),bean.getSex());
                }
            }
        });
    }

    @Override
    public void fillMuteView(BaseViewHolder holder, MainResponse.DataBean.DataBean2 dataBean2) {

    }

    @Override
    public void request(final int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Ten items are requested per page. The city comes from saved preferences, so changing the
        // city takes effect on the next request.
        map.put("num", "10");
        map.put("city", SharedPreferencesUtils.getSelectCity(getActivity()));
        map.put("type", "1");
        ApiUtils.apiIndexMaleindex(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // The refresh indicator is released here and again in onFinish, so it stops
                // whether or not the response parses.
                manager.releaseRefresh();
                MainResponse resp = JsonUtils.parseByGson(json, MainResponse.class);
                if (resp != null) {
                    if (resp.getCode() == 1) {
                        // Page 1 resets paging before setData so that a refresh replaces the
                        // current rows.
                        if (page == 1) {
                            manager.resetPage();
                        }
                        if (resp.getData() != null) {
                            // The server's nested data list goes to the manager. A null data
                            // section leaves the list unchanged.
                            manager.setData(resp.getData().getData());
                        }
                    } else {
                        // Any code other than 1 shows the server's message. A null parse result
                        // does nothing beyond the refresh release.
                        showToast(resp.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {
                // This is the shared end point for success and failure, so the spinner never stays
                // stuck after a failed request.
                manager.releaseRefresh();
            }

        });
    }
}
