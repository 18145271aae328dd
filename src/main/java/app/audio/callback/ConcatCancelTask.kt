/*
 * Callback that resets the splicer screen's audition when invoked.
 */
package app.audio.callback

import app.audio3.AudioSplicerActivity

class ConcatCancelTask(private val fragment: AudioSplicerActivity) : () -> Unit {

    override fun invoke() {
        fragment.resetAudition()
    }

}
