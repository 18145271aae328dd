/*
 * Relays MediaPlayer errors to the controller's playback listener, if one is set, and always
 * reports the error as unhandled.
 */
package app.player;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final MediaPlayerController player;

    public PlayerErrorListener(MediaPlayerController mediaPlayerController) {
        this.player = mediaPlayerController;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        MediaPlayerController this$0 = this.player;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PlaybackListener playbackListener = this$0.getListener();
        if (playbackListener != null) {
            playbackListener.onError();
            // Returning false tells MediaPlayer the error was not handled, so it goes on to call
            // the completion listener as well.
            return false;
        }
        return false;
    }
}
