/*
 * Lets the user pick labels for one sex from a server list and returns the picks to the caller.
 * doWork seeds selectedIds from the comma-joined ids extra and fetches the labels. initLabels
 * draws one tappable chip per label into the flow layout, and each chip toggles its id in
 * selectedIds. On confirm, onClick walks labels in server order and returns the names and ids
 * whose id is selected, so a preselected id the server no longer lists is dropped.
 */
package com.peltanix.jianyue.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.LabelResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.DisplayUtils;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.view.custom.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Multi-select of the labels of one sex. The ids passed in start out selected; confirming
 * returns the selected labels as the parallel lists "names" and "values" (ids).
 */
public class LabelsActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;

    @Autowired
    String sex;
    /**
     * Comma-joined ids selected when the screen opens.
     */
    @Autowired
    String ids;

    /**
     * Labels from the latest successful fetch, in server order, which is also the order of the
     * returned lists.
     */
    private List<LabelResponse.DataBean.LabelBean> labels = new ArrayList<>();
    /**
     * Ids kept as strings, the same form the ids extra and the chips use, so contains and remove
     * compare by string equality.
     */
    private List<String> selectedIds = new ArrayList<>();

    /**
     * The result comes back to activity's onActivityResult under requestCode.
     */
    public static void start(Activity activity, String sex, String ids, int requestCode) {
        ARouter.getInstance().build(ARouterPath.getLabelsActivity())
                .withString("sex", sex)
                .withString("ids", ids)
                .navigation(activity, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_labels;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        // Skips null and empty so no blank id is added. For example, "3,7" seeds ["3", "7"].
        if (ids != null && !"".equals(ids)) {
            selectedIds.addAll(Arrays.asList(ids.split(",")));
        }
        // Called after seeding, so the chips drawn from the response already show the
        // preselection.
        getLabels();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("选择标签");
        rightWithIcon.setText("确定");
        rightWithIcon.setTextColor(Color.parseColor("#F01063"));
        rightWithIcon.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.backLayout, R.id.rightWithIcon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.rightWithIcon:
                ArrayList<String> names = new ArrayList<>();
                ArrayList<String> values = new ArrayList<>();
                // Looping over labels rather than selectedIds keeps names and values aligned index
                // by index. For example, selected ids ["7","3"] over labels 3 then 7 give values
                // ["3","7"] with their matching names.
                for (int i = 0; i < labels.size(); i++) {
                    String id = labels.get(i).getId() + "";
                    if (selectedIds.contains(id)) {
                        names.add(labels.get(i).getName());
                        values.add(id);
                    }
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("names", names);
                intent.putStringArrayListExtra("values", values);
                // Both lists are returned even when empty, so the caller receives a cleared
                // selection as RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void getLabels() {
        HashMap<String, String> map = new HashMap<>();
        // sex is sent exactly as it came in the extra.
        map.put("sex", sex);
        ApiUtils.apiUserLabel(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                LabelResponse response = JsonUtils.parseByGson(json, LabelResponse.class);
                if (response != null) {
                    if (response.getCode() != 1) {
                        showToast(response.getMsg());
                    } else {
                        // Replaced rather than appended, so a repeated response does not duplicate
                        // chips.
                        labels.clear();
                        labels.addAll(response.getData().getData());
                        initLabels();
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initLabels() {
        // Clears the old chips so the redraw matches labels exactly.
        flowLayout.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            // Final copies captured by the click listener below, one per chip.
            final String id = labels.get(i).getId() + "";
            final TextView text = (TextView) View.inflate(this, R.layout.item_labels_activity, null);
            text.setText(labels.get(i).getName());
            setStatus(text, selectedIds.contains(id));
            // Margins are converted from dp so the spacing stays the same across screen densities.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DisplayUtils.dp2px(this, 5);
            layoutParams.bottomMargin = DisplayUtils.dp2px(this, 7);
            layoutParams.topMargin = DisplayUtils.dp2px(this, 7);
            text.setLayoutParams(layoutParams);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles membership and then repaints from the list, so the chip colour
                    // always follows selectedIds.
                    if (selectedIds.contains(id)) {
                        selectedIds.remove(id);
                    } else {
                        selectedIds.add(id);
                    }
                    setStatus(text, selectedIds.contains(id));
                }
            });
            flowLayout.addView(text);
        }
    }

    /**
     * Selected chips get the accent background with white text; the others get a grey background
     * with darker grey text.
     */
    private void setStatus(TextView text, boolean selected) {
        text.setBackgroundColor(Color.parseColor(selected ? "#F01063" : "#EEEEEE"));
        text.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#666666"));
    }
}
