/*
 * Lets the user pick a city, either from a list or from the device's current location.
 * initProvince fills the first list with provinces from CityUtils. Tapping a province fills and
 * shows recyclerView2 with its cities, and tapping a city saves its name, posts a "cityChanged"
 * EventBus event and finishes. Meanwhile, once location permissions are granted, a one-shot AMap
 * fix shows the located city in current. Tapping current saves latitude, longitude and city and
 * posts the same event, and the fix is also uploaded to the server. Back first hides the city list
 * and only then leaves the screen.
 */
package com.peltanix.jianyue.ui.activity;

import android.Manifest;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.bean.AppCityBean;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.utils.CityUtils;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.base.RBaseAdapter;
import com.dralero.common_base.base.RViewHolder;
import com.dralero.common_base.map.GDMapUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectCityActivity extends BaseActivity {
    /**
     * Opens this screen through its ARouter path; results go back through the "cityChanged" event,
     * not through an activity result.
     */
    public static void start(){
        ARouter.getInstance().build(ARouterPath.getSelectCityActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        initProvince();
        // Runs after both lists are set up, so the picker works whether or not location is
        // granted.
        upLocation();
    }
    /**
     * Stays true until an upload succeeds. After that, any later fix is ignored entirely,
     * including the update to current.
     */
    private boolean uploadPending=true;
    private void upLocation() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean that is true only if both permissions are granted. If it
        // is false, no location is requested and current keeps its layout text.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    GDMapUtils gdMapUtils = new GDMapUtils();
                    gdMapUtils.startOnceLocation(SelectCityActivity.this, new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            // Error code 0 is AMap's success code. A failed fix changes nothing
                            // and does not upload.
                            if (uploadPending&&aMapLocation.getErrorCode() == 0) {
                                double lat = aMapLocation.getLatitude();
                                double lng = aMapLocation.getLongitude();
                                String city = aMapLocation.getCity();
                                current.setText(city+"(点击切换)");
                                current.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // These are the saved coordinates that SearchListActivity
                                        // uses to measure each user's distance.
                                        SharedPreferencesUtils.saveLat(SelectCityActivity.this,lat);
                                        SharedPreferencesUtils.saveLng(SelectCityActivity.this,lng);
                                        // Every "市" is removed from the located city name before
                                        // saving. A city picked from the list is saved exactly as
                                        // given.
                                        SharedPreferencesUtils.saveSelectCity(SelectCityActivity.this,city.replaceAll("市",""));
                                        // Posts an empty string tagged "cityChanged", so
                                        // subscribers registered for that tag are told to reload.
                                        EventBus.getDefault().post("","cityChanged");
                                        SelectCityActivity.this.finish();
                                    }
                                });

                                HashMap<String, String> params = new HashMap<>();
                                // Longitude goes in x_coordinates and latitude in y_coordinates,
                                // both as decimal strings.
                                params.put("x_coordinates", lng+"");
                                params.put("y_coordinates", lat+"");
                                ApiUtils.uplocation(params, new AbsPostJsonStringCb() {
                                    @Override
                                    public void onSuccess(String json, String data) {
                                        // Only a successful reply clears the flag, so after a
                                        // failed upload a later fix would update the label and
                                        // upload again.
                                        uploadPending=false;
                                    }
                                    @Override
                                    public void onFinish() {

                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    private void initProvince() {
        // Provinces come from CityUtils, and each province carries its own list of cities.
        List<AppCityBean.DataDTO> provinces = CityUtils.getProvinces(this);
        RBaseAdapter<AppCityBean.DataDTO> adapter=new RBaseAdapter<AppCityBean.DataDTO>(this,R.layout.item_select_city_activity_list,provinces) {
            @Override
            protected void fillItem(RViewHolder holder, AppCityBean.DataDTO data, int position) {
                TextView textView = holder.getView(R.id.textView);
                textView.setText(data.getTitle());
            }

            @Override
            protected int getViewType(AppCityBean.DataDTO data, int position) {
                // Both lists use a single view type, with the same item layout and text view.
                return 0;
            }
        };
        adapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, View view, int position) {
                // Each province tap builds a new city adapter that replaces the previous one, then
                // shows the city list over it.
                AppCityBean.DataDTO itemData = adapter.getItemData(position);
                initCity(itemData);
                recyclerView2.setVisibility(View.VISIBLE);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initCity(AppCityBean.DataDTO data) {
        RBaseAdapter<AppCityBean.DataDTO.CitiesDTO> adapter=new RBaseAdapter<AppCityBean.DataDTO.CitiesDTO>(this,R.layout.item_select_city_activity_list,data.getCities()) {
            @Override
            protected void fillItem(RViewHolder holder, AppCityBean.DataDTO.CitiesDTO data, int position) {
                TextView textView = holder.getView(R.id.textView);
                textView.setText(data.getCity_name());
            }

            @Override
            protected int getViewType(AppCityBean.DataDTO.CitiesDTO data, int position) {
                return 0;
            }
        };
        adapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, View view, int position) {
                AppCityBean.DataDTO.CitiesDTO itemData = adapter.getItemData(position);
                // Only the city name is saved here; the stored latitude and longitude keep their
                // earlier values.
                SharedPreferencesUtils.saveSelectCity(SelectCityActivity.this,itemData.getCity_name());
                EventBus.getDefault().post("","cityChanged");
                SelectCityActivity.this.finish();
            }
        });
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setAdapter(adapter);
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("选择城市");
    }


    @OnClick({R.id.backLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                // The back button mirrors the back key: while the city list is visible it only
                // hides it.
                if (recyclerView2.getVisibility() == View.VISIBLE) {
                    recyclerView2.setVisibility(View.GONE);
                } else {
                    backToActivity();
                }
                break;
            default:
                break;
        }
    }
    // Back key closes the city list before leaving the screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (recyclerView2.getVisibility() == View.VISIBLE) {
                recyclerView2.setVisibility(View.GONE);
                // Returning true consumes the key, so the activity stays open after the city list
                // is hidden.
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
    /**
     * Assigned by the ButterKnife binding. current and recyclerView2 carry the location shortcut
     * and the city list.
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
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
}
