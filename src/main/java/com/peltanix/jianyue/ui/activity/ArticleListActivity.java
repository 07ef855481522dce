/*
 * Shows the user's own posts as a paged vertical list and lets them open or delete each one.
 * doWork sets up the title bar and then a ListManager, which drives the list through the
 * IListAdapter callbacks in this class: request loads a page from the server, fillView binds each
 * row, and getItemLayoutId and getLayoutManager describe the layout. A tap on a row or on its
 * sign-up button opens ArticleDetailActivity, and the row's more icon offers a delete that reloads
 * from page 1 once the server confirms. The @BindView fields are filled by
 * ArticleListActivity_ViewBinding.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.ArticleListResponse;
import com.peltanix.jianyue.models.response.WebServiceResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.utils.TimeUtils;
import com.dralero.common_base.adapter.BaseQuickAdapter;
import com.dralero.common_base.adapter.BaseViewHolder;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.base.RBaseAdapter;
import com.dralero.common_base.base.RViewHolder;
import com.dralero.common_base.base.frame.list.IListAdapter;
import com.dralero.common_base.base.frame.list.ListManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.dralero.common_base.utils.ToastUtils;
import com.dralero.common_base.view.custom.image.CircleImageView;
import com.dralero.common_base.view.widgets.AspectFrameLayout;

import java.util.HashMap;

/**
 * Acts as its own IListAdapter, so the ListManager created in initList calls back into this
 * activity for loading and for binding rows.
 */
public class ArticleListActivity extends BaseActivity implements IListAdapter<ArticleListResponse.DataBean.DataDto> {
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
     * Created in initList; request, the delete callback and the item listeners all go through it,
     * so it must exist before any request is made.
     */
    private ListManager<ArticleListResponse.DataBean.DataDto> manager;

    /**
     * Opens this screen through ARouter using the path from ARouterPath; no extras are passed.
     */
    public static void start(){
        ARouter.getInstance().build(ARouterPath.getArticleListActivity()).navigation();
    }

    @Override
    public void doWork() {
        super.doWork();

        // The title bar is set up before the list, and initList ends by requesting page 1, so the
        // first load starts as soon as the screen is ready.
        initTitle();
        initList();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("我的动态");
    }

