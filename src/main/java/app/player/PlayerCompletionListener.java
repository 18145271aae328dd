/*
 * Forwards MediaPlayer completion to the controller, setting its state to COMPLETED only when the
 * player is not looping, because a looping player restarts instead of finishing.
 */
package app.player;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayerController player;

    public PlayerCompletionListener(MediaPlayerController mediaPlayerController) {
        this.player = mediaPlayerController;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MediaPlayerController this$0 = this.player;
        // Throws if the controller reference is null, so a listener built with null fails on its
        // first callback.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!this$0.getMediaPlayer().isLooping()) {
            this$0.setState(PlayState.COMPLETED);
        }
    }
}
