package app.player;

import android.media.MediaPlayer;

import kotlin.jvm.internal.j_2;

import app.ui.reorder.ProgressCallback;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayerController owner;

    public PlayerPreparedListener(MediaPlayerController mediaPlayerController) {
        this.owner = mediaPlayerController;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayerController this$0 = this.owner;
        j_2.f(this$0, "this$0");
        // After preparing, progress is reported as zero against the new duration.
        long duration = this$0.getDuration();
        ProgressCallback progressCallback = this$0.progressListener;
        if (progressCallback != null) {
            progressCallback.onProgress(0L, duration);
        }
        PlaybackListener playbackListener = this$0.listener;
        if (playbackListener != null) {
            mediaPlayer.getVideoWidth();
            mediaPlayer.getVideoHeight();
            playbackListener.onVideoSizeChanged();
        }
        // Playback starts here only if start was requested before preparing finished; otherwise
        // the prepared player stays unstarted.
        if (this$0.started) {
            this$0.mediaPlayer.start();
        }
    }
}
