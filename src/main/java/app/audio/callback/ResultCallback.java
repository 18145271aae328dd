/*
 * Handles the name dialog of VolumeNormalizationActivity. Kind 0 takes the entered name, stops and
 * resets playback, builds a PcmPlayer holding every task if none exists, and starts recording the
 * continued mix to a new path. NormalizeCompletionListener receives the path and name for
 * completion, and PlaybackProgressCallback receives progress. Every other kind finishes the
 * activity, and cancel does nothing.
 */
package app.audio.callback;

import android.app.Activity;
import android.widget.TextView;
import app.audio3.VolumeNormalizationActivity;
import com.obvivio.bravevel.databinding.ActivityAudioVolumeNormalizationBinding;
import app.editor.AudioTask;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import app.audio.player.PcmPlayer;
import com.garrenia.audio.pcm.AudioTrack2;
import app.audio.pcm.MixMode;
import app.audio.util.TimeFormatter;
import app.audio.util.StorageUtils;

public final class ResultCallback implements AudioTask.ResultListener {
    public final int kind;
    public final VolumeNormalizationActivity owner;

    public ResultCallback(VolumeNormalizationActivity volumeNormalizationActivity, int i) {
        this.kind = i;
        this.owner = volumeNormalizationActivity;
    }

    @Override // app.editor.AudioTask.ResultListener
    public final void cancel() {}

    @Override // app.editor.AudioTask.ResultListener
    public final void onInputConfirmed(String str) {
        switch (this.kind) {
            case 0: {
                VolumeNormalizationActivity activity = this.owner;
                // For a String, toString returns the same value; a null str throws
                // NullPointerException here.
                String name = str.toString();
                PcmPlayer player = activity.getPlayer();
                if (player != null) {
                    // Ends any running playback before the same player is reused for export.
                    player.stop(null);
                }
                ((ActivityAudioVolumeNormalizationBinding) activity.getBinding()).layoutPlay.reset();
                TextView tvPlayTime = ((ActivityAudioVolumeNormalizationBinding) activity.getBinding()).tvPlayTime;
                // Puts the shown play time back to zero so it matches the reset play layout.
                tvPlayTime.setText(TimeFormatter.format(0L));
                activity.showLoading(true, null);
                // Tracks are added only when the player is newly created; an existing player keeps
                // the tracks it already holds.
                if (activity.getPlayer() == null) {
                    activity.setPlayer(new PcmPlayer());
                    for (AudioTrack2 track : activity.getTasks()) {
                        PcmPlayer current = activity.getPlayer();
                        if (current != null) {
                            current.addTrack(track);
                        }
                    }
                }
                // The path is created before the listener so the listener can be given both the
                // path and the name.
                String outputPath = StorageUtils.createRecordingPath(activity, 0);
                PcmPlayer exporter = activity.getPlayer();
                if (exporter != null) {
                    exporter.setListener(new NormalizeCompletionListener(activity, outputPath, name));
                }
                if (exporter != null) {
                    exporter.setCurrentTrack(new PlaybackProgressCallback(activity));
                }
                if (exporter != null) {
                    // Throws before recording starts if createRecordingPath returned null.
                    Intrinsics.checkNotNull(outputPath);
                    exporter.startRecording(outputPath, MixMode.CONTINUED);
                }
                return;
            }
            default: {
                Activity activity = this.owner;
                activity.finish();
                return;
            }
        }
    }
}
