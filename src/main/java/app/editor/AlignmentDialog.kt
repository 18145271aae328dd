/*
 * Shows the alignment sheet, binding each delay bar to one track. Index 1 goes to seekBarDelay and
 * index 0 to seekBarDelayOrigin, the reverse of their order in tracks, so both entries must exist
 * in the array. Moving a bar sets that track's delay in ms and updates its label at once. The step
 * and close icons each get their own listener objects.
 */
package app.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.garrenia.audio.pcm.AudioTrack2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvivio.bravevel.databinding.DialogVideoAdjustAlignmentBinding

/**
 * The video editor's alignment sheet: how many ms the added music (track 1) and the video's own
 * sound (track 0) start late, in steps of 10 ms, applied to the track at once.
 */
class AlignmentDialog(private val tracks: Array<AudioTrack2?>) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogVideoAdjustAlignmentBinding.inflate(inflater, container, false)
        binding.ivClose.setOnClickListener(ViewClickDispatcher(4, this))
        binding.ivDelaySub.setOnClickListener(SeekBarStepListener(binding, 0))
        binding.ivDelayAdd.setOnClickListener(ClickHandler(6, binding))
        binding.ivDelaySubOrigin.setOnClickListener(ViewClickDispatcher(5, binding))
        binding.ivDelayAddOrigin.setOnClickListener(SeekBarStepListener(binding, 1))
        bind(binding.seekBarDelay, binding.tvDelayTime, tracks[1])
        bind(binding.seekBarDelayOrigin, binding.tvDelayTimeOrigin, tracks[0])
        return binding.root
    }

    private fun bind(bar: SeekBar, label: TextView, track: AudioTrack2?) {
        bar.isEnabled = track != null
        // A null track shows 0 ms. delayMs is a Long cut to Int here, and it is set before the
        // listener exists, so it is not written back.
        bar.progress = track?.delayMs?.toInt() ?: 0
        label.text = "${bar.progress}ms"
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                label.text = "${progress}ms"
                // This fires for user drags and also for any progress set in code after binding,
                // so every change of the bar moves the track.
                track?.setDelayMs(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * The tag "alignment" names this sheet in the fragment manager.
     */
    fun show(manager: FragmentManager) = show(manager, "alignment")

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
