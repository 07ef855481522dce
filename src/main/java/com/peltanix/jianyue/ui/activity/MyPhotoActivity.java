/*
 * Shows the album returned by useralbumIndex in a two-column grid whose first cell is always an
 * add button, and lets the user upload, delete or re-mark photos. ListManager is handed this
 * activity as its list source: request fills it, and fillView draws each cell from isEdit, the
 * item's id, audit and status, and the stored sex. Tapping the add cell opens PictureSelector;
 * onActivityResult compresses the picks into queue, then upImg and addToPath upload and register
 * them one at a time, ending with a reload. Deleting, changing a photo's status and finishing a
 * batch all end in request(1), which rebuilds the whole list.
 */
package com.peltanix.jianyue.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundRelativeLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nanchen.compresshelper.CompressHelper;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.config.AppConfig;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.MyPhotosResponse;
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
import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.dralero.common_base.utils.ViewUtils;
import com.dralero.common_base.view.custom.image.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Acts as its own IListAdapter, so the cell layout, cell binding, loading and grid shape used by
 * ListManager all come from methods of this class.
 */
public class MyPhotoActivity extends BaseActivity implements IListAdapter<MyPhotosResponse.DataBean.DataBean2> {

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
     * Built in initList; the title click handler and every network callback use it, so they depend
     * on initList having run first.
     */
    private ListManager<MyPhotosResponse.DataBean.DataBean2> manager;

    public static void start() {
        // Opens this screen through ARouter with the path from ARouterPath, so callers pass no
        // Context.
        ARouter.getInstance().build(ARouterPath.getMyPhotoActivity()).navigation();
    }

    /**
     * Read by fillView: while true, each real photo shows its close button; the placeholder never
     * does.
     */
    private boolean isEdit = false;

