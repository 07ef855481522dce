/*
 * Runs one app-wide countdown on the main thread by reposting a single Runnable. Values from
 * initDelayTime and initStepTime take effect at the next startDelay. stopDelay cancels without
 * calling onFinish.
 */
package com.dralero.common_base.utils.action;

import android.os.Handler;
import android.os.Looper;

/**
 * Countdown for the SMS-code button: onRunning gets the seconds left at each step, onFinish comes
 * at zero; both on the main thread.
 */
public class GetCodeTimerUtils {
    private static GetCodeTimerUtils instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int delayTime = 60;
    private int stepTime = 1;
    /**
     * Seconds still to count; startDelay resets it, and each tick lowers it by stepTime after
     * calling onRunning.
     */
    private int remaining;
    private OnGetCodeListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remaining > 0) {
                if (listener != null) {
                    listener.onRunning(remaining);
                }
                // With a length of 60 and a step of 1, onRunning gets 60, 59 ... 1, and onFinish
                // follows one step later. With 10 and 3 it gets 10, 7, 4, 1, then remaining drops
                // to -2 and finishes.
                remaining -= stepTime;
                handler.postDelayed(this, stepTime * 1000L);
            } else if (listener != null) {
                listener.onFinish();
            }
        }
    };

    private GetCodeTimerUtils() {
    }

    public static synchronized GetCodeTimerUtils getInstance() {
        if (instance == null) {
            instance = new GetCodeTimerUtils();
        }
        return instance;
    }

    /**
     * Length of the countdown in seconds.
     */
    public void initDelayTime(int seconds) {
        this.delayTime = seconds;
    }

    /**
     * Seconds between two onRunning calls.
     */
    public void initStepTime(int step) {
        this.stepTime = step;
    }

    public void setOnGetCodeListener(OnGetCodeListener listener) {
        this.listener = listener;
    }

    public void startDelay() {
        // Removing pending ticks first keeps a single chain, so calling startDelay again restarts
        // the count instead of doubling its speed.
        handler.removeCallbacks(tick);
        remaining = delayTime;
        // post rather than postDelayed, so the first onRunning comes at once with the full length.
        handler.post(tick);
    }

    public void stopDelay() {
        handler.removeCallbacks(tick);
    }

    public interface OnGetCodeListener {
        void onRunning(int remaining);

        void onFinish();
    }
}
