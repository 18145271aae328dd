package app.audio2

import com.obvivio.bravevel.R

/**
 * The voice changer's voices, in the order of its grid: the label, then what SoundTouch does to the voice. pitch is in
 * semitones and keeps the length; tempo changes the length only; rate changes both, as a faster or slower tape would.
 */
enum class SoundEffect(val labelResId: Int, val pitch: Float, val tempo: Float, val rate: Float) {
    ORIGINAL(R.string.audio_effect_1, 0f, 1f, 1f),
    GIRL(R.string.audio_effect_2, 5f, 1f, 1f),
    CHILD(R.string.audio_effect_3, 9f, 1.05f, 1f),
    MAN(R.string.audio_effect_4, -4f, 1f, 1f),
    OLD_MAN(R.string.audio_effect_5, -3f, 0.85f, 1f),
    MONSTER(R.string.audio_effect_6, -9f, 0.95f, 1f),
    CHIPMUNK(R.string.audio_effect_7, 0f, 1f, 1.6f),
    SLOW_MOTION(R.string.audio_effect_8, 0f, 1f, 0.7f),
    ALIEN(R.string.audio_effect_9, 12f, 1.1f, 1f),
    GIANT(R.string.audio_effect_10, -12f, 0.9f, 1f),
    FAST(R.string.audio_effect_11, 0f, 1.5f, 1f),
    SLOW(R.string.audio_effect_12, 0f, 0.7f, 1f)
}
