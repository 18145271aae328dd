/*
 * Starts mixing all splicer tracks into a new recording once the user confirms a file name, and
 * finishes the splicer screen on a plain confirmation. The name and the generated recording path
 * go to MixPlayStateListener, and the summed track length goes to TrackEndListener. Only after
 * that does the player start recording.
 */
package app.audio.callback;

import java.util.Iterator;

import app.audio3.AudioSplicerActivity;
import app.audio.player.CutMode;
import app.audio.player.PcmPlayer;
import com.garrenia.audio.pcm.AudioTrack2;
import app.audio.pcm.MixMode;
import app.editor.AudioTask;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.audio.util.StorageUtils;

public final class MediaProcessCallback implements AudioTask.ActionCallback, AudioTask.ResultListener {

    public final AudioSplicerActivity fragment;

    public MediaProcessCallback(AudioSplicerActivity audioSplicerActivity) {
        this.fragment = audioSplicerActivity;
    }

    @Override
    public final void cancel() {}

    @Override
    public final void onConfirmed() {
        AudioSplicerActivity audioSplicerActivity = this.fragment;
        Intrinsics.checkNotNullParameter(audioSplicerActivity, "this$0");
        audioSplicerActivity.finish();
    }

    @Override
    public final void onInputConfirmed(String str) {
        AudioSplicerActivity audioSplicerActivity = this.fragment;
        Intrinsics.checkNotNullParameter(audioSplicerActivity, "this$0");
        String fileName = str.toString();
        // Any running audition is reset before the shared auditionPlayer is reused for mixing.
        audioSplicerActivity.resetAudition();
        audioSplicerActivity.showIndeterminateDialog(true, null);

        if (audioSplicerActivity.auditionPlayer == null) {
            audioSplicerActivity.auditionPlayer = new PcmPlayer();
        }
        // The output path is created once and used both by the state listener and by
        // startRecording, so both refer to the same file.
        String str2 = StorageUtils.createRecordingPath(audioSplicerActivity, 0);
        PcmPlayer pcmPlayer = audioSplicerActivity.auditionPlayer;
        if (pcmPlayer != null) {
            pcmPlayer.setListener(new MixPlayStateListener(audioSplicerActivity, str2, fileName));
        }
        if (pcmPlayer != null) {
            // Tracks from an earlier audition are removed, so only the current items are mixed.
            pcmPlayer.clearTracks();
        }
        // total length of all tracks
        Ref.LongRef longRef = new Ref.LongRef();
        Iterator it = audioSplicerActivity.items.iterator();
        while (it.hasNext()) {
            AudioTrack2 audioTrack = (AudioTrack2) it.next();
            // Each track is set to offset 0 and SELECTED mode, so only its start-to-end range is
            // taken.
            audioTrack.setOffset(0L);
            audioTrack.setCutMode(CutMode.SELECTED);
            PcmPlayer pcmPlayer2 = audioSplicerActivity.auditionPlayer;
            if (pcmPlayer2 != null) {
                pcmPlayer2.addTrack(audioTrack);
            }
            // Example: tracks spanning 0 to 3000 ms and 1000 to 5000 ms give a total of 3000 +
            // 4000 = 7000 ms.
            longRef.element = (audioTrack.endTimeMs - audioTrack.startTimeMs) + longRef.element;
        }
        PcmPlayer pcmPlayer3 = audioSplicerActivity.auditionPlayer;
        if (pcmPlayer3 != null) {
            pcmPlayer3.setCurrentTrack(new TrackEndListener(longRef, audioSplicerActivity));
        }
        if (pcmPlayer3 != null) {
            pcmPlayer3.startRecording(str2, MixMode.CONTINUED);
        }
    }
}
