/*
 * Receives events from both the recorder and playback for the recording screen. A finished segment
 * adds its length to activity.durationMs and its file to activity.tracks, so the shown time covers
 * every segment. Playback completion resets the play icon or ends the audition. View changes go
 * through runOnUiThread, except in onStateChanged.
 */
package app.audio.callback

import app.audio.listener.PlayStateListener
import com.garrenia.audio.pcm.AudioTrack2
import app.audio3.AudioRecordActivity
import app.player.PlayState
import app.player.PlaybackListener
import listener.RecordListener as RecorderListener
import record.RecordResult as RecordSegment
import app.audio.util.TimeFormatter
import android.view.View
import com.obvivio.bravevel.R

/**
 * 录音回调监听器。
 */
class RecordListener(val activity: AudioRecordActivity) : PlaybackListener, PlayStateListener, RecorderListener {


    override fun onComplete(record: RecordSegment) {
        // The total recorded time is kept here so that onProgress can add the running position to
        // it.
        activity.durationMs += record.durationMs
        activity.tracks.add(AudioTrack2(record.path))
        activity.runOnUiThread {
            // The new total is shown, with the controls that work on recorded segments.
            activity.binding.tvTime.text = TimeFormatter.format(activity.durationMs)
            activity.binding.tvReset.visibility = View.VISIBLE
            activity.binding.tvAuditionPlay.visibility = View.VISIBLE
        }
    }

    override fun onStateChanged(playState: PlayState) {
        //播放完毕
        if (playState == PlayState.COMPLETED) {
            activity.binding.ivPlay.setImageResource(R.drawable.ic_play_maibu)
        }
    }

    override fun onStart() {
        // Saving is possible from the moment a recording runs; the save stops it first.
        activity.runOnUiThread { activity.messageView?.isEnabled = true }
    }

    override fun onDurationChanged(duration: Long) {
    }

    override fun onVideoSizeChanged() {
    }

    override fun onError() {
    }

    override fun onPlayStateChanged(playbackState: PlayState) {
        //播放完毕
        if (playbackState == PlayState.COMPLETED) {
            activity.runOnUiThread { activity.stopAuditionWith(null) }
        }
    }


    override fun onProgress(position: Long) {
        // The live time is the saved total plus the running position, so 30000 ms recorded and a
        // position of 5000 show 35000 ms, formatted.
        activity.runOnUiThread { activity.binding.tvTime.text = TimeFormatter.format(activity.durationMs + position) }
    }
}
