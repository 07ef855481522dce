// Stand-in for IdealRecorder (tech.oom.idealrecorder), a microphone recorder. There is no
// microphone here: start() reports the recording's start and its elapsed time (volume 0) every
// volume interval; stop(), or reaching the maximum time, writes that long a silent MP3 recording
// to the path set and reports the stop and the saved file.
package tech.oom.idealrecorder;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class IdealRecorder {

    private static final IdealRecorder INSTANCE = new IdealRecorder();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String recordFilePath;
    private long maxRecordTime = 60000;
    private long volumeInterval = 200;
    private StatusListener statusListener;
    private boolean recording;
    private long startTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            long time = SystemClock.uptimeMillis() - startTime;
            if (time >= maxRecordTime) {
                stop();
                return;
            }
            if (statusListener != null) {
                // The volume is always 0 and onRecordData never fires, whereas the real recorder
                // reports microphone levels and PCM buffers.
                statusListener.onVoiceVolume(0);
                statusListener.onRecorderTime(time);
            }
            handler.postDelayed(this, volumeInterval);
        }
    };

    public static IdealRecorder getInstance() {
        return INSTANCE;
    }

    public void setRecordFilePath(String path) {
        recordFilePath = path;
    }

    /** There is no microphone, so the settings are not used. */
    public IdealRecorder setRecordConfig(RecordConfig config) {
        return this;
    }

    public IdealRecorder setMaxRecordTime(long maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
        return this;
    }

    public IdealRecorder setVolumeInterval(long volumeInterval) {
        this.volumeInterval = volumeInterval;
        return this;
    }

    public IdealRecorder setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
        return this;
    }

    public boolean start() {
        if (recording) {
            return false;
        }
        recording = true;
        startTime = SystemClock.uptimeMillis();
        if (statusListener != null) {
            statusListener.onStartRecording();
        }
        handler.postDelayed(tick, volumeInterval);
        return true;
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        handler.removeCallbacks(tick);
        long time = Math.min(SystemClock.uptimeMillis() - startTime, maxRecordTime);
        if (statusListener != null) {
            statusListener.onRecorderTime(time);
            statusListener.onStopRecording();
        }
        try {
            File file = new File(recordFilePath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                writeSilentMp3(out, time);
            }
            if (statusListener != null) {
                statusListener.onFileSaveSuccess(recordFilePath);
            }
        } catch (IOException | RuntimeException e) {
            if (statusListener != null) {
                statusListener.onFileSaveFailed(String.valueOf(e.getMessage()));
            }
        }
    }

    /** MPEG-2 Layer III frames, 16 kHz mono 32 kbit/s: 144 bytes and 36 ms each, all-zero data. */
    private static void writeSilentMp3(OutputStream out, long timeMs) throws IOException {
        byte[] frame = new byte[144];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xF3;
        frame[2] = (byte) 0x48;
        frame[3] = (byte) 0xC0;
        // Writes silence instead of captured audio, rounding the frame count up. For example, 1000
        // ms gives (1000 + 35) / 36 = 28 frames, which is 4032 bytes.
        long frames = Math.max(1, (timeMs + 35) / 36);
        for (long i = 0; i < frames; i++) {
            out.write(frame);
        }
    }

    /** Recording settings (source, sample rate, channels, sample format): taken, no microphone uses them. */
    public static class RecordConfig {

        public RecordConfig setAudioSource(int audioSource) {
            return this;
        }

        public RecordConfig setSampleRate(int sampleRate) {
            return this;
        }

        public RecordConfig setChannelConfig(int channelConfig) {
            return this;
        }

        public RecordConfig setAudioFormat(int audioFormat) {
            return this;
        }
    }
}
