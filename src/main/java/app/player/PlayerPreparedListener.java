/*
 * Runs when MediaPlayer finishes preparing. It marks the controller prepared, reports a starting
 * progress of 0 against the full duration, notifies the playback listener of the video size, and
 * starts playback if a start was requested before preparation ended.
 */
package app.player;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

import app.audio.listener.ProgressListener;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayerController owner;

    public PlayerPreparedListener(MediaPlayerController mediaPlayerController) {
        this.owner = mediaPlayerController;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayerController this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Marked prepared before reading the duration, so the controller's getters see a prepared
        // player.
        this$0.setPrepared(true);
        long duration = this$0.getDuration();
        ProgressListener progressCallback = this$0.getProgressListener();
        if (progressCallback != null) {
            progressCallback.onProgress(0L, duration);
        }
        PlaybackListener playbackListener = this$0.getListener();
        if (playbackListener != null) {
            mediaPlayer.getVideoWidth();
            mediaPlayer.getVideoHeight();
            playbackListener.onVideoSizeChanged();
        }
        // Covers a start requested while preparing; without this, such a request would leave the
        // player idle once it is ready.
        if (this$0.getStarted()) {
            this$0.getMediaPlayer().start();
        }
    }
}
