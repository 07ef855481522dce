/*
 * Lists five system permissions with their current state, plus a help link for each. onResume
 * reads every state and writes a label into its status row. Tapping a row opens the app's system
 * details page. Tapping a help link asks the server for the agreement texts and opens the matching
 * one in WebActivity, with the clicked view's id as the only thing that carries the chosen
 * permission through the request.
 */
package com.peltanix.jianyue.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.XyResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.JsonUtils;

import java.util.HashMap;

/**
 * System permissions of the app: location, album, microphone, camera and notifications. Each row
 * shows whether it is granted and opens the app's system settings; each xy link shows the
 * server's text for that permission (Agreement/index) in WebActivity.
 */
public class YinSiActivity extends BaseActivity {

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
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.status1)
    TextView status1;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.xy1)
    TextView xy1;
    @BindView(R.id.status2)
    TextView status2;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.xy2)
    TextView xy2;
    @BindView(R.id.status3)
    TextView status3;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.xy3)
    TextView xy3;
    @BindView(R.id.status4)
    TextView status4;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.xy4)
    TextView xy4;
    @BindView(R.id.status5)
    TextView status5;
    @BindView(R.id.layout5)
    LinearLayout layout5;
    @BindView(R.id.xy5)
    TextView xy5;

    /**
     * Opens this screen through the router with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getYinSiActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yin_si;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("系统权限");
    }

    /**
     * Read again on every return, so a change made in the system settings shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Location is judged by the fine permission alone, so a grant of coarse location only
        // still shows as not enabled.
        setStatus(status1, isGranted(Manifest.permission.ACCESS_FINE_LOCATION));
        // The album row is judged by the external storage read permission.
        setStatus(status2, isGranted(Manifest.permission.READ_EXTERNAL_STORAGE));
        setStatus(status3, isGranted(Manifest.permission.RECORD_AUDIO));
        setStatus(status4, isGranted(Manifest.permission.CAMERA));
        // Notifications are not a runtime permission, so their state comes from the notification
        // manager instead of checkSelfPermission.
        setStatus(status5, NotificationManagerCompat.from(this).areNotificationsEnabled());
    }

    private boolean isGranted(String permission) {
        // Any result other than PERMISSION_GRANTED counts as not granted.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void setStatus(TextView status, boolean granted) {
        // A granted permission reads as enabled; any other state invites the user to go to
        // settings.
        status.setText(granted ? "已开启" : "去设置");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.layout1:
            case R.id.layout2:
            case R.id.layout3:
            case R.id.layout4:
            case R.id.layout5:
                // All five rows open the same page, the app's own details screen in system
                // settings, because that is where the user can change the grant; the labels
                // refresh in onResume on return.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The page is chosen by a package: URI built from this app's own package name.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                break;
            case R.id.xy1:
            case R.id.xy2:
            case R.id.xy3:
            case R.id.xy4:
            case R.id.xy5:
                // The id is passed on so that the reply can be matched to the link that was
                // tapped.
                getXy(view.getId());
                break;
        }
    }

    private void getXy(int id) {
        // The request sends no parameters, so every link fetches the same full set of texts.
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.agreement(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String dataJson) {
                // An empty body, or one that fails to parse, ends the request silently with no
                // message.
                if (TextUtils.isEmpty(dataJson)) return;
                XyResponse response = JsonUtils.parseByGson(dataJson, XyResponse.class);
                if (response == null) return;
                // Code 1 means success; any other code shows the server's message as a toast.
                if (response.getCode() != 1) {
                    showToast(response.getMsg());
                } else {
                    XyResponse.DataBean data = response.getData();
                    // The id captured at tap time picks the field, so a tap on xy3 opens the
                    // microphone text.
                    switch (id) {
                        case R.id.xy1:
                            WebActivity.startContent("位置权限说明", data.getAddresspe_rmissions());
                            break;
                        case R.id.xy2:
                            WebActivity.startContent("相册权限说明", data.getAlbum_rmissions());
                            break;
                        case R.id.xy3:
                            WebActivity.startContent("麦克风权限说明", data.getMp3_rmissions());
                            break;
                        case R.id.xy4:
                            WebActivity.startContent("相机权限说明", data.getCamera_rmissions());
                            break;
                        case R.id.xy5:
                            WebActivity.startContent("通知权限说明", data.getCommon_rmissions());
                            break;
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
