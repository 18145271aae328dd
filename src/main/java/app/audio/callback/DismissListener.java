/*
 * When a dialog on AudioVideoEditorActivity closes, copies the first track's current volume into
 * the activity's stored volume field.
 */
package app.audio.callback;

import android.content.DialogInterface;
import app.audio3.AudioVideoEditorActivity;
import com.garrenia.audio.pcm.AudioTrack2;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final AudioVideoEditorActivity owner;

    public DismissListener(AudioVideoEditorActivity audioVideoEditorActivity) {
        this.owner = audioVideoEditorActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        AudioVideoEditorActivity audioVideoEditorActivity = this.owner;
        AudioTrack2 audioTrack2 = audioVideoEditorActivity.tracks[0];
        // An empty slot 0 leaves the stored volume unchanged; VolumeCheckListener restores this
        // stored level when the track is unmuted.
        if (audioTrack2 != null) {
            audioVideoEditorActivity.volume = audioTrack2.volume;
        }
    }
}
