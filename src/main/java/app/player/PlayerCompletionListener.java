package app.player;

import android.media.MediaPlayer;

import kotlin.jvm.internal.j_2;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayerController player;

    public PlayerCompletionListener(MediaPlayerController mediaPlayerController) {
        this.player = mediaPlayerController;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MediaPlayerController this$0 = this.player;
        j_2.f(this$0, "this$0");
        // With looping on, the state is left as is; only a non-looping finish sets COMPLETED.
        if (!this$0.mediaPlayer.isLooping()) {
            this$0.setState(PlayState.COMPLETED);
        }
    }
}
