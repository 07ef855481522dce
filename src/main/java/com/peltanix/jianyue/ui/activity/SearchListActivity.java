/*
 * Searches other users by a typed keyword and lists the matches in pages. doWork sets up the title
 * bar, builds a ListManager with this activity as its IListAdapter, runs a first search, and makes
 * the search button search again from page 1. request posts the page, the page size and the
 * trimmed keyword, then passes the parsed rows to the manager. fillView draws each row with
 * avatar, name, online state, verification badge, age, location with an optional distance, up to
 * three labels, and a chat button that opens a conversation.
 */
package com.peltanix.jianyue.ui.activity;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.im.RongIMUtils;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.MainResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.dralero.common_base.adapter.BaseQuickAdapter;
import com.dralero.common_base.adapter.BaseViewHolder;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.base.frame.list.IListAdapter;
import com.dralero.common_base.base.frame.list.ListManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.dralero.common_base.view.custom.image.RoundImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

public class SearchListActivity extends BaseActivity implements IListAdapter<MainResponse.DataBean.DataBean2> {
    /**
     * Opens this screen through its ARouter path with no extras, so the screen starts with no
     * preset keyword.
     */
    public static void start(){
        ARouter.getInstance().build(ARouterPath.getSearchListActivity())
                .navigation();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    public void doWork() {
        super.doWork();
        // initList must run before the search listener is set, because request dereferences
        // manager and initList is what creates it.
        initTitle();
        initList();
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A button search always asks for page 1, so the reply resets the pager before its
                // rows are handed over.
                request(1);
            }
        });
    }

    private void initTitle(){
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("搜索好友");
    }

    /**
     * Created in initList and used by both network callbacks and by delete, so none of them may
     * run before initList.
     */
    private ListManager<MainResponse.DataBean.DataBean2> manager;
    private void initList() {
        manager = new ListManager<>(this);
        // The manager is given the activity's content root (android.R.id.content) to work from.
        manager.init(getWindow().findViewById(android.R.id.content));
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The first search runs at once with whatever text the field holds, trimmed.
        request(1);
    }

    @Override
    public void request(int page) {
        // All values are sent as strings. Example: page 2 with the field holding "  ab " sends
        // page=2, num=10, key=ab.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("num", "10");
        map.put("key",content.getText().toString().trim());
        ApiUtils.apiIndexMaleindex(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // The refresh indicator is released as soon as a reply arrives, before parsing,
                // and onFinish releases it again.
                manager.releaseRefresh();
                MainResponse response = JsonUtils.parseByGson(json, MainResponse.class);
                // If the JSON does not parse, nothing is shown: no toast, and the list is
                // unchanged.
                if (response != null) {
                    // Any code other than 1 shows the server's message and leaves the current rows
                    // in place.
                    if (response.getCode() != 1) {
                        showToast(response.getMsg());
                    } else {
                        // Only page 1 resets the manager's paging. Later pages go straight to
                        // setData.
                        if (page == 1) {
                            manager.resetPage();
                        }
                        // If data is null, setData is skipped and the list keeps its earlier rows.
                        if (response.getData() != null)
                            manager.setData(response.getData().getData());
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
    public boolean isMuteAdapter() {
        // There is a single row type, so the mute type and layout arrays are empty and
        // fillMuteView has nothing to draw.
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
    public int getItemLayoutId() {
        return R.layout.item_search_list_activity_list;
    }

    /**
     * Called for each bound row. Every view state below is set on each call, so a recycled row
     * does not keep values from the user it showed before.
     */
    @Override
    public void fillView(BaseViewHolder baseViewHolder, MainResponse.DataBean.DataBean2 data) {
        LinearLayout parent = baseViewHolder.getView(R.id.parent);
        RoundImageView logo = baseViewHolder.getView(R.id.logo);
        ImageView certStatus = baseViewHolder.getView(R.id.certStatus);
        TextView name = baseViewHolder.getView(R.id.name);
        View status = baseViewHolder.getView(R.id.status);
        TextView statusText = baseViewHolder.getView(R.id.statusText);
        TextView age = baseViewHolder.getView(R.id.age);
        TextView location = baseViewHolder.getView(R.id.location);
        TextView bag = baseViewHolder.getView(R.id.bag);
        RoundTextView label1 = baseViewHolder.getView(R.id.label1);
        RoundTextView label2 = baseViewHolder.getView(R.id.label2);
        RoundTextView label3 = baseViewHolder.getView(R.id.label3);
        RoundTextView chat = baseViewHolder.getView(R.id.chat);
        // Loads the avatar center-cropped and falls back to icon_logo if the load fails.
        Glide.with(this).load(data.getAvatar()).error(R.mipmap.icon_logo).centerCrop().into(logo);
        name.setText(data.getNickname());
        // "1" (online) and "2" (active) both get the green dot; "3" gets the gray one. Any other
        // value gets the gray dot and no text, so a recycled row shows no old state.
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
        // The badge shows only when is_shiming is "2". Any other value, including null, hides it,
        // because equals is called on the literal.
        if ("2".equals(data.getIs_shiming())) {
            certStatus.setVisibility(View.VISIBLE);
        } else {
            certStatus.setVisibility(View.GONE);
        }
        age.setText(data.getAge());
        String address = data.getAddress();

        // The distance is added only when distance_show is "1". It is measured from the latitude
        // and longitude stored in shared preferences, which SelectCityActivity saves.
        if ("1".equals(data.getDistance_show())) {
            double lat = SharedPreferencesUtils.getLat(SearchListActivity.this);
            double lng = SharedPreferencesUtils.getLng(SearchListActivity.this);
            if (!"".equals(data.getY_coordinates()) && !"".equals(data.getX_coordinates())) {
                // y_coordinates is the latitude and x_coordinates the longitude, the same pairing
                // SelectCityActivity uploads. calculateLineDistance returns meters, which are
                // divided by 1000 and formatted to two decimals. Example: 1534.6 m becomes
                // "1.53km", appended directly to the address with no separator.
                address = address + String.format("%.2f", (AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(data.getY_coordinates()), Double.valueOf(data.getX_coordinates())), new LatLng(lat, lng)) / 1000f)) + "km";
            }
        }
        location.setText(address);

        // Hide the label views that have no label to show
        boolean gone1 = false;
        boolean gone2 = false;
        boolean gone3 = false;
        // The four size checks cover each count from zero up. With three or more labels, only the
        // first three are shown and all flags stay false. Example: two labels fill label1 and
        // label2 and set only gone3.
        if (data.getUser_label_ids().size() >= 3) {
            label1.setText(data.getUser_label_ids().get(0).getName());
            label2.setText(data.getUser_label_ids().get(1).getName());
            label3.setText(data.getUser_label_ids().get(2).getName());
        }
        if (data.getUser_label_ids().size() == 2) {
            label1.setText(data.getUser_label_ids().get(0).getName());
            label2.setText(data.getUser_label_ids().get(1).getName());
            gone3 = true;
        }
        if (data.getUser_label_ids().size() == 1) {
            label1.setText(data.getUser_label_ids().get(0).getName());
            gone2 = true;
            gone3 = true;
        }
        if (data.getUser_label_ids().size() == 0) {
            gone1 = true;
            gone2 = true;
            gone3 = true;
        }
        // Visibility is set on every bind so a recycled row does not keep an earlier row's hidden
        // or shown labels.
        label1.setVisibility(gone1 ? View.GONE : View.VISIBLE);
        label2.setVisibility(gone2 ? View.GONE : View.VISIBLE);
        label3.setVisibility(gone3 ? View.GONE : View.VISIBLE);

        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes the Rong IM user cache with this user's id, nickname and avatar before
                // opening the chat, so the conversation can show them. Sex is passed on to
                // goToChat as well.
                UserInfo userInfo = new UserInfo(data.getId(), data.getNickname(), Uri.parse(data.getAvatar()));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
                RongIMUtils.goToChat(SearchListActivity.this, data.getId(), data.getNickname(), data.getAvatar(), data.getSex());
            }
        });
    }

    @Override
    public void fillMuteView(BaseViewHolder baseViewHolder, MainResponse.DataBean.DataBean2 data) {

    }

    @Override
    public void attachActivity(AppCompatActivity appCompatActivity) {

    }

    /**
     * Posts the id as "ids". On code 1 it removes the row at position from the adapter.
     */
    private void delete(Integer id, int position) {
        HashMap map = new HashMap<>();
        map.put("ids", id + "");
        ApiUtils.userdynamicZhuti(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                manager.releaseRefresh();
                ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                if (response != null) {
                    if (response.getCode() != 1) {
                        showToast(response.getMsg());
                    } else {
                        // The bounds check skips the removal if the list has shrunk below position
                        // since the call was made.
                        if (manager.getAdapter().getData().size() > position) {
                            manager.getAdapter().remove(position);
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
    public RecyclerView.LayoutManager getLayoutManager() {
        // Rows are laid out in a plain vertical list.
        return new LinearLayoutManager(this);
    }

    @Override
    public void dettachActivity() {

    }


    @OnClick({R.id.backLayout})
    public void onViewClicked(View view) {
        // Only backLayout is routed here, by the generated binding's click listener.
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            default:
                break;
        }
    }

    /**
     * The generated SearchListActivity_ViewBinding assigns these fields and nulls them on unbind.
     */
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.bottomLineView)
    View bottomLineView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * search triggers request(1), and content supplies the trimmed keyword for every request.
     */
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.content)
    EditText content;
}
