// Stand-in for IdealRecorder's StatusListener: the recorder's reports; the app overrides those it
// wants.
package tech.oom.idealrecorder;

public abstract class StatusListener {

    public void onStartRecording() {
    }

    public void onRecordData(short[] data, int length) {
    }

    public void onRecordDataOnWorkerThread(short[] data, int length) {
    }

    public void onVoiceVolume(int volume) {
    }

    public void onRecordError(int code, String errorMsg) {
    }

    public void onFileSaveFailed(String error) {
    }

    public void onFileSaveSuccess(String filePath) {
    }

    public void onStopRecording() {
    }

    public void onRecordedAllData(byte[] allData) {
    }

    public void onRecorderTime(long time) {
    }
}
