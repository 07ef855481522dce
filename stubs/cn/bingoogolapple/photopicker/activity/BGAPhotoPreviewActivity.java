// Stand-in for BGA PhotoPicker's BGAPhotoPreviewActivity: pages through the given photos (loaded
// with Glide), starting at the given one, shows "n/total" and a 保存 button that copies the
// current photo into the save directory.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class BGAPhotoPreviewActivity extends Activity {

    private static final String EXTRA_PHOTOS = "previewPhotos";
    private static final String EXTRA_POSITION = "currentPosition";
    private static final String EXTRA_SAVE_DIR = "saveImgDir";

    public static class IntentBuilder {

        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPreviewActivity.class);
        }

        public IntentBuilder saveImgDir(File saveImgDir) {
            intent.putExtra(EXTRA_SAVE_DIR, saveImgDir);
            return this;
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            intent.putExtra(EXTRA_POSITION, position);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    private ArrayList<String> photos;
    private File saveDir;
    private ViewPager viewPager;
    private TextView indexView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (photos == null) {
            photos = new ArrayList<>();
        }
        saveDir = (File) getIntent().getSerializableExtra(EXTRA_SAVE_DIR);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexView = new TextView(this);
        indexView.setTextColor(Color.WHITE);
        indexView.setPadding(padding, padding, padding, padding);
        root.addView(indexView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        if (saveDir != null) {
            TextView save = new TextView(this);
            save.setText("保存");
            save.setTextColor(Color.WHITE);
            save.setPadding(padding, padding, padding, padding);
            root.addView(save, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    savePhoto(photos.get(viewPager.getCurrentItem()));
                }
            });
        }
        setContentView(root);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(BGAPhotoPreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the photo closes the screen in this stub, whereas in BGA
                        // PhotoPicker a tap shows or hides the title bar.
                        finish();
                    }
                });
                // Each page is a plain ImageView with no pinch zoom, unlike the library's zoomable
                // preview view.
                Glide.with(BGAPhotoPreviewActivity.this).load(photos.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0), false);
        showIndex();
    }

    private void showIndex() {
        indexView.setText((viewPager.getCurrentItem() + 1) + "/" + photos.size());
    }

    private void savePhoto(final String photo) {
        Glide.with(this).downloadOnly().load(photo).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                saveDir.mkdirs();
                String name = photo.substring(photo.lastIndexOf('/') + 1);
                if (name.isEmpty() || name.contains("?")) {
                    name = System.currentTimeMillis() + ".jpg";
                }
                File target = new File(saveDir, name);
                try (InputStream in = new FileInputStream(resource); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    Toast.makeText(BGAPhotoPreviewActivity.this, "已保存到" + target.getPath(), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(BGAPhotoPreviewActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                Toast.makeText(BGAPhotoPreviewActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
