/*
 * Lets the user pick one report category from a list loaded from the server, optionally type
 * details, and submit a report against either a post or a user. doWork builds the list adapter and
 * then calls getCates, which refills the shared cates list in place. A tap stores the item in
 * selected and redraws the list, so only that row keeps the highlight colour. onClick refuses to
 * submit until selected is set. jubaoAdd then sends the category id with the target and the text,
 * and closes the screen once the server answers with code 1.
 */
package com.peltanix.jianyue.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.ReportCateResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.base.RBaseAdapter;
import com.dralero.common_base.base.RViewHolder;
import com.dralero.common_base.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reports a user (friendId) or a post (articleId): a category must be picked, the text is
 * optional.
 */
public class ReportActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Set from the "friendId" extra that start puts on the route; startArticle leaves it unset.
     */
    @Autowired
    String friendId;
    /**
     * Set from the "articleId" extra of startArticle; when it is non-empty, jubaoAdd reports the
     * post and ignores friendId.
     */
    @Autowired
    String articleId;

    /**
     * Backing list shared with the adapter; getCates clears and refills this same instance, so the
     * adapter sees the new rows without being rebuilt.
     */
    private List<ReportCateResponse.DataBean.CateBean> cates = new ArrayList<>();
    private RBaseAdapter<ReportCateResponse.DataBean.CateBean> adapter;
    /**
     * The tapped category, matched by reference in fillItem; it is null until the first tap, and
     * submit is blocked while it is null.
     */
    private ReportCateResponse.DataBean.CateBean selected;

    /**
     * Opens the screen for reporting a user: only friendId is passed, so jubaoAdd sends type "1".
     */
    public static void start(String friendId) {
        ARouter.getInstance().build(ARouterPath.getReportActivity())
                .withString("friendId", friendId)
                .navigation();
    }

    /**
     * Opens the screen for reporting a post: articleId is set, so jubaoAdd sends type "2".
     */
    public static void startArticle(String articleId) {
        ARouter.getInstance().build(ARouterPath.getReportActivity())
                .withString("articleId", articleId)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        // The adapter must exist before getCates runs, because its success callback calls
        // notifyDataSetChanged on it.
        adapter = new RBaseAdapter<ReportCateResponse.DataBean.CateBean>(this, R.layout.item_choose_article_category, cates) {
            @Override
            protected void fillItem(RViewHolder holder, ReportCateResponse.DataBean.CateBean item, int position) {
                TextView name = holder.getView(R.id.name);
                name.setText(item.getName());
                // Only the row holding the very object stored in selected gets the highlight
                // colour; every other row is redrawn in the default colour, which clears the
                // previous choice.
                name.setTextColor(Color.parseColor(item == selected ? "#F01063" : "#282828"));
            }

            @Override
            protected int getViewType(ReportCateResponse.DataBean.CateBean item, int position) {
                // Every row uses the same single view type.
                return 0;
            }
        };
        adapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, View v, int position) {
                // Tapping the same row again keeps it selected; no tap clears the choice once
                // made.
                selected = adapter.getItemData(position);
                // A full redraw, so both the old and the new row update their colour.
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Called last, so the list is already attached to its adapter when the data arrives.
        getCates();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("举报");
    }

    @OnClick({R.id.backLayout, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.submit:
                // Checking here lets jubaoAdd read selected.getId() without a null check.
                if (selected == null) {
                    showToast("请选择举报类型");
                    return;
                }
                jubaoAdd();
                break;
        }
    }

    private void getCates() {
        // Sends an empty parameter map. Code 1 replaces cates with data.data, any other code shows
        // the server message, and a failed parse or null data leaves the list as it was.
        ApiUtils.jubaoJubaocate(new HashMap<String, String>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ReportCateResponse response = JsonUtils.parseByGson(json, ReportCateResponse.class);
                if (response != null) {
                    if (response.getCode() != 1) {
                        showToast(response.getMsg());
                    } else if (response.getData() != null && response.getData().getData() != null) {
                        cates.clear();
                        cates.addAll(response.getData().getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * type "2" reports the post articleId, type "1" the user friendId; ids is the one reported.
     */
    private void jubaoAdd() {
        // Shown before the request and hidden again in the callbacks.
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        // A null or empty articleId falls back to reporting friendId.
        if (!TextUtils.isEmpty(articleId)) {
            map.put("type", "2");
            map.put("ids", articleId);
        } else {
            map.put("type", "1");
            map.put("ids", friendId);
        }
        // Concatenating with an empty string turns the id into text, so an id of 3 is sent as "3".
        map.put("cate_id", selected.getId() + "");
        // Trimmed and possibly empty, since the description is optional.
        map.put("content", input.getText().toString().trim());
        ApiUtils.jubaoAdd(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                hideLoadingDialog();
                ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                if (response != null) {
                    // Only code 1 closes the screen; any other code keeps the form filled so the
                    // user can try again.
                    if (response.getCode() == 1) {
                        showToast("举报成功");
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
