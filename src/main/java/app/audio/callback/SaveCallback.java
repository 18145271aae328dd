/*
 * Result listener for AudioRecordActivity dialogs, chosen by kind. The export path stops
 * auditioning, shows an indeterminate dialog, and creates auditionPlayer if needed. It then
 * replaces the player's tracks with every recorded track, rewound and set to read in full, and
 * records their continued mix to a new path. RecordListener2 gets the path and name, and
 * ProgressRatioListener gets the summed duration.
 */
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
import app.audio.util.StorageUtils;

/**
 * Kind 0 clears the recording; any other kind exports all tracks into one file under the given name.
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
                this.owner.resetRecording();
                return;
            }
            default: {
                AudioRecordActivity activity = this.owner;
                String name = str.toString();
                // Any audition is stopped before the player is reconfigured for export.
                activity.stopAuditionWith(null);
                activity.showIndeterminateDialog(true, null);
                if (activity.auditionPlayer == null) {
                    activity.auditionPlayer = new PcmPlayer();
                }
                String outputPath = StorageUtils.createRecordingPath(activity, 0);
                PcmPlayer player = activity.auditionPlayer;
                if (player != null) {
                    player.setListener(new RecordListener2(activity, outputPath, name));
                }
                if (player != null) {
                    // Clearing first keeps tracks from an earlier audition or export from being
                    // mixed in twice.
                    player.clearTracks();
                }
                // sum of all track lengths
                Ref.LongRef totalDuration = new Ref.LongRef();
                for (AudioTrack2 track : (ArrayList<AudioTrack2>) activity.tracks) {
                    // Rewinding to 0 and reading CutMode.ALL makes the export take each track from
                    // its start.
                    track.seekPlayback(0L);
                    track.setReadMode(CutMode.ALL);
                    PcmPlayer current = activity.auditionPlayer;
                    if (current != null) {
                        current.addTrack(track);
                    }
                    long total = totalDuration.element;
                    // For example, tracks spanning 0–3000 ms and 500–2500 ms add up to 3000 + 2000
                    // = 5000 ms.
                    totalDuration.element = track.endTimeMs - track.startTimeMs + total;
                }
                PcmPlayer exporter = activity.auditionPlayer;
                if (exporter != null) {
                    // The holder is passed after the loop, so the listener receives the complete
                    // sum.
                    exporter.setCurrentTrack(new ProgressRatioListener(totalDuration, activity));
                }
                if (exporter != null) {
                    // Throws before recording starts if createRecordingPath returned null.
                    Intrinsics.checkNotNull(outputPath);
                    exporter.startRecording(outputPath, MixMode.CONTINUED);
                }
                return;
            }
        }
    }
}
