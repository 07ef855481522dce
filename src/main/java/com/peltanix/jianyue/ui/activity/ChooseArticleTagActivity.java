/*
 * Lets the user pick any number of post conditions from a server-loaded list and hands the choice
 * back to the caller through setResult. doWork first seeds selectedIds from the incoming ids, then
 * getTiaojian fetches the tag list into tags, and initTags draws one tappable chip per tag into
 * flowLayout. Chip taps toggle entries in selectedIds, which is the state shared by the chips and
 * the confirm button. Confirming walks tags in server order and emits only ids that match a loaded
 * tag.
 */
package com.peltanix.jianyue.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.ArticleTagResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.view.custom.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Multi-select of the conditions of a post. The given comma-joined ids start out selected;
 * confirming returns the selection as comma-joined "ids" and "names".
 */
public class ChooseArticleTagActivity extends BaseActivity {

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

    /**
     * Comma-joined preselected ids read from the "ids" extra that start writes; when it is null or
     * empty, nothing starts selected.
     */
    @Autowired
    String ids;

    /**
     * Tags from the last successful load. Each load replaces the list as a whole, and it is the
     * only source of names for the result.
     */
    private List<ArticleTagResponse.DataBean.TagBean> tags = new ArrayList<>();
    /**
     * Ids held as strings in tap order. The list may hold ids that the server list lacks, and
     * those never reach the result.
     */
    private List<String> selectedIds = new ArrayList<>();

    /**
     * Started for a result, so the caller receives ids and names under requestCode.
     */
    public static void start(Activity activity, String ids, int requestCode) {
        ARouter.getInstance().build(ARouterPath.getChooseArticleTagActivity())
                .withString("ids", ids)
                .navigation(activity, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_article_tag;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        if (!TextUtils.isEmpty(ids)) {
            // Splitting "3,7" gives ["3","7"]. The pieces are compared as strings with each tag
            // id, so they must match its string form exactly.
            selectedIds.addAll(Arrays.asList(ids.split(",")));
        }
        getTiaojian();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("选择条件");
        rightWithIcon.setText("确定");
        rightWithIcon.setTextColor(Color.parseColor("#F01063"));
    }

    @OnClick({R.id.backLayout, R.id.rightWithIcon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.rightWithIcon:
                List<String> chosenIds = new ArrayList<>();
                List<String> chosenNames = new ArrayList<>();
                // Example: with selectedIds ["7","3","9"] and tags 1, 3 and 7, the loop yields ids
                // "3,7" in tag order with the matching names, and "9" is dropped. Each tag is
                // emitted at most once. An empty selection returns two empty strings.
                for (ArticleTagResponse.DataBean.TagBean tag : tags) {
                    if (selectedIds.contains(tag.getId() + "")) {
                        chosenIds.add(tag.getId() + "");
                        chosenNames.add(tag.getName());
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("ids", TextUtils.join(",", chosenIds));
                intent.putExtra("names", TextUtils.join(",", chosenNames));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void getTiaojian() {
        // The request sends no parameters. onFinish does nothing, so a failed request leaves the
        // screen with whatever chips it already had.
        ApiUtils.userdynamicTiaojian(new HashMap<String, String>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ArticleTagResponse response = JsonUtils.parseByGson(json, ArticleTagResponse.class);
                // A null parse result or a missing data list is ignored silently; only a code
                // other than 1 shows the server message.
                if (response != null) {
                    if (response.getCode() != 1) {
                        showToast(response.getMsg());
                    } else if (response.getData() != null && response.getData().getData() != null) {
                        tags.clear();
                        tags.addAll(response.getData().getData());
                        initTags();
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initTags() {
        // Clearing first keeps a second successful load from doubling the chips.
        flowLayout.removeAllViews();
        for (ArticleTagResponse.DataBean.TagBean tag : tags) {
            final String id = tag.getId() + "";
            // Inflated against flowLayout without attaching, so the item gets that parent's layout
            // params; addView below does the attaching.
            final TextView text = (TextView) LayoutInflater.from(this).inflate(R.layout.item_choose_article_tag, flowLayout, false);
            text.setText(tag.getName());
            // Chips whose ids came in from the caller render as selected from the start.
            setStatus(text, selectedIds.contains(id));
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedIds.contains(id)) {
                        selectedIds.remove(id);
                    } else {
                        selectedIds.add(id);
                    }
                    // Re-reads the list instead of flipping a local flag, so the chip's look
                    // always follows selectedIds.
                    setStatus(text, selectedIds.contains(id));
                }
            });
            flowLayout.addView(text);
        }
    }

    /**
     * Selected chips get the same accent as the confirm text, with white text; unselected chips
     * get a light grey background with darker grey text.
     */
    private void setStatus(TextView text, boolean selected) {
        text.setBackgroundColor(Color.parseColor(selected ? "#F01063" : "#EEEEEE"));
        text.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#666666"));
    }
}
