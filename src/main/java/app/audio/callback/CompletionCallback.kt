package app.audio.callback

import app.audio.listener.ProgressListener
import app.audio.util.TimeFormatter
import app.audio3.AudioSplicerActivity

/** Shows the splicer's audition position: the seek bar in whole seconds and "current/total". */
class CompletionCallback(private val activity: AudioSplicerActivity) : ProgressListener {
    override fun onProgress(current: Long, total: Long) {
        activity.binding.seekBarAuditionPlay.progress = (current / 1000).toInt()
        activity.binding.tvAuditionPlayTime.text = "%s/%s".format(TimeFormatter.format(current), TimeFormatter.format(total))
    }
}
