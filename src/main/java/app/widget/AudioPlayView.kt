/*
 * Spins a disc image while audio plays: one ObjectAnimator turns ivPlayDisc a full circle every 18
 * seconds, forever, and is paused and resumed instead of rebuilt. Each start, pause or stop also
 * runs a one-second ValueAnimator feeding AnimatorUpdateHandler, counting 0 to 10000 on start and
 * back down on pause or stop. The playing flag makes pause and stop act only once per play, and
 * the one-line aliases at the end route screen actions to these three calls.
 */
package app.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.audio.list.AnimatorUpdateHandler
import com.obvivio.bravevel.databinding.LayoutAudioPlayBinding

class AudioPlayView  : FrameLayout {
    val binding: LayoutAudioPlayBinding


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_STYLE)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val layoutInflater = LayoutInflater.from(getContext())
        binding = LayoutAudioPlayBinding.inflate(layoutInflater, this, true)
    }

    /**
     * Built on the first start and null again after stopRotation, so the next start makes a new
     * animator beginning at 0 degrees.
     */
    private var rotationAnimator: ObjectAnimator? = null

    var playing = false

    fun stopRotation() {
        rotationAnimator?.cancel()
        rotationAnimator = null
    }

    /**
     * 暂停动画
     */
    fun pauseRotation() {
        if (playing) {
            // Pausing keeps the current angle, and the later resume continues from it.
            rotationAnimator?.pause()

            val animator: ValueAnimator = ValueAnimator.ofInt(1000 * 10, 0)
            animator.addUpdateListener(AnimatorUpdateHandler(3, this))
            animator?.duration = 1000


            animator.start()

            playing = false
        }
    }

    /**
     * 开始动画
     */
    fun startRotation() {
        val animator: ValueAnimator = ValueAnimator.ofInt(0, 1000 * 10)
        animator.addUpdateListener(AnimatorUpdateHandler(3, this))
        animator?.duration = 1000
        animator.start()

        if (rotationAnimator == null) {
            rotationAnimator =
                ObjectAnimator.ofFloat(binding.ivPlayDisc, "rotation", 0f, 360f)
            rotationAnimator?.interpolator = LinearInterpolator()
            rotationAnimator?.duration = 18000
            rotationAnimator?.repeatCount = ValueAnimator.INFINITE
            rotationAnimator?.start()
        } else {
            rotationAnimator?.resume()
        }
        playing = true
    }

    fun stopAnimation() {
        if (playing) {
            val animator: ValueAnimator = ValueAnimator.ofInt(1000 * 10, 0)
            animator.addUpdateListener(AnimatorUpdateHandler(3, this))
            animator?.duration = 1000
            animator.start()

            playing = false
        }
        // Runs even when not playing, so the rotation animator is always dropped.
        stopRotation()

    }

    companion object {

        const val DEFAULT_STYLE = 0
    }

    // Names the screens call these by.
    fun showPlaying() = startRotation()
    /**
     * Chooses by the playing flag, which startRotation sets and pauseRotation or stopAnimation
     * clears.
     */
    fun togglePlay() = if (playing) pauseRotation() else startRotation()
    fun showPause() = startRotation()
    fun showPlay() = pauseRotation()
    fun showPaused() = pauseRotation()
    fun reset() = stopAnimation()
    fun release() = stopAnimation()
}
