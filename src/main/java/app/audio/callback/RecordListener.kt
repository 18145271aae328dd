package app.audio.callback

import app.audio.listener.PlayStateListener
import com.garrenia.audio.pcm.AudioTrack2
import app.audio3.AudioRecordActivity
import app.player.PlayState
import app.player.PlaybackListener
import app.record.RecorderListener
import app.record.model.RecordSegment
import app.task.UiTask
import com.obvivio.bravevel.R

/**
 * 录音回调监听器。
 */
class RecordListener(val activity: AudioRecordActivity) : PlaybackListener, PlayStateListener, RecorderListener {


    /**
     * Durations add up per segment, and each segment's PCM file becomes a track in recording
     * order.
     */
    override fun onSegmentRecorded(record: RecordSegment) {
        activity.durationMs += record.duration
        activity.tracks.add(AudioTrack2(record.pcmPath))
        activity.runOnUiThread(androidx.appcompat.widget.s0_2(17, activity))
    }

    /**
     * This is the app.player state; the app.audio.state one is handled in onPlayStateChanged
     * below.
     */
    override fun onStateChanged(playState: PlayState) {
        //播放完毕
        if (playState == PlayState.COMPLETED) {
            activity.binding.ivPlay.setImageResource(R.drawable.ic_play_maibu)
        }
    }

    override fun onStopped() {
        activity.runOnUiThread(androidx.appcompat.widget.o0_2(19, activity))
    }

    /**
     * These events are ignored.
     */
    override fun onDurationChanged(duration: Long) {
    }

    override fun onVideoSizeChanged() {
    }

    override fun onError() {
    }

    override fun onPlayStateChanged(playbackState: app.audio.state.PlayState) {
        //播放完毕
        if (playbackState == app.audio.state.PlayState.COMPLETED) {
            activity.runOnUiThread(androidx.activity.b_2(17, activity))
        }
    }


    override fun onTimeChanged(position: Long) {
        // The position travels with the task, so the UI thread shows the value from this callback.
        activity.runOnUiThread(UiTask(2, position, activity))
    }
}
