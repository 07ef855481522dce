/*
 * Shows a two-column grid of video entries fetched from the server. The first tile is a
 * placeholder that opens a video picker. request loads page 1 into the ListManager and puts the
 * placeholder first. fillView binds each tile and reads the shared isEdit flag, which the
 * title-bar button toggles to show delete buttons. A picked video goes from onActivityResult into
 * a queue; upVideo uploads each file, addToPath registers the returned URL, and after the last one
 * the grid is reloaded, as it is after deleteVideo succeeds.
 */
package com.peltanix.jianyue.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundRelativeLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nanchen.compresshelper.CompressHelper;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.config.AppConfig;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.MyVideosResponse;
import com.peltanix.jianyue.models.response.UploadPicBean;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.utils.GlideEngine;
import com.dralero.common_base.adapter.BaseQuickAdapter;
import com.dralero.common_base.adapter.BaseViewHolder;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.base.frame.list.IListAdapter;
import com.dralero.common_base.base.frame.list.ListManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.ViewUtils;
import com.dralero.common_base.view.custom.image.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The activity also acts as the IListAdapter for its own ListManager, supplying the item layout,
 * the binding, the paging request and the layout manager.
 */
public class MyVideoActivity extends BaseActivity implements IListAdapter<MyVideosResponse.DataDTO.DataDTO2> {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initList; the title button listener and the request and delete callbacks all use
     * it, so they rely on initList having run.
     */
    private ListManager<MyVideosResponse.DataDTO.DataDTO2> manager;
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
    /**
     * True while the grid is in delete mode; fillView reads it on every bind to decide whether
     * each non-placeholder tile shows its close button.
     */
    private boolean isEdit = false;

    /**
     * Navigates through ARouter to the path returned by ARouterPath, so callers need no Context of
     * their own.
     */
    public static void start(){
        ARouter.getInstance().build(ARouterPath.getMyVideoActivity()).navigation();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_video;
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_video_activity_list;
    }