    @Override
    public void doWork() {
        super.doWork();
        // initTitle runs before initList, which is safe because its click handler touches manager
        // only when tapped, after initList has built it.
        initTitle();
        initList();
    }


    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("我的相册");
        ViewUtils.setRight(MyPhotoActivity.this, rightWithIcon, R.mipmap.icon_delete_photo);
        rightWithIcon.setVisibility(View.VISIBLE);
        rightWithIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips isEdit and redraws every cell, because the close buttons are only
                // shown or hidden inside fillView.
                if (isEdit) {
                    ViewUtils.setRight(MyPhotoActivity.this, rightWithIcon, R.mipmap.icon_delete_photo);
                    rightWithIcon.setText("");
                    isEdit = false;
                    manager.getAdapter().notifyDataSetChanged();
                } else {
                    // Entering edit mode swaps the delete icon for the text 完成; leaving restores
                    // the icon and blanks that text.
                    rightWithIcon.setCompoundDrawables(null, null, null, null);
                    rightWithIcon.setText("完成");
                    rightWithIcon.setTextColor(getResources().getColor(R.color.colorPrimary));
                    isEdit = true;
                    manager.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    private void initList() {
        // Passing this links ListManager to the IListAdapter methods here; init is given the
        // window's content view to work in.
        manager = new ListManager<>(this);
        manager.init(getWindow().findViewById(android.R.id.content));
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        // Load-more is off because request ignores its page and fetches the whole album in one
        // call.
        manager.getSmartRefresh().setEnableLoadMore(false);
        request(1);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_photo_activity_list;
    }

    @Override
    public void fillView(BaseViewHolder holder, MyPhotosResponse.DataBean.DataBean2 item) {
        LinearLayout addLayout = holder.getView(R.id.addLayout);

        // The item with id "temp" is the placeholder that request puts first; only it shows the
        // add layout, which picks up to 9 images and returns with request code 1 to
        // onActivityResult.
        if ("temp".equals(item.getId())) {
            addLayout.setVisibility(View.VISIBLE);
            addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PictureSelector.create(MyPhotoActivity.this).openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.MULTIPLE)
                            .compress(true)
                            .maxSelectNum(9)
                            .minimumCompressSize(100)
                            .forResult(1);
                }
            });
        } else {
            addLayout.setVisibility(View.GONE);
        }

        // Real photos show picLayout; the placeholder hides it, so only its add button is seen.
        LinearLayout picLayout = holder.getView(R.id.picLayout);
        if ("temp".equals(item.getId())) {
            picLayout.setVisibility(View.GONE);
        } else {
            picLayout.setVisibility(View.VISIBLE);
        }

        ImageView closeView = holder.getView(R.id.close);
        // The listener is set on every cell, but the button is visible only in edit mode and never
        // on the placeholder, so deletePic is reached only with a real id.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePic(item.getId());
            }
        });
        if (isEdit && !"temp".equals(item.getId())) {
            closeView.setVisibility(View.VISIBLE);
        } else {
            closeView.setVisibility(View.GONE);
        }

        RoundImageView picView = holder.getView(R.id.pic);
        Glide.with(this).load(item.getImage()).error(R.mipmap.icon_logo).into(picView);

        TextView status2View = holder.getView(R.id.status2);

        RoundRelativeLayout status3View = holder.getView(R.id.status3);

        // Audit "1" shows status2, "3" shows status3 and "2" hides both; any other value leaves
        // both views as they were.
        if ("1".equals(item.getAudit())) {
            status2View.setVisibility(View.VISIBLE);
            status3View.setVisibility(View.GONE);
        } else if ("2".equals(item.getAudit())) {
            status2View.setVisibility(View.GONE);
            status3View.setVisibility(View.GONE);
        } else if ("3".equals(item.getAudit())) {
            status3View.setVisibility(View.VISIBLE);
            status2View.setVisibility(View.GONE);
        }

        TextView status1View = holder.getView(R.id.status1);
        boolean isShow = false;
        // Status text and the click action are only set when the stored sex is not "1". Only
        // status "1" with audit "1" gets the click that calls changePic; a recycled cell's old
        // click is cleared first.
        status2View.setOnClickListener(null);
        if (!"1".equals(SharedPreferencesUtils.getSex(this))) {
            if ("1".equals(item.getStatus())) {
                if ("1".equals(item.getAudit())) {
                    isShow = false;
                    status2View.setText("审核中 设为阅后即焚");
                    status2View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            changePic(item.getId());
                        }
                    });
                } else if ("2".equals(item.getAudit())) {
                    isShow = false;
                }
            } else {
                if ("1".equals(item.getAudit())) {
                    isShow = false;
                    status2View.setText("审核中 阅后即焚");
                } else if ("2".equals(item.getAudit())) {
                    isShow = true;
                }
            }
        }

        // status1 is shown only when the stored sex is not "1", the item's status is not "1" and
        // its audit is "2"; every other case hides it.
        if (isShow) {
            status1View.setVisibility(View.VISIBLE);
        } else {
            status1View.setVisibility(View.GONE);
        }
    }

    /**
     * Sends this single id with status "2" to albumUp; code 1 reloads the grid, any other code
     * toasts the server message, and a body that does not parse does nothing.
     */
    private void changePic(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", id);
        map.put("status", "2");

        ApiUtils.albumUp(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                if (response != null) {
                    if (response.getCode() == 1) {
                        request(1);
                    } else {
                        showToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Same flow as changePic, but through apiUseralbumImagedel and with only the id sent.
     */
    private void deletePic(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", id);
        ApiUtils.apiUseralbumImagedel(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                if (response != null) {
                    if (response.getCode() == 1) {
                        request(1);
                    } else {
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
    public int[] getMuteTypes() {
        // No extra view types or layouts are declared and isMuteAdapter returns false, so cells
        // are described only by getItemLayoutId and fillView.
        return new int[0];
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public void fillMuteView(BaseViewHolder holder, MyPhotosResponse.DataBean.DataBean2 item) {
    }

    @Override
    public void request(int page) {
        // An empty map is sent and page is never read, so every call returns the whole album.
        ApiUtils.useralbumIndex(new HashMap<String, String>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String dataJson) {
                // releaseRefresh runs again in onFinish, so the refresh indicator is released even
                // when this method returns without setting data.
                manager.releaseRefresh();
                if (!TextUtils.isEmpty(dataJson)) {
                    MyPhotosResponse response = JsonUtils.parseByGson(dataJson, MyPhotosResponse.class);
                    if (response != null) {
                        if (response.getCode() != 1) {
                            showToast(response.getMsg());
                        } else {
                            // The placeholder goes first so the add cell is always the first cell,
                            // even when the album is empty or data is null; e.g. 3 photos give 4
                            // cells.
                            List<MyPhotosResponse.DataBean.DataBean2> list = new ArrayList<>();
                            list.add(new MyPhotosResponse.DataBean.DataBean2("temp", "", "",
                                    "", "", ""));
                            MyPhotosResponse.DataBean data = response.getData();
                            if (data != null) {
                                list.addAll(data.getData());
                            }
                            // The page counter is reset before the list is replaced, as for a
                            // fresh first-page load.
                            manager.resetPage();
                            manager.setData(list);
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
        // Two columns per row.
        return new GridLayoutManager(this, 2);
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_photo;
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked(View view) {
        // backLayout is the only view bound to this method, so it just leaves the screen.
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Paths of compressed copies waiting to upload; filled in onActivityResult and drained one
     * entry per upImg call.
     */
    private ConcurrentLinkedQueue<String> queue = new ConcurrentLinkedQueue<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as a cancelled pick, uploads nothing.
        if (data == null) {
            return;
        }
        // Request code 1 matches the forResult(1) used by the add cell.
        if (requestCode == 1 && data != null) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null) {
                // A new batch drops anything left from an earlier one and clears the end flag
                // before filling the queue.
                queue.clear();
                isEnd = false;
                for (int i = 0; i < list.size(); i++) {
                    // Every pick is compressed here, on the calling thread, before the first
                    // upload starts; each copy is named from the current time in milliseconds.
                    queue.offer(compress(System.currentTimeMillis() + "", new File(list.get(i).getRealPath())));
                }
                upImg();
            }
        }
    }

    /**
     * Set when the file just taken from queue was the last one, and passed to addToPath so that
     * only the final file triggers the reload.
     */
    boolean isEnd = false;

    private void upImg() {
        // With 3 picks [a, b, c]: taking a leaves 2, so isEnd stays false and addToPath continues
        // with upImg; b leaves 1; c leaves 0, so isEnd is true and addToPath calls request(1).
        if (queue.size() > 0) {
            String path = queue.poll();
            if (queue.size() == 0) {
                isEnd = true;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "album");
            ApiUtils.upLoadPic(new File(path), map, new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String json, String data) {
                    if (!TextUtils.isEmpty(data)) {
                        UploadPicBean bean = JsonUtils.parseByGson(data, UploadPicBean.class);
                        if (bean != null) {
                            if (bean.getCode() != 1) {
                                showToast(bean.getMsg());
                            } else {
                                // Return here, because addToPath carries the chain on after
                                // registering the URL; falling through would start the next upload
                                // twice.
                                addToPath(bean.getData().getFullurl(), isEnd);
                                return;
                            }
                        }
                    }
                    // A file that failed does not stop the batch: the next one goes up, or after
                    // the last the grid is reloaded.
                    upImg();
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            // Reached when the picker returned an empty list, or after a last file that failed;
            // the grid is still reloaded.
            isEnd = true;
            request(1);
        }
    }

    /**
     * Writes a JPEG at quality 70 into AppConfig.PHOTO_PATH, named fileName, and returns
     * the new file's path.
     */
    private String compress(String fileName, File file) {
        return new CompressHelper.Builder(MyPhotoActivity.this)
                .setQuality(70)
                .setFileName(fileName) // 设置你需要修改的文件名
                .setCompressFormat(Bitmap.CompressFormat.JPEG) // 设置默认压缩为jpg格式
                .setDestinationDirectoryPath(AppConfig.PHOTO_PATH)
                .build()
                .compressToFile(file).getPath();
    }

    /**
     * Registers an uploaded image's URL in the album; needRefresh is the isEnd value taken when
     * that file left queue.
     */
    private void addToPath(String image, final boolean needRefresh) {
        HashMap<String, String> map = new HashMap<>();
        map.put("image", image);
        if ("1".equals(SharedPreferencesUtils.getSex(MyPhotoActivity.this))) {
            map.put("status", "1");
        } else {
            map.put("status", "1");
        }
        ApiUtils.useralbumImageadd(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                if (!TextUtils.isEmpty(data)) {
                    ActionResponse response = JsonUtils.parseByGson(data, ActionResponse.class);
                    if (response != null) {
                        if (response.getCode() == 1) {
                            // The last file reloads the grid; any earlier one starts the next
                            // upload. If data is empty or does not parse, neither branch runs and
                            // no further call is made.
                            if (needRefresh) {
                                request(1);
                            } else {
                                upImg();
                            }
                        } else {
                            // As after a failed upload, the batch goes on.
                            showToast(response.getMsg());
                            upImg();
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
