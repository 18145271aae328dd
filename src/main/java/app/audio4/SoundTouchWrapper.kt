/*
 * Wraps one SoundTouch instance created with the given sampleRate and channels. Every method
 * forwards its arguments to the SoundTouch method of the same name, and receiveSamples returns
 * whatever count SoundTouch returns.
 */
package app.audio4

import com.garrenia.soundtouch.SoundTouch

class SoundTouchWrapper(sampleRate: Int, channels: Int) {
    val soundTouch: SoundTouch

    init {
        soundTouch = SoundTouch(sampleRate, channels)
    }

    fun clear() {
        soundTouch.clear()
    }

    fun setTempo(tempo: Float) {
        soundTouch.setTempo(tempo)
    }

    fun setPitch(pitch: Float) {
        soundTouch.setPitch(pitch)
    }

    fun setRate(rate: Float) {
        soundTouch.setRate(rate)
    }

    fun putSamples(samples: ShortArray, frames: Int) {
        soundTouch.putSamples(samples, frames)
    }

    fun receiveSamples(out: ShortArray, maxFrames: Int): Int = soundTouch.receiveSamples(out, maxFrames)

    fun flush() {
        soundTouch.flush()
    }
}
