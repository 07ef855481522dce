/*
 * Shows a two-column grid of image items for the id held by the hosting TabPhotoActivity. request
 * posts that id under "ids" through ApiUtils.apiIndexDetails and parses the reply into
 * FriendsResponse. On code 1 it resets the manager's page and replaces the list with the
 * user_ablnum items; any other code shows the server message as a toast. fillView blurs and labels
 * items whose status is "2". A click opens ReadActivityActivity or an image preview, depending on
 * the stored sex value and the item's status fields.
 */
package com.peltanix.jianyue.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.FriendsResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.ui.activity.ReadActivityActivity;
import com.peltanix.jianyue.ui.activity.TabPhotoActivity;
import com.peltanix.jianyue.utils.GlideBlurTransformation;
import com.peltanix.jianyue.utils.ImageUtils;
import com.dralero.common_base.adapter.BaseQuickAdapter;
import com.dralero.common_base.adapter.BaseViewHolder;
import com.dralero.common_base.base.BaseFragment;
import com.dralero.common_base.base.frame.list.IListAdapter;
import com.dralero.common_base.base.frame.list.ListManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.dralero.common_base.view.custom.image.RoundImageView;
import com.dralero.common_base.view.widgets.MultipleStatusView;

import java.util.HashMap;

public class TabTabPhone2Fragment extends BaseFragment implements IListAdapter<FriendsResponse.DataBean.ImageBean> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tab_phone2;
    }

    @Override
    protected void doWork(View view) {
        initList(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tab_tab_phone2_fragment_list;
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
                // The grid only holds the user_ablnum items, so the adapter item is cast to
                // ImageBean.
                FriendsResponse.DataBean.ImageBean imageBean = (FriendsResponse.DataBean.ImageBean) adapter.getItem(position);
                // Trace: if sex is "1" and status is "2", is_status "1" starts
                // ReadActivityActivity with 0 and false. Otherwise a VIP gets 6 and true, and a
                // non-VIP gets 2 and true. Sex "1" with any other status, or sex "2", previews the
                // single image at index 0. Any other sex value ignores the click.
                if ("1".equals(SharedPreferencesUtils.getSex(getActivity()))){
                    if ("2".equals(imageBean.getStatus())){
                        if ("1".equals(imageBean.getIs_status())){
                            ReadActivityActivity.start(imageBean.getId(),imageBean.getImage(),0,false);
                        }else {
                            if (SharedPreferencesUtils.isVip(getActivity())){
                                ReadActivityActivity.start(imageBean.getId(),imageBean.getImage(),6,true);
                            }else {
                                ReadActivityActivity.start(imageBean.getId(),imageBean.getImage(),2,true);
                            }
                        }
                    }else {
                        ImageUtils.prewOne(imageBean.getImage(), 0, getActivity());
                    }
                }else if ("2".equals(SharedPreferencesUtils.getSex(getActivity()))){
                    ImageUtils.prewOne(imageBean.getImage(), 0, getActivity());
                }
            }
        });
        request(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again on every resume, and the reply replaces whatever the grid
        // held.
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
                        manager.setData(dataBean.getUser_ablnum());
                    }
                }
            }

            @Override
            public void onFinish() {
                manager.releaseRefresh();
            }

        });
    }

    /**
     * Status "2" shows photoStatus with one of two labels, picked by is_status "0" versus any
     * other value, and loads the image through GlideBlurTransformation. Other statuses hide the
     * label and load the image unblurred. Each branch sets visibility explicitly, so a recycled
     * row never keeps the previous item's state.
     */
    @Override
    public void fillView(BaseViewHolder baseViewHolder, FriendsResponse.DataBean.ImageBean imageBean) {
        RoundImageView pic = baseViewHolder.getView(R.id.pic);
        TextView benren = baseViewHolder.getView(R.id.benren);
        TextView photoStatus = baseViewHolder.getView(R.id.photoStatus);
        if ("2".equals(imageBean.getStatus())){
            photoStatus.setVisibility(View.VISIBLE);
            if ("0".equals(imageBean.getIs_status())){
                photoStatus.setText("阅后即焚");
            }else {
                photoStatus.setText("已焚毁");
            }

            Glide.with(getActivity()).
                    load(imageBean.getImage()).
                    apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(getActivity()))).
                    into(pic);
        }else {
            photoStatus.setVisibility(View.GONE);

            Glide.with(getActivity())
                    .load(imageBean.getImage())
                    .into(pic);
        }
        // benren appears only when is_self is "2". It is hidden otherwise so that recycled rows
        // are reset.
        if ("2".equals(imageBean.getIs_self())){
            benren.setVisibility(View.VISIBLE);
        }else {
            benren.setVisibility(View.GONE);
        }
    }

    @Override
    public void fillMuteView(BaseViewHolder baseViewHolder, FriendsResponse.DataBean.ImageBean imageBean) {

    }
}
