/*
 * Shows a two-column grid of video entries loaded page by page from the server, with this fragment
 * acting as its own list adapter for a shared ListManager. doWork subscribes to the event bus and
 * builds the manager, which then calls back into request for pages and into fillView for each row.
 * A "cityChanged" event restarts loading from page 1. Each response is parsed from the callback's
 * data JSON and its rows go to the manager, with the page reset first for page 1. Taps on a row's
 * picture are gated by the hosting MainActivity's current code before a video plays, and taps on
 * the info area open the user's profile.
 */
package com.peltanix.jianyue.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.jianyue.MainActivity;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.HomeVideoResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.ui.activity.FaceLiveActivity;
import com.peltanix.jianyue.ui.activity.NanFriendInfoActivity;
import com.peltanix.jianyue.ui.activity.VideoActivity;
import com.peltanix.jianyue.ui.dialog.CertDialog;
import com.peltanix.jianyue.ui.dialog.CheckDeviceTipsDialog;
import com.dralero.common_base.adapter.BaseViewHolder;
import com.dralero.common_base.base.BaseFragment;
import com.dralero.common_base.base.frame.list.IListAdapter;
import com.dralero.common_base.base.frame.list.ListManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.view.custom.image.CircleImageView;
import com.dralero.common_base.view.custom.image.RoundImageView;
import com.dralero.common_base.view.widgets.MultipleStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeMenVideoFragment extends BaseFragment implements IListAdapter<HomeVideoResponse.DataBean.DataBean2> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Created in initList, so it is null until doWork has run; the event handler and the request
     * callbacks all dereference it.
     */
    ListManager manager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_men_video;
    }

    @Override
    protected void doWork(View layout) {
        // Registered here and unregistered in onDestroy, so "cityChanged" events reach this
        // fragment only between those two points.
        EventBus.getDefault().register(this);
        initList(layout);
    }

    /**
     * The city argument is not read; the event only resets the manager's page and requests page 1
     * again.
     */
    @Subscriber(tag = "cityChanged")
    public void cityChanged(String city) {
        manager.resetPage();
        request(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initList(View layout) {
        // The manager gets this fragment as its IListAdapter, so item layout, layout manager,
        // paging requests and row filling all come from the methods below.
        manager = new ListManager(this);
        manager.init(layout);
        request(1);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_men_video_fragment_list;
    }


    @Override
    public void request(int page) {
        // All parameters are sent as strings, e.g. page 1 gives "page"="1", with a fixed page size
        // of "10" and a fixed "type".
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("num", "10");
        map.put("type", "1");
        ApiUtils.uservideoIndex(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String dataJson) {
                // Released before any parsing, so the refresh also ends when the data string is
                // empty or the code is not 1.
                manager.releaseRefresh();
                // Only the data part of the response is parsed here; an empty data string returns
                // without calling setData, leaving the shown rows as they were.
                if (TextUtils.isEmpty(dataJson)) {
                    return;
                }
                HomeVideoResponse resp = JsonUtils.parseByGson(dataJson, HomeVideoResponse.class);
                if (resp != null) {
                    // A code other than 1 shows the server message as a toast and changes no rows.
                    if (resp.getCode() != 1) {
                        showToast(resp.getMsg());
                    } else {
                        List<HomeVideoResponse.DataBean.DataBean2> list = new ArrayList<>();
                        HomeVideoResponse.DataBean data = resp.getData();
                        if (data != null) {
                            // When data is null the list stays empty, and that empty list is still
                            // handed to setData below.
                            list.addAll(data.getData());
                        }
                        // Page 1 results reset the manager's page before the rows are handed over;
                        // later pages go straight to setData.
                        if (page == 1) {
                            manager.resetPage();
                        }
                        manager.setData(list);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Releases the refresh here too, so the finishing path of the callback ends it as
                // well as onSuccess.
                manager.releaseRefresh();
            }
        });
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
    public void fillView(BaseViewHolder holder, HomeVideoResponse.DataBean.DataBean2 item) {
        // Listeners below are set again on each bind and capture this item, so a recycled row acts
        // on the item it was last bound to.
        CircleImageView logo = holder.getView(R.id.logo);
        TextView name = holder.getView(R.id.name);
        RoundImageView pic = holder.getView(R.id.pic);
        // The image is loaded only when the image object exists and its URL is non-empty; a failed
        // load shows icon_logo. Otherwise a recycled row's old picture is cleared.
        if (item.getImage() != null && !"".equals(item.getImage().getImage())) {
            Glide.with(getActivity()).load(item.getImage().getImage()).error(R.mipmap.icon_logo).into(pic);
        } else {
            Glide.with(getActivity()).clear(pic);
        }
        // The avatar is loaded only for a non-null, non-empty URL, with icon_logo shown if loading
        // fails.
        if (item.getAvatar() != null && !"".equals(item.getAvatar())) {
            Glide.with(getActivity()).load(item.getAvatar()).error(R.mipmap.icon_logo).into(logo);
        }
        name.setText(item.getNickname());
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current code decides what a tap does. Codes 2 and 3 show a dialog whose
                // confirm opens FaceLiveActivity; any other code plays the item's video, if any.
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
                } else if (item.getImage() != null) {
                    // Plays the video_image value of the item's image object; when that object is
                    // null the tap does nothing.
                    VideoActivity.start(item.getImage().getVideo_image());
                }
            }
        });

        RoundLinearLayout infoLayout = holder.getView(R.id.infoLayout);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id is turned into a string by concatenation, e.g. 42 becomes "42",
                // before the profile screen opens.
                NanFriendInfoActivity.start(item.getUser_id() + "");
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
    public void fillMuteView(BaseViewHolder holder, HomeVideoResponse.DataBean.DataBean2 item) {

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
        // Two columns, so items fill left to right in pairs before wrapping to the next row.
        return new GridLayoutManager(getActivity(), 2);
    }
}
