package app.audio.list

import android.animation.ValueAnimator
import app.widget.AudioPlayView
import com.obvivio.bravevel.databinding.ItemRecyclerAudioFragmentBinding

/**
 * Shared update listener: kind picks how target is cast and what receives the value, so the
 * animator must give Int values.
 */
class AnimatorUpdateHandler(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val binding = target as ItemRecyclerAudioFragmentBinding
                binding.layoutPlay.layoutParams.apply { height = animation.animatedValue as Int }
                binding.layoutPlay.requestLayout()
            }
            else -> {
                val view = target as AudioPlayView
                view.binding.ivPlayNeedle.drawable.level = animation.animatedValue as Int
            }
        }
    }
}