    /**
     * This screen declares a single item layout; the mute hooks here return false, empty arrays
     * and an empty fill.
     */
    @Override
    public boolean isMuteAdapter() {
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
    public void fillMuteView(BaseViewHolder holder, MyVideosResponse.DataDTO.DataDTO2 dto) {

    }
    /**
     * Builds the title bar first, then the list; the list's first request is sent at the end of
     * initList.
     */
    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        initList();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("我的视频");
        // The screen starts in view mode, with the delete icon on the right.
        ViewUtils.setRight(this,rightWithIcon,R.mipmap.icon_delete_photo);
        rightWithIcon.setVisibility(View.VISIBLE);
        rightWithIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving edit mode restores the icon and clears the text; entering it removes the
                // drawables and shows a coloured text label. Both branches call
                // notifyDataSetChanged so fillView reruns for every tile and the close buttons
                // follow the new isEdit value.
                if(isEdit){
                    ViewUtils.setRight(MyVideoActivity.this,rightWithIcon,R.mipmap.icon_delete_photo);
                    rightWithIcon.setText("");
                    isEdit = false;
                    manager.getAdapter().notifyDataSetChanged();
                }else{
                    rightWithIcon.setCompoundDrawables(null,null,null,null);
                    rightWithIcon.setText("完成");
                    rightWithIcon.setTextColor(getResources().getColor(R.color.colorPrimary));
                    isEdit = true;
                    manager.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    private void initList() {
        manager = new ListManager<>(this);
        // Binds the manager to the views found under the activity's content root.
        manager.init(getWindow().findViewById(android.R.id.content));
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 always holds the placeholder tile, which opens the picker through its
                // own listener rather than starting playback.
                if(position == 0){
                    return;
                }
                // Other tiles pass the video_image string of their image to VideoActivity.
                VideoActivity.start(((MyVideosResponse.DataDTO.DataDTO2)adapter.getItem(position)).getImage().getVideo_image());
            }
        });
        // With load-more disabled, the code here only ever requests page 1.
        manager.getSmartRefresh().setEnableLoadMore(false);
        request(1);
    }

    @Override
    public void request(int page) {
        HashMap<String,String> maps = new HashMap<>();
        maps.put("page",""+page);
        maps.put("num","10");
        // The reply arrives asynchronously; releaseRefresh runs in both onSuccess and onFinish so
        // the refresh indicator stops even when the body is empty or fails to parse.
        ApiUtils.uservideoIndex(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                manager.releaseRefresh();
                if(!TextUtils.isEmpty(data)){
                    MyVideosResponse bean = JsonUtils.parseByGson(data,MyVideosResponse.class);
                    if(bean!=null){
                        // A code other than 1 is shown as a toast and leaves the current list as
                        // it was.
                        if(bean.getCode()!=1){
                            showToast(bean.getMsg());
                        }else{
                            List<MyVideosResponse.DataDTO.DataDTO2> datas  = new ArrayList<>();
                            // first item is the "add video" placeholder
                            datas.add(new MyVideosResponse.DataDTO.DataDTO2("temp",null,""));
                            // When data is null only the placeholder is set, so the grid still
                            // shows the add tile. Example: three server items give a list of four,
                            // with the placeholder at position 0.
                            MyVideosResponse.DataDTO dataDTO = bean.getData();
                            if(dataDTO!=null){
                                datas.addAll(dataDTO.getData());
                            }
                            // Page 1 resets the manager's page counter before the data is
                            // replaced.
                            if(page == 1){
                                manager.resetPage();
                            }
                            manager.setData(datas);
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
    public void fillView(BaseViewHolder holder, MyVideosResponse.DataDTO.DataDTO2 item) {
        LinearLayout addLayout = holder.getView(R.id.addLayout);
        ImageView play = holder.getView(R.id.play);
        // Placeholder tile: hide the play icon, show the add layout and attach the picker to it.
        if(("temp").equals(item.getId())){
            play.setVisibility(View.GONE);
            addLayout.setVisibility(View.VISIBLE);
            addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens a single-choice video gallery with request code 1, which
                    // onActivityResult matches to start the upload.
                    PictureSelector.create(MyVideoActivity.this)
                            .openGallery(PictureMimeType.ofVideo())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(1)
                            .compress(true)
                            .maxSelectNum(1)
                            .minimumCompressSize(100)
                            .forResult(1);
                }
            });
        }else{
            // Video tiles show the play icon and hide the add layout, because a reused row may
            // last have shown the placeholder.
            play.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.GONE);
        }

        LinearLayout picLayout =  holder.getView(R.id.picLayout);
        if(("temp").equals(item.getId())){
            picLayout.setVisibility(View.GONE);
        }else{
            picLayout.setVisibility(View.VISIBLE);
        }
        ImageView close = holder.getView(R.id.close);
        // The listener captures this item's id; a tap posts a delete, and the list is reloaded
        // once the delete succeeds.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteVideo(item.getId());
            }
        });
        // Visible only in edit mode and never on the placeholder.
        close.setVisibility(isEdit==true&&!("temp").equals(item.getId())?View.VISIBLE:View.GONE);
        RoundImageView pic =  holder.getView(R.id.pic);
        // Loads the thumbnail only when the item has an image whose video_image is not empty; a
        // failed load shows icon_logo instead.
        if(item.getImage()!=null&&!"".equals(item.getImage())&&!"".equals(item.getImage().getVideo_image())){
            Glide.with(MyVideoActivity.this).load(item.getImage().getVideo_image()).error(R.mipmap.icon_logo).into(pic);
        }
        TextView status2 = holder.getView(R.id.status2);
        RoundRelativeLayout status3 = holder.getView(R.id.status3);
        // Audit "1" shows only status2, "3" shows only status3, and "2" hides both.
        if(("1").equals(item.getAudit())){
            status2.setVisibility(View.VISIBLE);
            status3.setVisibility(View.GONE);
        }else if(("2").equals(item.getAudit())){
            status2.setVisibility(View.GONE);
            status3.setVisibility(View.GONE);
        }else if(("3").equals(item.getAudit())){
            status3.setVisibility(View.VISIBLE);
            status2.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the id as the ids parameter. On code 1 it reloads page 1, so the whole grid,
     * placeholder included, is rebuilt; any other code shows the server message.
     */
    private void deleteVideo(String id) {
        HashMap<String,String> maps = new HashMap<>();
        maps.put("ids",id);
        ApiUtils.apiUservideoVideodel(maps, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // Parses the whole response body here, while the other callbacks parse the data
                // argument.
                ActionResponse response = JsonUtils.parseByGson(json,ActionResponse.class);
                if(response!=null){
                    if(response.getCode()==1){
                        request(1);
                    }else{
                        showToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns, so the placeholder sits top-left beside the first video.
        return new GridLayoutManager(this,2);
    }

    @OnClick({R.id.backLayout})
    public void onViewClicked(View view) {
        // Only backLayout is bound to this handler, and it calls backToActivity.
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            default:
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an Intent there are no picked files to read, so the method returns early.
        if(data==null){
            return;
        }
        // Request code 1 is the one the placeholder tile passes to forResult.
        if(requestCode == 1){
            if(data!=null){
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if(list!=null){
                    // Clears any leftover paths, then queues each picked file's real path in order
                    // for upVideo to take one at a time.
                    queue.clear();
                    for(int i=0;i<list.size();i++){
                        queue.offer(list.get(i).getRealPath());
                    }
                    upVideo();
                }
            }
        }
    }

    /**
     * Paths waiting to upload: filled in onActivityResult and drained by upVideo, one path per
     * upload round-trip.
     */
    private ConcurrentLinkedQueue<String> queue = new ConcurrentLinkedQueue<>();
    /**
     * Set once the last path has been polled, so addToPath reloads the list instead of calling
     * upVideo again.
     */
    boolean isEnd = false;
    /**
     * Uploads the head of the queue; addToPath then registers the URL and either continues with
     * the next path or reloads. Example with two paths: the first poll leaves one path queued, so
     * this call does not set isEnd and addToPath calls upVideo again. The second poll empties the
     * queue, isEnd becomes true and addToPath reloads page 1. An empty queue reloads at once.
     */
    private void upVideo() {
        if(queue.size()>0){
            String path = queue.poll();
            if(queue.size()==0){
                isEnd = true;
            }
            // The loading dialog covers the upload and is hidden in both onSuccess and onFinish.
            showLoadingDialog();
            HashMap<String,String> maps = new HashMap<>();
            ApiUtils.upLoadVideo(new File(path), maps, new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String json, String data) {
                    hideLoadingDialog();
                    if(!TextUtils.isEmpty(data)){
                        UploadPicBean bean = JsonUtils.parseByGson(data, UploadPicBean.class);
                        if(bean!=null){
                            if(bean.getCode()!=1){
                                showToast(bean.getMsg());
                            }else{
                                // The isEnd field is read when the upload succeeds and passed on,
                                // so it decides addToPath's next step.
                                addToPath(bean.getData().getFullurl(),isEnd);
                            }
                        }
                    }
                }
                @Override
                public void onFinish() {
                    hideLoadingDialog();
                }
            });
        }else{
            isEnd = true;
            request(1);
        }
    }

    /**
     * Writes a JPEG copy of the file at quality 70 under AppConfig.PHOTO_PATH with the given name
     * and returns the path of that copy.
     */
    private String compress(String name, File file){
        CompressHelper compressHelper = new CompressHelper.Builder(this)
                .setQuality(70)
                .setFileName(name) // 设置你需要修改的文件名
                .setCompressFormat(Bitmap.CompressFormat.JPEG) // 设置默认压缩为 jpg 格式
                .setDestinationDirectoryPath(AppConfig.PHOTO_PATH)
                .build();
        File result = compressHelper.compressToFile(file);
        return result.getPath();
    }


    /**
     * Registers an uploaded URL under the image key. On code 1 the isEnd argument chooses between
     * reloading page 1 and uploading the next queued path; any other code or an empty body ends
     * the chain with no further call.
     */
    private void addToPath(String fullurl, boolean isEnd) {
        HashMap<String,String> map = new HashMap<>();
        map.put("image",fullurl);
        ApiUtils.videoAdd(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                if(!TextUtils.isEmpty(data)){
                    ActionResponse bean = JsonUtils.parseByGson(data, ActionResponse.class);
                    if(bean!=null){
                        if(bean.getCode()==1){
                            if(isEnd){
                                request(1);
                            }else{
                                upVideo();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });



    }
}
