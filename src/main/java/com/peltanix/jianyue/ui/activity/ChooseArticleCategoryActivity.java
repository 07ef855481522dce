/*
 * Lists post themes and returns the one picked to the caller. doWork builds an adapter over the
 * categories list and wires the row tap. It then calls getZhuti, which refills that same list from
 * ApiUtils.userdynamicZhuti and redraws it. A tap puts the row's id and name into a RESULT_OK
 * intent and finishes. The caller therefore has to open this screen with start and a request code
 * to receive the result.
 */
package com.peltanix.jianyue.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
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
import com.peltanix.jianyue.models.response.ArticleCategoryResponse;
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
 * Picks the theme of a post. The given id starts out marked; a tap returns "id" and "name".
 */
public class ChooseArticleCategoryActivity extends BaseActivity {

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

    /**
     * ARouter fills this from the "id" extra. It stays a String, so rows are matched against it as
     * text.
     */
    @Autowired
    String id;

    /**
     * The adapter is built over this very list, so it is cleared and refilled in place, never
     * replaced.
     */
    private List<ArticleCategoryResponse.DataBean.CategoryBean> categories = new ArrayList<>();
    private RBaseAdapter<ArticleCategoryResponse.DataBean.CategoryBean> adapter;

    /**
     * Calling navigation with a request code starts this screen for a result, and the choice
     * arrives in the caller's onActivityResult under that code.
     */
    public static void start(Activity activity, String id, int requestCode) {
        ARouter.getInstance().build(ARouterPath.getChooseArticleCategoryActivity())
                .withString("id", id)
                .navigation(activity, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_article_category;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        adapter = new RBaseAdapter<ArticleCategoryResponse.DataBean.CategoryBean>(this, R.layout.item_choose_article_category, categories) {
            @Override
            protected void fillItem(RViewHolder holder, ArticleCategoryResponse.DataBean.CategoryBean item, int position) {
                TextView name = holder.getView(R.id.name);
                name.setText(item.getName());
                // Each id becomes text through + "" before the compare, so an int 3 matches the id
                // "3". A null id marks no row.
                name.setTextColor(Color.parseColor((item.getId() + "").equals(id) ? "#F01063" : "#282828"));
            }

            @Override
            protected int getViewType(ArticleCategoryResponse.DataBean.CategoryBean item, int position) {
                // Every row uses the same view type, 0.
                return 0;
            }
        };
        adapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, View v, int position) {
                // Reads by position from the adapter, which holds the same list the rows were
                // drawn from.
                ArticleCategoryResponse.DataBean.CategoryBean item = adapter.getItemData(position);
                Intent intent = new Intent();
                // Returned as a String, the same form start takes, so the caller can pass it back
                // in to mark the current choice.
                intent.putExtra("id", item.getId() + "");
                intent.putExtra("name", item.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Called after the adapter is attached, so rows appear as soon as the reply refills the
        // list.
        getZhuti();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("选择主题");
    }

    @OnClick({R.id.backLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
        }
    }

    private void getZhuti() {
        ApiUtils.userdynamicZhuti(new HashMap<String, String>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ArticleCategoryResponse response = JsonUtils.parseByGson(json, ArticleCategoryResponse.class);
                if (response != null) {
                    // A code other than 1 shows msg and keeps the current rows.
                    if (response.getCode() != 1) {
                        showToast(response.getMsg());
                    } else if (response.getData() != null && response.getData().getData() != null) {
                        // Clearing before addAll keeps a second load from duplicating rows.
                        categories.clear();
                        categories.addAll(response.getData().getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
