/*
 * Shows a bottom sheet for sharing, saving or copying one of the caller's poster images. The
 * posters appear as a horizontal strip, and tapping an item makes it the only selected one. The
 * four share buttons pass the selected item's image URL to matching listener methods and close the
 * dialog. The save button downloads that image through Glide, re-encodes it and writes a copy to
 * external storage, and the copy button passes the URL to a utility; neither of these closes the
 * dialog. Every button first checks that an item is selected and shows a toast when none is.
 */
package com.peltanix.jianyue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nanchen.compresshelper.CompressHelper;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.config.AppConfig;
import com.peltanix.jianyue.models.response.PostersResponse;
import com.dralero.common_base.base.RBaseAdapter;
import com.dralero.common_base.base.RViewHolder;
import com.dralero.common_base.utils.AndroidUtils;
import com.dralero.common_base.utils.DisplayUtils;
import com.dralero.common_base.utils.ToastUtils;
import com.dralero.common_base.view.custom.image.RoundImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class HaiBaoShareTypeDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;

    public HaiBaoShareTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The view is not built here. init waits for onCreate, which gives the caller a chance to
        // call setPosters first.
        this.mContext = context;
    }
    /**
     * Runs only from onCreate, so posters must be set before the first show. The adapter binds to
     * whichever list is held at that moment.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_haibao_share_type,null);
        TextView wx = view.findViewById(R.id.menu1);
        TextView wxcircle = view.findViewById(R.id.menu2);
        TextView sina = view.findViewById(R.id.menu3);
        TextView qq = view.findViewById(R.id.menu4);
        TextView save = view.findViewById(R.id.menu5);
        TextView copy = view.findViewById(R.id.menu6);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        initAdapter(recyclerView);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string from getSelectedUrl means no poster is flagged. All six buttons
                // make this check, with the share buttons using one message and save and copy
                // another.
                String url = getSelectedUrl();
                if ("".equals(url)) {
                    ToastUtils.shortToast(mContext, "请选择要分享的海报图片");
                    return;
                }
                if (listener != null) {
                    listener.wx(url);
                }
                // The dialog closes after the callback even without a listener, so a share tap
                // with no listener simply dismisses.
                HaiBaoShareTypeDialog.this.dismiss();
            }
        });
        wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getSelectedUrl();
                if ("".equals(url)) {
                    ToastUtils.shortToast(mContext, "请选择要分享的海报图片");
                    return;
                }
                if (listener != null) {
                    listener.wxcircle(url);
                }
                HaiBaoShareTypeDialog.this.dismiss();
            }
        });
        sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getSelectedUrl();
                if ("".equals(url)) {
                    ToastUtils.shortToast(mContext, "请选择要分享的海报图片");
                    return;
                }
                if (listener != null) {
                    listener.sina(url);
                }
                HaiBaoShareTypeDialog.this.dismiss();
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getSelectedUrl();
                if ("".equals(url)) {
                    ToastUtils.shortToast(mContext, "请选择要分享的海报图片");
                    return;
                }
                if (listener != null) {
                    listener.qq(url);
                }
                HaiBaoShareTypeDialog.this.dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getSelectedUrl();
                if ("".equals(url)) {
                    ToastUtils.shortToast(mContext, "请选择要保存的海报图片");
                    return;
                }
                // Save leaves the dialog open. The download finishes later, and saveScreenShot
                // reports the outcome with a toast.
                download(url);
            }
        });

         copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getSelectedUrl();
                if ("".equals(url)) {
                    ToastUtils.shortToast(mContext, "请选择要保存的海报图片");
                    return;
                }
                // Copy passes the raw image URL rather than the image, and it also leaves the
                // dialog open.
                AndroidUtils.copy(mContext,url);
            }
        });
        return view;
    }


    private void download(String url) {

        // downloadOnly fetches the image as a File instead of decoding it into a view. preload
        // starts the request with no target, so this listener is the only place the result is
        // handled. A failed load returns false and shows nothing to the user.
        Glide.with(mContext).downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // The downloaded file is first re-encoded as a quality 80 JPEG under
                        // AppConfig.PHOTO_PATH, named by the current time in milliseconds. That
                        // copy is then decoded and written again by saveScreenShot, so a file
                        // remains in both places.
                        File file = new CompressHelper.Builder(mContext)
                                .setQuality(80)
                                .setFileName("" + System.currentTimeMillis())
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(AppConfig.PHOTO_PATH)
                                .build()
                                .compressToFile(resource);
                        saveScreenShot(BitmapFactory.decodeFile(file.getPath()));
                        // Returning false lets Glide continue its normal handling of the result.
                        return false;
                    }
                })
                .preload();
    }

    /**
     * Writes the bitmap as a quality 100 JPEG, named by the current time in milliseconds, at the
     * root of external storage. It then broadcasts a media scan so the gallery lists the file. Any
     * exception, including a null bitmap from a failed decode, lands in the catch, which deletes
     * the unfinished file and shows the failure toast.
     */
    public void saveScreenShot(Bitmap bitmap) {
        // The target directory is the external storage root itself, so the existence check and
        // mkdir only act when that root is absent.
        File dir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!dir.exists()) {
            dir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory().getPath(), fileName);
        try (BufferedOutputStream bos = new BufferedOutputStream(new
                FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            mContext.sendBroadcast(intent);
            Toast.makeText(mContext, "保存到相册成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            file.delete();
            Toast.makeText(mContext, "保存失败,请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Scans every poster and keeps the image of the last selected one. It returns the empty string
     * when no item is flagged or the list is empty. The tap handler keeps at most one flag set,
     * but flags already present in the caller's list also count: with A and B both selected, B's
     * URL is returned.
     */
    private String getSelectedUrl() {
        String url = "";
        for (int i = 0; i < posters.size(); i++) {
            PostersResponse.DataBean.DataBean2 dataBean = posters.get(i);
            if (dataBean.isSelected()) {
                url = dataBean.getImage();
            }
        }
        return url;
    }


    /**
     * Replaced wholesale by setPosters, so the dialog holds the caller's own list. Selection flags
     * are written into that list's items.
     */
    List<PostersResponse.DataBean.DataBean2> posters = new ArrayList<>();
    /**
     * The strip scrolls horizontally. Each row loads its image with Glide and copies the item's
     * selected flag onto the status view's selected state.
     */
    private void initAdapter(RecyclerView recyclerView) {
        if (recyclerView != null) {

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            RBaseAdapter adapter = new RBaseAdapter<PostersResponse.DataBean.DataBean2>(mContext, R.layout.item_posters, posters) {
                @Override
                protected void fillItem(RViewHolder helper, PostersResponse.DataBean.DataBean2 item, int position) {
                    RoundImageView pic = helper.getView(R.id.pic);
                    TextView status = helper.getView(R.id.status);
                    Glide.with(mContext).load(item.getImage()).into(pic);
                    status.setSelected(item.isSelected());
                }

                @Override
                protected int getViewType(PostersResponse.DataBean.DataBean2 item, int position) {
                    return 0;
                }
            };
            adapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RViewHolder helper, View view, int position) {
                    // Selection is exclusive because every flag is cleared before the tapped item
                    // is set. notifyDataSetChanged then rebinds all rows, so the previously
                    // selected row's status view loses its selected state. Tapping the row that is
                    // already selected leaves it selected.
                    for (int i = 0; i < posters.size(); i++) {
                        PostersResponse.DataBean.DataBean2 dataBean = posters.get(i);
                        dataBean.setSelected(false);
                    }
                    PostersResponse.DataBean.DataBean2 dataBean = posters.get(position);
                    dataBean.setSelected(true);
                    adapter.notifyDataSetChanged();
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    public HaiBaoShareTypeDialog.OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(HaiBaoShareTypeDialog.OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置点击dialog外部时dialog消失
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog(){
        // A call while the dialog is already showing does nothing. Otherwise the window spans the
        // full display width, wraps its height and sits at the bottom.
        if(! isShowing()){
            this.show();
            //获取当前Dialog所在的窗体
            Window dialogWindow = this.getWindow();
            //获得窗体的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = DisplayUtils.getDisplayWidth(mContext);
            //设置窗口高度为包裹内容
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //将属性设置给窗体
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);//设置dialog在屏幕底部出现
        }
    }


    /**
     * setPosters runs before showDialog because the adapter is built during the first show.
     */
    public static HaiBaoShareTypeDialog show(Context context, List<PostersResponse.DataBean.DataBean2> posters,HaiBaoShareTypeDialog.OnDialogClickListener listener){
        HaiBaoShareTypeDialog dialog = new HaiBaoShareTypeDialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.setPosters(posters);
        dialog.showDialog();
        return dialog;
    }

    /**
     * Call this only before the first show. After that, the adapter keeps displaying the old list,
     * while getSelectedUrl and the tap handler index the new one.
     */
    public void setPosters(List<PostersResponse.DataBean.DataBean2> posters) {
        this.posters = posters;
    }

    /**
     * Only the four share targets go through the listener, since save and copy are handled inside
     * the dialog. Each method receives the selected poster's image URL, which is never empty when
     * it arrives.
     */
    public interface OnDialogClickListener {
        void wxcircle(String url);
        void wx(String url);
        void sina(String url);
        void qq(String url);
    }

}
