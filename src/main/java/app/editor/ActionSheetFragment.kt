/*
 * Shows the video editor's volume sheet. onCreateView wires one seek bar and its label to each
 * entry of tracks, and every move of a bar is written to its track at once, so there is no apply
 * step. The array must hold at least two entries, because indexes 0 and 1 are read
 * unconditionally. However the sheet goes away, by the close icon or otherwise, it ends in
 * onDismiss, which runs dismissListener.
 */
package app.editor

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.garrenia.audio.pcm.AudioTrack2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvivio.bravevel.databinding.DialogVideoAdjustVolumeBinding

/**
 * The video editor's volume sheet: the video's own sound (track 0) and the added music (track 1),
 * each 0 to 200 %, applied to the track at once. A missing track leaves its bar disabled.
 */
class ActionSheetFragment(private val tracks: Array<AudioTrack2?>) : BottomSheetDialogFragment() {
    /**
     * Set by the caller before show, and run after the framework's own dismiss handling.
     */
    var dismissListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogVideoAdjustVolumeBinding.inflate(inflater, container, false)
        binding.ivClose.setOnClickListener(ClickHandler(7, this))
        bind(binding.sbVideoOriginal, binding.tvVideoOriginalVolume, tracks[0])
        bind(binding.sbAudio, binding.tvAudioVolume, tracks[1])
        return binding.root
    }

    private fun bind(bar: SeekBar, label: TextView, track: AudioTrack2?) {
        bar.isEnabled = track != null
        // The bar is positioned before its listener is attached, so this start value is not
        // written back to the track. A null track shows 100.
        bar.progress = track?.volume ?: 100
        label.text = "${bar.progress}%"
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                label.text = "$progress%"
                track?.setVolume(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    fun show(manager: FragmentManager) = show(manager, "volume")
}
