/*
 * Runs the invite-friends screen: it shows the user's invite count and total earnings, a ranked
 * list of inviters, and two ways to share an invitation. doWork sets up the title bar, then starts
 * three independent requests with no order among them. invitationIndex fills the counters, the
 * list and infoBean. posters prefetches the poster list. shareCode fills shareInfo. Click handlers
 * depend on those results: the description dialog needs infoBean and the link share needs
 * shareInfo, and each does nothing while its value is still null. The poster share fetches posters
 * again, lets the user pick one, downloads and compresses its image, and shares it through the
 * Umeng share utility. A response counts as successful only when its code is 1.
 */
package com.peltanix.jianyue.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nanchen.compresshelper.CompressHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.config.AppConfig;
import com.peltanix.jianyue.models.response.PostersResponse;
import com.peltanix.jianyue.models.response.ShareCodeResponse;
import com.peltanix.jianyue.models.response.ShareIndexResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.ui.dialog.HaiBaoShareTypeDialog;
import com.peltanix.jianyue.ui.dialog.InviteDescDialog;
import com.peltanix.jianyue.ui.dialog.InviteShareTypeDialog;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.base.RBaseAdapter;
import com.dralero.common_base.base.RViewHolder;
import com.dralero.common_base.umeng.share.ShareUtil;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.ToastUtils;
import com.dralero.common_base.view.custom.image.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteActivity extends BaseActivity {
    /**
     * Opens this screen through ARouter by its registered path, with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getInviteActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void doWork() {
        super.doWork();
        // initTitle comes first because it writes to bound views. The three requests that follow
        // may complete in any order, or not at all.
        initTitle();
        getInfo();
        getShare();
        getShareInfo();
    }
    /**
     * Shared by getShare and the share2 handler. Each successful load clears and refills it, so
     * the poster dialog always sees the latest server list.
     */
    List<PostersResponse.DataBean.DataBean2> posters=new ArrayList<>();
    /**
     * Prefetches the poster list into posters with no visible effect. Empty data, a parse that
     * yields null, or a code other than 1 leaves the list unchanged.
     */
    private void getShare() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.posters(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                if (!TextUtils.isEmpty(data)) {
                    // Parses the data argument, unlike getInfo and getShareInfo, which parse the
                    // full json.
                    PostersResponse response = JsonUtils.parseByGson(data, PostersResponse.class);
                    if (response != null) {
                        if (response.getCode() == 1) {
                            //成功
                            posters.clear();
                            // The list is cleared before this check, so a code-1 response without
                            // a nested list leaves posters empty.
                            if (response.getData() != null && response.getData().getData() != null) {
                                posters.addAll(response.getData().getData());
                                if (posters.size()>0){
                                    // Marks the first poster as the default choice. For example,
                                    // with three posters element 0 is selected, and elements 1 and
                                    // 2 keep whatever flag they arrived with.
                                    posters.get(0).setSelected(true);
                                }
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

    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.bottomLineView)
    View bottomLineView;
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
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;

    private void initTitle() {
        // The title bar gets a white background, a visible gray back arrow and a fixed title.
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("邀请好友");
    }

    /**
     * One handler serves eight ids. btn1 and tv_1 open the same screen, and so do btn2 and tv_2.
     */
    @OnClick({R.id.backLayout, R.id.share1, R.id.share2, R.id.btn1, R.id.btn2, R.id.tv_1, R.id.tv_2,R.id.desc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.desc:
                // Until getInfo succeeds, infoBean is null and the tap does nothing. When it is
                // set, the dialog receives the two description texts in the order one, then two.
                if (infoBean!=null){
                    List<String> list=new ArrayList<>();
                    list.add(infoBean.getOne());
                    list.add(infoBean.getTwo());
                    InviteDescDialog.show(InviteActivity.this, list, new InviteDescDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {

                        }
                    });
                }
                break;
            //邀请码分享
            case R.id.share1: {
                // shareInfo comes from getShareInfo(). Until it succeeds, the invite-link share is
                // silently ignored.
                if (shareInfo == null) {
                    return;
                }
                // Captured into the four callbacks below. Each callback builds the same web card
                // (logo thumbnail, fixed title and description) and differs only in the
                // SHARE_MEDIA target.
                String shareUrl = shareInfo.getLink();
                InviteShareTypeDialog.show(InviteActivity.this, new InviteShareTypeDialog.OnDialogClickListener() {
                    @Override
                    public void wx() {
                        UMImage thumb = new UMImage(InviteActivity.this, R.mipmap.icon_logo);
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle("悦客同城");//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("邀请您加入悦客同城");//描述
                        ShareUtil.shareUrl(InviteActivity.this, "悦客同城", web, umShareListener, SHARE_MEDIA.WEIXIN);
                    }

                    @Override
                    public void wxcircle() {
                        UMImage thumb = new UMImage(InviteActivity.this, R.mipmap.icon_logo);
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle("悦客同城");//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("邀请您加入悦客同城");//描述
                        ShareUtil.shareUrl(InviteActivity.this, "悦客同城", web, umShareListener, SHARE_MEDIA.WEIXIN_CIRCLE);
                    }

                    @Override
                    public void sina() {
                        UMImage thumb = new UMImage(InviteActivity.this, R.mipmap.icon_logo);
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle("悦客同城");//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("邀请您加入悦客同城");//描述
                        ShareUtil.shareUrl(InviteActivity.this, "悦客同城", web, umShareListener, SHARE_MEDIA.SINA);
                    }

                    @Override
                    public void qq() {
                        UMImage thumb = new UMImage(InviteActivity.this, R.mipmap.icon_logo);
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle("悦客同城");//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("邀请您加入悦客同城");//描述
                        ShareUtil.shareUrl(InviteActivity.this, "悦客同城", web, umShareListener, SHARE_MEDIA.QQ);
                    }
                });
            }
            break;
            //海报分享
            case R.id.share2: {
                // Fetches posters fresh on every tap instead of reusing the prefetched list, so
                // the dialog reflects the server's current posters.
                showLoadingDialog();
                HashMap<String, String> map = new HashMap<>();
                ApiUtils.posters(map, new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String json, String data) {
                        // Hidden here as soon as a reply arrives and again in onFinish, so the
                        // loading dialog also closes on paths that never reach onSuccess.
                        hideLoadingDialog();
                        if (!TextUtils.isEmpty(data)) {
                            PostersResponse response = JsonUtils.parseByGson(data, PostersResponse.class);
                            if (response != null) {
                                if (response.getCode() == 1) {
                                    //成功
                                    posters.clear();
                                    if (response.getData() != null && response.getData().getData() != null) {
                                        posters.addAll(response.getData().getData());
                                        if (posters.size()>0){
                                            posters.get(0).setSelected(true);
                                        }
                                    }
                                    // Shown on any code-1 reply, even when posters ended up empty.
                                    // The dialog hands back the chosen poster's URL, and each
                                    // callback passes it to getBitmaps with its platform.
                                    HaiBaoShareTypeDialog.show(InviteActivity.this, posters, new HaiBaoShareTypeDialog.OnDialogClickListener() {
                                        @Override
                                        public void wx(String shareUrl) {
                                            getBitmaps(SHARE_MEDIA.WEIXIN,shareUrl);

                                        }

                                        @Override
                                        public void wxcircle(String shareUrl) {
                                            getBitmaps(SHARE_MEDIA.WEIXIN_CIRCLE,shareUrl);

                                        }

                                        @Override
                                        public void sina(String shareUrl) {
                                            getBitmaps(SHARE_MEDIA.SINA,shareUrl);

                                        }

                                        @Override
                                        public void qq(String shareUrl) {
                                            getBitmaps(SHARE_MEDIA.QQ,shareUrl);

                                        }
                                    });

                                }
                            }
                        }

                    }

                    @Override
                    public void onFinish() {
                        hideLoadingDialog();
                    }
                });
            }
            break;
            case R.id.btn1:
            case R.id.tv_1:
                InviteFriendsActivity.start();
                break;
            case R.id.btn2:
            case R.id.tv_2:
                TabWalletActivity.start();
                break;
            case R.id.backLayout:
                // Leaves the screen through the base class's back handling.
                backToActivity();
                break;
        }
    }

    /**
     * Encodes as JPEG at quality 80, then lowers quality by 10 per pass while the result is over
     * 100 KB, down to quality 0 at the lowest. Because of integer division, 103423 bytes (100 KB)
     * stops the loop and 103424 bytes (101 KB) does not.
     */
    public static byte[] compressBmpToJpeg(Bitmap bmp) {
        // Each pass calls reset so the stream holds only the latest encoding, not a concatenation
        // of every attempt.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 80;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        // Quality steps 80, 70, …, 0, so there are at most nine encodings. After the pass at 0,
        // the quality > 0 test ends the loop whatever the size.
        while (output.toByteArray().length / 1024 > 100 && quality > 0) {
            output.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        return output.toByteArray();
    }

    /**
     * Downloads the poster at shareUrl and shares it as an image to the given platform. Only the
     * exact empty string is skipped.
     */
    private void getBitmaps(SHARE_MEDIA media, String shareUrl){
        if (!"".equals(shareUrl)) {
            // downloadOnly yields the cached File instead of a decoded image, and preload starts
            // the request with no view target, so all the work happens in the listener callbacks.
            Glide.with(this).downloadOnly().load(shareUrl).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    showToast("图片下载失败");
                    // Returning false lets Glide go on with its normal failure handling after the
                    // toast.
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    // Recompresses the download to a JPEG at quality 80 under
                    // AppConfig.PHOTO_PATH. The file name is the current time in milliseconds, so
                    // each share writes a new file.
                    File newFile = new CompressHelper.Builder(InviteActivity.this)
                            .setQuality(80)
                            .setFileName(System.currentTimeMillis() + "")
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(AppConfig.PHOTO_PATH)
                            .build()
                            .compressToFile(resource);
                    // The compressed file is decoded back into a Bitmap, because the share call
                    // takes a UMImage built from a bitmap.
                    Bitmap bitmap = BitmapFactory.decodeFile(newFile.getAbsolutePath());
                    ShareUtil.shareTextWithIcon(InviteActivity.this, "邀请你加入悦客同城", new UMImage(mContext, bitmap), umShareListener, media);
                    // Returning false lets the preload target receive the file as well.
                    return false;
                }
            }).preload();
        }
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.place1)
    View place1;

    @BindView(R.id.layout1)
    ConstraintLayout layout1;
    @BindView(R.id.num1)
    TextView num1;
    @BindView(R.id.layout2)
    ConstraintLayout layout2;
    @BindView(R.id.num2)
    TextView num2;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.share1)
    TextView share1;
    @BindView(R.id.share2)
    TextView share2;
    @BindView(R.id.layout3)
    ConstraintLayout layout3;

    /**
     * 获取邀请信息及邀请排行
     */
    private void getInfo() {
        HashMap<String, String> paramMap = new HashMap<>();
        ApiUtils.invitationIndex(paramMap, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // Parses the full json payload. A null parse ends the callback with no message
                // shown.
                ShareIndexResponse response = JsonUtils.parseByGson(json, ShareIndexResponse.class);
                if (response != null) {
                    if (response.getCode() == 1) {
                        //成功
                        infoBean = response.getData().getInfo();
                        num2.setText(infoBean.getAllmoney() + "");
                        num1.setText(infoBean.getNum() + "");
                        // Fills the ranking list. Each successful response replaces the adapter.
                        initList(response.getData().getData());
                    } else {
                        // On a non-success code the server's message is shown, and infoBean, the
                        // counters and the list stay as they were.
                        ToastUtils.shortToast(InviteActivity.this, response.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Builds a new adapter and layout manager on each call. A null list becomes an empty one, so
     * the RecyclerView always gets an adapter.
     */
    private void initList(List<ShareIndexResponse.DataBean.DataBean2> items) {
        if (items == null) {
            items = new ArrayList<>();
        }

        RBaseAdapter<ShareIndexResponse.DataBean.DataBean2> adapter = new RBaseAdapter<ShareIndexResponse.DataBean.DataBean2>(this, R.layout.item_invite, items) {
            @Override
            protected void fillItem(RViewHolder holder, ShareIndexResponse.DataBean.DataBean2 item, final int position) {
                // The rank shown is the position plus 1, so the server's order is the ranking: the
                // item at position 0 shows 1.
                holder.setText(R.id.level, (position + 1) + "");
                holder.setText(R.id.name, item.getNickname());
                // The count gets a people suffix and the amount a currency suffix, each appended
                // as plain text.
                holder.setText(R.id.num1, item.getEffective_num() + "人");
                holder.setText(R.id.num2, item.getAllmoney() + "元");
                CircleImageView logo = holder.getView(R.id.logo);
                // A failed avatar load falls back to the default gray header image.
                Glide.with(InviteActivity.this).load(item.getAvatar()).error(R.mipmap.icon_default_gray_header).into(logo);

            }

            @Override
            protected int getViewType(ShareIndexResponse.DataBean.DataBean2 item, int position) {
                // All rows use the same item_invite layout, so there is a single view type.
                return 0;
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);


    }

    /**
     * Null until getInfo gets a code-1 reply. The desc click checks for it.
     */
    ShareIndexResponse.DataBean.InfoBean infoBean;

    /**
     * Fetches the invite link data into shareInfo, which the share1 click needs. A non-success code
     * shows the server's message.
     */
    private void getShareInfo() {
        HashMap<String, String> paramMap = new HashMap<>();
        ApiUtils.shareCode(paramMap, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // Only a code-1 reply sets shareInfo. Any other code shows the server's message
                // and leaves the previous value, possibly null.
                ShareCodeResponse response = JsonUtils.parseByGson(json, ShareCodeResponse.class);
                if (response != null) {
                    if (response.getCode() == 1) {
                        //成功
                        shareInfo = response.getData();
                    } else {
                        ToastUtils.shortToast(InviteActivity.this, response.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Read by the share1 click. While it is null, the invite-link share does nothing.
     */
    ShareCodeResponse.DataBean shareInfo;

    //分享
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showToast("分享成功!");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToast("分享失败!");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showToast("分享取消!");
        }
    };
}
