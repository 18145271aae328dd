/*
 * Mirrors a checkbox's checked state onto the loop setting of the owning AudioRecordActivity's
 * playback player.
 */
package app.audio.callback;

import android.widget.CompoundButton;
import app.audio3.AudioRecordActivity;
import app.player.MediaPlayerController;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AudioRecordActivity owner;

    public CheckChangeListener(AudioRecordActivity audioRecordActivity) {
        this.owner = audioRecordActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        MediaPlayerController controller = this.owner.playbackPlayer;
        // When no player exists yet the toggle is ignored, and this listener does not apply it
        // later.
        if (controller != null) {
            controller.setLooping(z);
        }
    }
}
