/*
 * Collects a post's theme, conditions, text, city and date, then sends them to the publish
 * endpoint. Theme and conditions come back from picker screens through onActivityResult, the city
 * from a TwoCityPicker callback and the date from a DatePickerDialog. Each of these writes both a
 * private string field and its TextView. The publish click checks the five values in order and
 * calls fabu only when all are present, and fabu closes the screen on a success code.
 */
package com.peltanix.jianyue.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.view.TwoCityPicker;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.StringUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Publishes a post: theme, conditions, text, city and date, all required.
 */
public class PublishArticleActivity extends BaseActivity {
    /**
     * Request codes that let onActivityResult tell the theme picker's result from the conditions
     * picker's.
     */
    private static final int REQUEST_ZHUTI = 1;
    private static final int REQUEST_TIAOJIAN = 2;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.zhuti)
    TextView zhuti;
    @BindView(R.id.tiaojian)
    TextView tiaojian;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.publish)
    Button publish;

    /**
     * An empty string means not chosen yet, which is what the publish checks test.
     * onActivityResult may store null here, and TextUtils.isEmpty treats that as empty too.
     */
    private String zhutiId = "";
    private String tiaojianIds = "";
    private String citys = "";
    private String addtime = "";

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getPublishArticleActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_article;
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
        title.setText("发布动态");
    }

    @OnClick({R.id.backLayout, R.id.zhuti, R.id.tiaojian, R.id.city, R.id.time, R.id.publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.zhuti:
                // Passes the current id along; the choice comes back under REQUEST_ZHUTI.
                ChooseArticleCategoryActivity.start(this, zhutiId, REQUEST_ZHUTI);
                break;
            case R.id.tiaojian:
                ChooseArticleTagActivity.start(this, tiaojianIds, REQUEST_TIAOJIAN);
                break;
            case R.id.city: {
                // A new picker is built on each tap. Only the city part of the selection is kept
                // and the province is discarded.
                TwoCityPicker picker = new TwoCityPicker();
                picker.initData(this);
                picker.setListener(new TwoCityPicker.OnCityPickerClickListener() {
                    @Override
                    public void onSelect(String province, String city) {
                        citys = city;
                        PublishArticleActivity.this.city.setText(citys);
                    }
                });
                // Opened with the current city, which is empty on first use.
                picker.show(citys);
                break;
            }
            case R.id.time: {
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence month + 1: a month index of 2
                        // and day 5 format as …-03-05. The fixed Locale.CHINA keeps the digits
                        // independent of the device locale.
                        addtime = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth);
                        time.setText(addtime);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Dates before now cannot be picked, and the dialog opens on today.
                dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                dialog.show();
                break;
            }
            case R.id.publish:
                // Checks run in field order and stop at the first missing value, so only one toast
                // shows per tap.
                if (TextUtils.isEmpty(zhutiId)) {
                    showToast("请选择主题");
                    return;
                }
                if (TextUtils.isEmpty(tiaojianIds)) {
                    showToast("请选择条件");
                    return;
                }
                // content is checked through its EditText instead of a stored field; fabu trims it
                // when sending.
                if (StringUtils.isEmpty(content)) {
                    showToast("请填写内容");
                    return;
                }
                if (TextUtils.isEmpty(citys)) {
                    showToast("请选择城市");
                    return;
                }
                if (TextUtils.isEmpty(addtime)) {
                    showToast("请选择时间");
                    return;
                }
                fabu();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the earlier choice unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ZHUTI) {
            zhutiId = data.getStringExtra("id");
            zhuti.setText(data.getStringExtra("name"));
        } else if (requestCode == REQUEST_TIAOJIAN) {
            // The conditions picker returns ids and names as single strings, which are stored and
            // shown as given.
            tiaojianIds = data.getStringExtra("ids");
            tiaojian.setText(data.getStringExtra("names"));
        }
    }

    private void fabu() {
        // Shown before the request starts and hidden again by the callbacks below.
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        // The keys are the server's parameter names. addtime is the yyyy-MM-dd string built in the
        // date dialog.
        map.put("zhuti_id", zhutiId);
        map.put("tiaojian_ids", tiaojianIds);
        map.put("content", content.getText().toString().trim());
        map.put("address", citys);
        map.put("addtime", addtime);
        ApiUtils.userdynamicFabu(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                hideLoadingDialog();
                ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                if (response != null) {
                    // Only code 1 closes the screen. Any other code leaves the form filled for a
                    // retry and shows the server message as a toast.
                    if (response.getCode() == 1) {
                        showToast("发布成功");
                        finish();
                    } else {
                        showToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }
}
