/*
 * A thin JzvdStd subclass. Each state callback the player already receives goes first to super and
 * then to the single OnVideoStateListener, when one is set. start, seekTo and click give a screen
 * simple entry points to setUp, mediaInterface.seekTo and clickStart.
 */
package com.peltanix.jianyue.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Player whose state and progress go to a listener, so a screen can drive it with its own
 * controls.
 */
public class JzvdStdSpeed extends JzvdStd {

    /**
     * Holds one listener; setting another replaces it, and setting null stops the forwarding.
     */
    private OnVideoStateListener listener;

    public JzvdStdSpeed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVideoStateListener(OnVideoStateListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the source only; the caller starts it with startVideo().
     */
    public void start(String url, String title) {
        setUp(url, title);
    }

    /**
     * progressPercent runs from 0 to 100 of the duration.
     */
    public void seekTo(int progressPercent) {
        // With no media interface there is nothing to seek, so the call is ignored.
        if (mediaInterface == null) {
            return;
        }
        // Multiplying before dividing keeps precision; for example, a 90000 ms duration at 50
        // seeks to 45000.
        mediaInterface.seekTo(getDuration() * progressPercent / 100);
    }

    /**
     * Plays when paused, pauses when playing.
     */
    public void click() {
        clickStart();
    }

    @Override
    public void onPrepared() {
        // Each override calls super first, so the player updates its own state and UI before the
        // listener is told.
        super.onPrepared();
        if (listener != null) {
            listener.onPrepared(getDuration());
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (listener != null) {
            listener.onProgress(progress, position, duration);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (listener != null) {
            listener.onPlay();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (listener != null) {
            listener.onPause();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (listener != null) {
            listener.onEnd();
        }
    }

    public interface OnVideoStateListener {
        void onPrepared(long totalTime);

        void onProgress(int progress, long curTime, long dur);

        void onPlay();

        void onPause();

        void onEnd();
    }
}
