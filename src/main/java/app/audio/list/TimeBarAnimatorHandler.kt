/*
 * Routes one animator's updates by kind and casts target to match. Kind 0 resizes a row's play
 * panel, 1 redraws a DefaultTimeBar, 2 sets an alpha, and any other value sets the needle
 * drawable's level on an AudioPlayView. Kinds 1 and 2 expect Float values and the rest expect Int,
 * so a mismatch fails the cast.
 */
package app.audio.list

import android.animation.ValueAnimator
import app.widget.AudioPlayView
import com.obvivio.bravevel.databinding.ItemRecyclerAudioFragmentBinding
import com.google.android.exoplayer2.ui.DefaultTimeBar

class TimeBarAnimatorHandler(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val binding = target as ItemRecyclerAudioFragmentBinding
                binding.layoutPlay.layoutParams.apply { height = animation.animatedValue as Int }
                // Editing layoutParams in place does not trigger a re-measure; requestLayout makes
                // the new height take effect.
                binding.layoutPlay.requestLayout()
            }
            1 -> {
                val bar = target as DefaultTimeBar
                bar.F = animation.animatedValue as Float
                bar.invalidate(bar.a)
            }
            2 -> {
                val s = target as com.google.android.material.textfield.j_2
                s.d.alpha = animation.animatedValue as Float
            }
            else -> {
                val view = target as AudioPlayView
                view.binding.ivPlayNeedle.drawable.level = animation.animatedValue as Int
            }
        }
    }
}