    private void initList(){
        manager =new ListManager<>(this);
        // The ListManager is handed the window's content view and sets up the list inside it.
        manager.init(getWindow().findViewById(android.R.id.content));

        // A tap on a row opens the detail screen with that row's DTO, the same as the row's
        // sign-up button.
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleDetailActivity.start((ArticleListResponse.DataBean.DataDto)adapter.getItem(position));
            }
        });


        // The first load always asks for page 1.
        request(1);
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    /**
     * Loads one page of the user's posts, ten per page, and hands the items to the ListManager; a
     * page 1 response also calls resetPage before its items are set.
     */
    @Override
    public void request(final int page) {
        HashMap<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        map.put("num","10");
        // The list is limited to the user id stored in shared preferences.
        map.put("user_id", SharedPreferencesUtils.getUid(this));


        ApiUtils.apiUserdynamicIndex(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // Called before any early return below, so the refresh state is released even when
                // parsing fails or the server reports an error.
                manager.releaseRefresh();
                ArticleListResponse response = JsonUtils.parseByGson(json,ArticleListResponse.class);
                if(response==null)return;
                // Code 1 marks success; any other code shows the server's message and leaves the
                // list as it was.
                if(response.getCode()!= 1){
                    showToast(response.getMsg());
                    return;
                }

                // Only a first-page response resets paging, e.g. the initial load or the reload
                // after a delete; later pages skip this.
                if(page==1){
                    manager.resetPage();
                }
                if(response.getData()!=null) {
                    manager.setData(response.getData().getData());
                }


            }

            @Override
            public void onFinish() {
                manager.releaseRefresh();
            }
        });


    }


    /**
     * Binds one post row: author avatar, name and time, text, event fields, like count,
     * verification badge, image grid and the more menu.
     */
    @Override
    public void fillView(BaseViewHolder helper, final ArticleListResponse.DataBean.DataDto dto) {
        CircleImageView logo = helper.getView(R.id.logo);
        TextView  name = helper.getView(R.id.name);
        TextView  time = helper.getView(R.id.time);
        ImageView more = helper.getView(R.id.more);
        ImageView cert = helper.getView(R.id.cert);
        TextView  content = helper.getView(R.id.content);
        RecyclerView pics = helper.getView(R.id.pics);
        TextView smllText1 = helper.getView(R.id.smllText1);
        TextView smllText2 = helper.getView(R.id.smllText2);
        TextView smllText3 = helper.getView(R.id.smllText3);
        TextView like = helper.getView(R.id.like);
        RoundTextView btn = helper.getView(R.id.btn);

        // Label plus the sign-up count, e.g. a sign_num of 5 gives the label followed by " 5".
        btn.setText("查看报名 "+dto.getSign_num());

        // The popup has a single delete entry, so onSelect ignores position and text and deletes
        // this row's post by its id.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(ArticleListActivity.this)
                        .atView(more)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .asAttachList(new String[]{"删除"},
                                new int[]{R.mipmap.icon_delete_photo},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        delDynamic(dto.getId());
                                    }
                                })
                        .show();
            }
        });

        // Falls back to the app logo when the avatar cannot be loaded.
        Glide.with(this).load(dto.getAvatar()).error(R.mipmap.icon_logo).into(logo);
        name.setText(dto.getNickname());
        time.setText(TimeUtils.convertTime(dto.getCreatetime()));
        content.setText(dto.getContent());
        smllText1.setText(dto.getName());
        // Address and addtime are joined with no separator between them.
        smllText2.setText(dto.getAddress()+dto.getAddtime());
        smllText3.setText(dto.getTiaojian_name());
        like.setText(""+dto.getGive_num());
        // The like view is shown selected only when give_flag is 2.
        like.setSelected(dto.getGive_flag()==2);

        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleDetailActivity.start(dto);
            }
        });
        cert.setVisibility(View.GONE);
        // The badge shows only when is_shiming is the string "2"; any other value, null included,
        // hides it.
        if("2".equals(dto.getIs_shiming())){
            cert.setVisibility(View.VISIBLE);
        }else{
            cert.setVisibility(View.GONE);
        }

        // Columns follow the image count: 1 image gives 1 column, 2 give 2, and 0 or 3 and more
        // give 3, e.g. 4 images make one row of 3 and one of 1.
        int columnCount = 2;
        if(dto.getImages().size()==1){
            columnCount = 1;
        }else if(dto.getImages().size()==2){
            columnCount = 2;
        }else{
            columnCount = 3;
        }
        RBaseAdapter<String> imageAdapter = new RBaseAdapter<String>(this,R.layout.item_article_pic,dto.getImages()) {
            @Override
            protected int getViewType(String s, int position) {
                return 0;
            }

            @Override
            protected void fillItem(RViewHolder holder, String item, int position) {
                ImageView pic = holder.getView(R.id.pic2);
                AspectFrameLayout layout = holder.getView(R.id.layout);

                // Cell ratio follows the same count: 2 for a single image, 1 for two or more.
                if(dto.getImages().size()==1) {
                    layout.setAspectRatio(2);
                }else if(dto.getImages().size()==2) {
                    layout.setAspectRatio(1);
                }else if(dto.getImages().size()>=3){
                    layout.setAspectRatio(1);
                }

                Glide.with(ArticleListActivity.this).load(item.replaceAll("\\\\","")).centerCrop().into(pic);
            }
        };
        // A new grid manager and adapter are set on every bind, so a recycled row never keeps the
        // previous post's column count or images.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,columnCount);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        pics.setLayoutManager(gridLayoutManager);
        pics.setAdapter(imageAdapter);

    }

    private void delete(Integer id , final int position) {

        HashMap<String,String> map = new HashMap<>();
        map.put("ids",""+id);

        ApiUtils.userdynamicZhuti(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                manager.releaseRefresh();
                ActionResponse response = JsonUtils.parseByGson(json,ActionResponse.class);
                if(response==null)return;
                if(response.getCode()!= 1){
                    showToast(response.getMsg());
                    return;
                }
                if(manager.getAdapter().getData().size()>position){
                    manager.getAdapter().remove(position);
                }
            }

            @Override
            public void onFinish() {
                manager.releaseRefresh();
            }
        });
    }

    /**
     * 删除动态
     * @param ids
     */
    private void delDynamic(Integer ids) {
        // Shows a loading dialog and asks the server to delete the post with this id; on code 1 it
        // reloads from page 1 and shows the server's message, on any other code it only shows the
        // message.
        showLoadingDialog();
        HashMap<String,String> map = new HashMap<>();
        map.put("ids",""+ids);

        ApiUtils.delDynamic(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // Hidden before any early return, so the dialog goes away even when the response
                // is an error.
                hideLoadingDialog();
                WebServiceResponse response = JsonUtils.parseByGson(data,WebServiceResponse.class);
                if(response==null)return;
                if(response.getCode()!= 1){
                    ToastUtils.shortToast(ArticleListActivity.this,response.getMsg());
                    return;
                }
                // Reloads from page 1 instead of removing the row locally, so the list matches the
                // server after the delete.
                request(1);
                ToastUtils.shortToast(ArticleListActivity.this,response.getMsg());
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        // Layout used for every post row.
        return R.layout.item_article_list_activity_list;
    }

    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }


    @Override
    public int[] getMuteTypes() {
        return new int[0];
    }

    @Override
    public void fillMuteView(BaseViewHolder helper, ArticleListResponse.DataBean.DataDto dto) {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Posts are stacked in one vertical column.
        return new LinearLayoutManager(this);
    }


    @Override
    protected int getLayoutId() {
        // Screen layout holding the title bar views and recyclerView bound above.
        return R.layout.activity_article_list;
    }

    /**
     * Wired through ArticleListActivity_ViewBinding; a click on the back layout leaves through
     * backToActivity.
     */
    @OnClick({R.id.backLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
        }
    }
}
