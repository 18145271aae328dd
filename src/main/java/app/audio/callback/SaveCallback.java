package app.audio.callback;

import app.audio3.AudioRecordActivity;
import app.editor.AudioTask;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.audio.player.CutMode;
import app.audio.player.PcmPlayer;
import com.garrenia.audio.pcm.AudioTrack2;
import app.audio.pcm.MixMode;

/**
 * Kind 0 closes the editor; any other kind exports all tracks into one file under the given name.
 */
public final class SaveCallback implements AudioTask.ResultListener {
    public final int kind;
    public final AudioRecordActivity owner;

    public SaveCallback(AudioRecordActivity audioRecordActivity, int i) {
        this.kind = i;
        this.owner = audioRecordActivity;
    }

    @Override // app.editor.AudioTask.ResultListener
    public final void cancel() {}

    @Override // app.editor.AudioTask.ResultListener
    public final void onInputConfirmed(String str) {
        switch (this.kind) {
            case 0: {
                this.owner.closeEditor();
                return;
            }
            default: {
                AudioRecordActivity activity = this.owner;
                String name = str.toString();
                activity.resetPlayer(null);
                activity.showLoading(true, null);
                if (activity.pcmPlayer == null) {
                    activity.pcmPlayer = new PcmPlayer();
                }
                String outputPath = androidx.activity.j_2.H(activity);
                PcmPlayer player = activity.pcmPlayer;
                if (player != null) {
                    player.completeListener = new RecordSaveCompleteListener(activity, outputPath, name);
                }
                if (player != null) {
                    // Previous tracks are cleared before the current ones are added.
                    player.clear();
                }
                // sum of all track lengths
                Ref.LongRef totalDuration = new Ref.LongRef();
                for (AudioTrack2 track : (ArrayList<AudioTrack2>) activity.tracks) {
                    // Each track starts at offset 0 and is taken whole (CutMode.ALL) for the
                    // export.
                    track.setOffset(0L);
                    track.setCutMode(CutMode.ALL);
                    PcmPlayer current = activity.pcmPlayer;
                    if (current != null) {
                        current.addTrack(track);
                    }
                    long total = totalDuration.element;
                    // Tracks spanning 0 to 3000 and 500 to 2000 give 4500, the total the progress
                    // listener is given.
                    totalDuration.element = track.endTime - track.startTime + total;
                }
                PcmPlayer exporter = activity.pcmPlayer;
                if (exporter != null) {
                    // Set before start() so progress is reported from the beginning.
                    exporter.progressListener = new RecordSaveProgressListener(totalDuration, activity);
                }
                if (exporter != null) {
                    Intrinsics.checkNotNull(outputPath);
                    exporter.start(outputPath, MixMode.CONTINUED);
                }
                return;
            }
        }
    }
}
