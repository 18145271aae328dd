package listener;

import record.RecordResult;

/** Events of an AudioRecorder run, from its thread: started, recorded length in ms, finished. */
public interface RecordListener {
    void onStart();

    void onProgress(long ms);

    void onComplete(RecordResult result);
}
