/*
 * Shows a two-column grid of video items for the id held by the hosting TabPhotoActivity. It sends
 * the same apiIndexDetails request as the image grid but fills the list from user_video instead. A
 * code other than 1 shows the server message as a toast, while code 1 resets the page and replaces
 * the data. fillView shows a play icon and hides the add and close controls on every row. A click
 * starts VideoActivity with the item's video_image when both the image object and that value are
 * non-null. This grid is fetched only when its view is set up, not on resume.
 */
package com.peltanix.jianyue.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.FriendsResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.ui.activity.TabPhotoActivity;
import com.peltanix.jianyue.ui.activity.VideoActivity;
import com.dralero.common_base.adapter.BaseQuickAdapter;
import com.dralero.common_base.adapter.BaseViewHolder;
import com.dralero.common_base.base.BaseFragment;
import com.dralero.common_base.base.frame.list.IListAdapter;
import com.dralero.common_base.base.frame.list.ListManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.view.custom.image.RoundImageView;
import com.dralero.common_base.view.widgets.MultipleStatusView;

import java.util.HashMap;

public class TabTabPhone3Fragment extends BaseFragment implements IListAdapter<FriendsResponse.DataBean.UserVideoBean> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tab_phone3;
    }

    @Override
    protected void doWork(View view) {
        initList(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tab_tab_phone3_fragment_list;
    }

    @Override
    public int[] getMuteTypes() {
        return new int[0];
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }


    /**
     * Set in initList. The request callbacks use it, so it must exist before they run.
     */
    ListManager manager;

    private void initList(View view) {
        manager = new ListManager(this);
        manager.init(view);
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FriendsResponse.DataBean.UserVideoBean userVideoBean = (FriendsResponse.DataBean.UserVideoBean) adapter.getItem(position);
                    if (userVideoBean.getImage() != null && userVideoBean.getImage().getVideo_image() != null){
                        VideoActivity.start(userVideoBean.getImage().getVideo_image());
                }
            }
        });
        // This single fetch runs once the manager exists.
        request(1);
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns; a new manager is built on each call.
        return new GridLayoutManager(getActivity(),2);
    }

    @Override
    public void request(int page) {
        // Requires a TabPhotoActivity host. Any other activity makes this cast throw
        // ClassCastException.
        TabPhotoActivity activity = (TabPhotoActivity) getActivity();
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", activity.getId());
        ApiUtils.apiIndexDetails(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // Refresh is released both here and in onFinish.
                manager.releaseRefresh();
                FriendsResponse response = JsonUtils.parseByGson(json, FriendsResponse.class);
                // A null parse result changes nothing: no toast is shown and the list is left as
                // it was.
                if (response != null) {
                    if (response.getCode() != 1) {
                        showToast(response.getMsg());
                    } else {
                       FriendsResponse.DataBean dataBean = response.getData();
                        // The page is reset and the full list replaced, so the page argument has no
                        // effect.
                        manager.resetPage();
                        manager.setData(dataBean.getUser_video());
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
    public void fillView(BaseViewHolder baseViewHolder, FriendsResponse.DataBean.UserVideoBean userVideoBean) {
        LinearLayout addLayout = baseViewHolder.getView(R.id.addLayout);
        ImageView play = baseViewHolder.getView(R.id.play);
        // Every row forces the play icon visible and addLayout hidden, whatever the item.
        play.setVisibility(View.VISIBLE);
        addLayout.setVisibility(View.GONE);
        LinearLayout picLayout = baseViewHolder.getView(R.id.picLayout);
        // picLayout is hidden only when the id is exactly "temp". Any other id, including null,
        // shows it.
        if ("temp".equals(userVideoBean.getId())) {
            picLayout.setVisibility(View.GONE);
        } else {
            picLayout.setVisibility(View.VISIBLE);
        }

        ImageView close = baseViewHolder.getView(R.id.close);
        // close is hidden on every row, so no row offers it here.
        close.setVisibility(View.GONE);
        RoundImageView pic = baseViewHolder.getView(R.id.pic);
        // The thumbnail loads only when an image object exists and video_image is not empty.
        // Otherwise a recycled row's old thumbnail is cleared. A failed load shows icon_logo.
        if (userVideoBean.getImage() != null && !"".equals(userVideoBean.getImage())
                && !"".equals(userVideoBean.getImage().getVideo_image())) {
            Glide.with(getActivity())
                    .load(userVideoBean.getImage().getVideo_image())
                    .error(R.mipmap.icon_logo)
                    .into(pic);
        } else {
            Glide.with(getActivity()).clear(pic);
        }
    }

    @Override
    public void fillMuteView(BaseViewHolder baseViewHolder, FriendsResponse.DataBean.UserVideoBean userVideoBean) {

    }

}
