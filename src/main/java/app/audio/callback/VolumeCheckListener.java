/*
 * Mute toggle for the first track of AudioVideoEditorActivity; the activity's volume field holds
 * the level between mute and unmute.
 */
package app.audio.callback;

import android.widget.CompoundButton;
import app.audio3.AudioVideoEditorActivity;
import com.garrenia.audio.pcm.AudioTrack2;

public final class VolumeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AudioVideoEditorActivity owner;

    public VolumeCheckListener(AudioVideoEditorActivity audioVideoEditorActivity) {
        this.owner = audioVideoEditorActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        AudioVideoEditorActivity activity = this.owner;
        AudioTrack2 track = activity.tracks[0];
        // An empty slot 0 makes the toggle do nothing.
        if (track != null) {
            if (z) {
                // Restores the stored level, which DismissListener also updates whenever a dialog
                // closes.
                track.setVolume(activity.volume);
            } else {
                // remember the current volume, then mute
                activity.volume = track.volume;
                track.setVolume(0);
            }
        }
    }
}
