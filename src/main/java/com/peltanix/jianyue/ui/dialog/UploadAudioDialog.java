/*
 * Bottom-anchored recorder control whose tap area bg toggles between start and stop, calling the
 * listener's start() and stop(); the recording itself happens in the listener. The caller feeds
 * elapsed milliseconds into updateTime(), which drives the shown seconds, the 3-second minimum on
 * a manual stop and an automatic stop at 30 seconds. After a stop the cancel and ok buttons
 * appear: cancel clears the display, while ok calls sure() and dismisses. Every dismissal resets
 * the state and calls stop() on a set listener.
 */
package com.peltanix.jianyue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltanix.jianyue.R;
import com.dralero.common_base.utils.DisplayUtils;
import com.dralero.common_base.utils.ToastUtils;

public class UploadAudioDialog extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;
    ImageView cancel, ok;
    TextView time;
    LinearLayout bg;

    private String initName = "";
    private String initAccount = "";

    public UploadAudioDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }

    /**
     * True from a start tap until the next stop, whether that stop comes from a tap, from
     * updateTime at the limit or from dismissal.
     */
    private boolean isStarted = false;
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            switch (msg.what) {


            }
        }
    };
    private int t = 0;
    private long recordTime = 0;

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_upload_audio, null);
        // These fields are overwritten on every init() call. After show they point at the content
        // view set in onCreate, which is the view updateTime changes.
        cancel = view.findViewById(R.id.cancel);
        ok = view.findViewById(R.id.ok);
        time = view.findViewById(R.id.time);
        bg = view.findViewById(R.id.bg);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the shown time and hides the confirm controls. recordTime keeps its last
                // value until the next recording starts.
                bg.setSelected(false);
                cancel.setVisibility(View.GONE);
                ok.setVisibility(View.GONE);
                time.setText("0S");
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before ok is shown. Dismissing then triggers the
                // dismiss handler, which calls stop() once more.
                listener.sure();
                UploadAudioDialog.this.dismiss();
            }
        });
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stop tap before 3000 ms is refused with a toast, and recording continues.
                // recordTime is reset when a recording starts, then changes only through updateTime,
                // so the caller must report progress.
                if (isStarted) {
                    if (recordTime < 3000) {
                        ToastUtils.shortToast(mContext, "最短录制3s");
                        return;
                    }
                    isStarted = false;
                    listener.stop();
                    cancel.setVisibility(View.VISIBLE);
                    ok.setVisibility(View.VISIBLE);
                    bg.setSelected(false);
                } else {
                    isStarted = true;
                    recordTime = 0;
                    listener.start();
                    bg.setSelected(true);
                }

            }
        });
        // Covers every way out, including back press and ok, so a running recording is always told
        // to stop. The null check allows dismissal before setListener.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isStarted = false;
                if (listener != null) {
                    listener.stop();
                }

            }
        });
        return view;
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps cannot close this dialog, unlike the other two dialogs, so leaving it takes
        // back, ok or an explicit dismiss.
        setCanceledOnTouchOutside(false);
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void setInitName(String initName) {
        this.initName = initName;
    }

    public void setInitAccount(String initAccount) {
        this.initAccount = initAccount;
    }

    public static UploadAudioDialog show(Context context, OnDialogClickListener listener) {
        UploadAudioDialog dialog = new UploadAudioDialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    /**
     * Must run on the main thread because it changes views. A time of 12345 shows "12S", since
     * integer division drops the remainder. At 30000 or more it stops the recording, shows cancel
     * and ok, and still writes the label, so 30000 shows "30S".
     */
    public void updateTime(long time) {
        this.recordTime = time;
        if (time >= 30000) {
            isStarted = false;
            listener.stop();
            cancel.setVisibility(View.VISIBLE);
            ok.setVisibility(View.VISIBLE);
            bg.setSelected(false);
        }
        this.time.setText(time / 1000 + "S");
    }

    public interface OnDialogClickListener {
        void start();

        void stop();

        void retry();

        void sure();
    }

}
