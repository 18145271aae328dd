/*
 * Handles dialogs for VoiceChangerActivity. Confirming an action finishes the activity. Confirming
 * a name resets the play layout, stops the processor, and, when a PCM path exists, shows loading
 * and starts a PcmToWavTask with that path and name on a new TaskThread.
 */
package app.audio.callback;

import android.app.Activity;
import app.audio2.AudioPlayer;
import app.audio3.VoiceChangerActivity;
import com.obvivio.bravevel.databinding.ActivityAudioVoiceChangerBinding;
import app.editor.AudioTask;
import threads.TaskThread;

public final class VoiceChangeCallbacks implements AudioTask.ActionCallback, AudioTask.ResultListener {
    public final VoiceChangerActivity owner;

    public VoiceChangeCallbacks(VoiceChangerActivity voiceChangerActivity) {
        this.owner = voiceChangerActivity;
    }

    @Override // app.editor.AudioTask.ResultListener
    public final void cancel() {}

    @Override // app.editor.AudioTask.ResultListener
    public final void onInputConfirmed(String str) {
        VoiceChangerActivity activity = this.owner;
        // A null str throws NullPointerException here, before playback is touched.
        String name = str.toString();
        ((ActivityAudioVoiceChangerBinding) activity.getBinding()).layoutPlay.reset();
        AudioPlayer player = activity.processor;
        if (player != null) {
            player.stop();
        }
        String source = activity.getPcmPath();
        // Without a PCM path nothing is started and no loading indicator appears, though playback
        // has still been stopped.
        if (source != null) {
            activity.showLoading(true, null);
            PcmToWavTask task = new PcmToWavTask(source, name, activity);
            // This method returns right after start(), leaving the loading indicator showing.
            new TaskThread(task).start();
        }
    }

    @Override // app.editor.AudioTask.ActionCallback
    public final void onConfirmed() {
        Activity activity = this.owner;
        activity.finish();
    }
}
