// Stand-in for the face liveness SDK's capture screen (Baidu com.baidu.idl.face.platform.ui.FaceLivenessActivity):
// camera and liveness cloud can't be had here. The screen opens, and a second later takes one frame: a generated
// image (a face-coloured oval on a plain background, drawn into a Bitmap, JPEG, Base64) reported to
// onLivenessCompletion as a passed liveness check (OK). Image keys are "<src|crop>_<n>_<score>", score being the
// share of the frame the face covers.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    private static final int FACE_COLOR = Color.rgb(0xF1, 0xC2, 0x7D);
    private static final long CAPTURE_DELAY_MS = 1000;

    /**
     * True once the liveness check has completed.
     */
    protected boolean mIsCompletion = false;
    /**
     * Background covering the preview, shown by subclasses when the check times out.
     */
    protected View mViewBg;

    private TextView mTipsView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable capture = new Runnable() {
        @Override
        public void run() {
            takeFrame();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);
        mTipsView = new TextView(this);
        mTipsView.setText("请正对手机，保持面部在框内");
        mTipsView.setTextColor(Color.BLACK);
        mTipsView.setTextSize(18);
        root.addView(mTipsView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(Color.DKGRAY);
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        handler.postDelayed(capture, CAPTURE_DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(capture);
        super.onDestroy();
    }

    /**
     * Called when the check ends; shows the message.
     */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap,
                                     int currentLivenessCount) {
        mTipsView.setText(message);
    }

    private void takeFrame() {
        if (mIsCompletion || isFinishing()) {
            return;
        }
        Bitmap frame = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.LTGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(FACE_COLOR);
        Rect face = new Rect(60, 70, 180, 230);
        canvas.drawOval(new RectF(face), paint);

        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        int facePixels = 0;
        for (int pixel : pixels) {
            if (pixel == FACE_COLOR) {
                facePixels++;
            }
        }
        float score = (float) facePixels / pixels.length;

        HashMap<String, ImageInfo> srcMap = new HashMap<>();
        srcMap.put("src_0_" + score, new ImageInfo(toBase64(frame)));
        HashMap<String, ImageInfo> cropMap = new HashMap<>();
        Bitmap crop = Bitmap.createBitmap(frame, face.left, face.top, face.width(), face.height());
        cropMap.put("crop_0_" + score, new ImageInfo(toBase64(crop)));

        mIsCompletion = true;
        // This always ends as OK after one liveness count, while the real screen can also end with
        // DetectRemindCodeTimeout.
        onLivenessCompletion(FaceStatusNewEnum.OK, "活体检测成功", cropMap, srcMap, 1);
    }

    private static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
