/*
 * Prepares a row's play panel for the expand animation. At start it sets the height to 1, which
 * matches the animator's first value, and makes the panel visible again after a finished collapse
 * has left it GONE. At end the animator is cancelled.
 */
package app.audio.list

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import com.obvivio.bravevel.databinding.ItemRecyclerAudioFragmentBinding

class ExpandAnimatorListener(
    val animator: ValueAnimator,
    val binding: ItemRecyclerAudioFragmentBinding,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        binding.layoutPlay.layoutParams.apply { height = 1 }
        binding.layoutPlay.requestLayout()
        binding.layoutPlay.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        animator.cancel()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
