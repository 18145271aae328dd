/*
 * Drives a list of audio tracks. Each row shows the file name, a seek bar counted in seconds, a
 * position label and a collapsible settings panel whose callbacks write clip bounds, volume,
 * speed, pitch, delay and fades straight into that row's AudioTrack2. All rows share one
 * PcmPlayer, built on first play. togglePlayback pauses it, resumes it, or clears it and starts
 * the tapped track, and it keeps that row's binding so completion can reset the row. Refreshes for
 * other rows travel as notifyItemChanged string payloads, which the payload overload of
 * onBindViewHolder decodes, and hosts learn of edits and close taps through nullable function
 * fields.
 */
package app.audio.list

import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.audio.listener.PlayStateListener
import app.audio.listener.ProgressListener
import com.garrenia.audio.pcm.AudioTrack2
import app.audio.player.CutMode
import app.audio.player.PcmPlayer
import app.player.PlayState
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper
import app.picker.BaseRecyclerAdapter
import app.picker.BaseRecyclerAdapter.RecyclerHolder as BaseViewHolder
import app.editor.DurationPickerDialog
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ItemRecyclerAudioBinding
import java.io.File

class TrackAdapter(
    val activity: FragmentActivity,
    val pcmHolderList: ArrayList<AudioTrack2>
) : BaseRecyclerAdapter<AudioTrack2>(activity, pcmHolderList) {

    /**
     * Null until the first togglePlayback builds it; stop treats null as nothing to stop and runs
     * its callback at once.
     */
    var player: PcmPlayer? = null
    // The player holds one track at a time, the row started last.
    private val playingTrack get() = player?.tracks?.firstOrNull()
    /**
     * Binding of the row started last, read by the completion listener to reset that row's icon
     * and seek bar.
     */
    private var playingBinding: ItemRecyclerAudioBinding? = null
    var onPlaybackCompleted: (() -> Unit)? = null
    /**
     * Row index that stopPlayback and stop refresh with payloads; it starts at -1, and each use
     * first checks that it is below itemCount.
     */
    @JvmField var playingIndex: Int = -1
    var onEditDone: (() -> Unit)? = null
    /**
     * Receives the position passed to bindItem when that row's close icon is tapped.
     */
    var onPositionSelected: ((Int) -> Unit)? = null

    override fun getLayoutRes(viewType: Int): Int = R.layout.item_recycler_audio

    /**
     * Every listener set here captures this call's binding, item and position, so a later rebind
     * of the same view replaces them all.
     */
    override fun bindItem(holder: BaseViewHolder, item: AudioTrack2, position: Int) {

        val binding = ItemRecyclerAudioBinding.bind(holder.itemView)
        binding.ivClose.setOnClickListener {
            onPositionSelected?.invoke(position)
        }
        // With no srcPath, the name view is left as it was.
        item.srcPath?.let { binding.tvName.text = File(it).name }
        binding.ivPlay.setImageResource(R.drawable.ic_play)
        binding.ivPlay.setOnClickListener {
            togglePlayback(binding, item)
        }
        // The bar counts whole seconds, so a 125 400 ms track gets max 125 and the last 400 ms has
        // no step of its own.
        binding.seekBarPlay.max = (item.duration / 1000).toInt()
        binding.seekBarPlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user rewrite the label here, since playback progress sets the
                // label itself; progress 42 shows 42 000 ms against the full duration.
                if (fromUser) {
                    binding.tvPlayTime.text = String.format(
                        "%s/%s",
                        TimeFormatter.formatTime((progress * 1000).toLong()),
                        TimeFormatter.formatTime(item.duration)
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeks only when this row's item is, by identity, the player's current track; on
                // any other row the drag only moves the bar and label.
                if (item === playingTrack) {
                    player?.seekTo(seekBar.progress * 1000L, null)
                }
            }
        })
        // The label starts at zero against the full duration.
        binding.tvPlayTime.text = String.format(
            "%s/%s",
            TimeFormatter.formatTime(0L),
            TimeFormatter.formatTime(item.duration)
        )
        binding.tvSettingMore.setOnClickListener {
            binding.layoutSetting.visibility =
                if (binding.layoutSetting.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Loads the panel's values from this item.
        binding.layoutSetting.setData(item)
        // The new start is the seek bar position in milliseconds, so it has whole-second
        // precision: progress 7 gives clipStart 7 000. Set start and set end update the panel and
        // the item, then notify the host through onEditDone.
        binding.layoutSetting.onSetStartTime = {
            val position = binding.seekBarPlay.progress * 1000L
            binding.layoutSetting.updateStartTime(position)
            item.clipStart = position
            onEditDone?.invoke()
        }
        binding.layoutSetting.onSetEndTime = {
            val position = binding.seekBarPlay.progress * 1000L
            binding.layoutSetting.updateEndTime(position)
            item.clipEnd = position
            onEditDone?.invoke()
        }
        // These change callbacks write into the item without calling onEditDone, unlike the set
        // and picker paths for start and end.
        binding.layoutSetting.onStartTimeChange = {
            item.clipStart = it
        }
        binding.layoutSetting.onEndTimeChange = {
            item.clipEnd = it
        }
        binding.layoutSetting.onVolumeChange = {
            item.setVolume(it)
        }
        binding.layoutSetting.onSpeedChange = {
            item.speed = it
        }
        // The panel value is stored as a Float in pitchSemi.
        binding.layoutSetting.onPitchChange = {
            item.pitchSemi = it.toFloat()
        }
        binding.layoutSetting.onDelayChange = {
            item.updateDelay(it)
        }
        binding.layoutSetting.onFadeInChange = {
            item.fadeIn = it
        }
        binding.layoutSetting.onFadeOutChange = {
            item.fadeOut = it
        }
        // The picker shows hours only for tracks longer than 3 600 000 ms, one hour.
        binding.layoutSetting.onSelectStartTime = {
            val showHour = item.duration > 3600 * 1000
            val pickerDialog = DurationPickerDialog(item.clipStart, isHourVisible = showHour)
            pickerDialog.onDurationChanged = { duration ->
                if (duration in 0..item.clipEnd) {
                    // Accepted starts lie in 0..clipEnd inclusive; with clipEnd 30 000, 30 000
                    // passes and 30 001 is refused.
                    binding.layoutSetting.updateStartTime(duration)
                    item.clipStart = duration
                    onEditDone?.invoke()
                } else {
                    // When out of range, a toast shows and the item keeps its old start.
                    ToastHelper.show(binding.layoutSetting.context.getString(R.string.edit_duration_not_enough))
                }
            }
            pickerDialog.show(activity.supportFragmentManager)
        }
        binding.layoutSetting.onSelectEndTime = {
            val showHour = item.duration > 3600 * 1000
            val pickerDialog = DurationPickerDialog(item.clipEnd, isHourVisible = showHour)
            pickerDialog.onDurationChanged = { duration ->
                if (duration < item.clipStart) {
                    // The end is checked against clipStart first, then against the track length,
                    // so each refusal shows its own message.
                    ToastHelper.show(binding.layoutSetting.context.getString(R.string.edit_end_time_check))
                } else if (duration > item.duration) {
                    ToastHelper.show(binding.layoutSetting.context.getString(R.string.edit_time_not_enough))
                } else {
                    // Accepted ends lie in clipStart..duration inclusive; with clipStart 5 000 and
                    // duration 60 000, 60 000 passes and 60 001 is refused.
                    binding.layoutSetting.updateEndTime(duration)
                    item.clipEnd = duration
                    onEditDone?.invoke()
                }
            }
            pickerDialog.show(activity.supportFragmentManager)
        }
        // Delay takes any picked value with no range check and does not call onEditDone.
        binding.layoutSetting.onSelectDelay = {
            val pickerDialog = DurationPickerDialog(item.delay)
            pickerDialog.onDurationChanged = {
                binding.layoutSetting.setDelay(it)
                item.updateDelay(it)
            }
            pickerDialog.show(activity.supportFragmentManager)
        }
        // Fade pickers step by 100 ms; the value goes to both the panel and the item.
        binding.layoutSetting.onSelectFadeIn = {
            val pickerDialog = DurationPickerDialog(item.fadeIn, stepMillis = 100)
            pickerDialog.onDurationChanged = {
                binding.layoutSetting.setFadeInTime(it)
                item.fadeIn = it
            }
            pickerDialog.show(activity.supportFragmentManager)
        }
        binding.layoutSetting.onSelectFadeOut = {
            val pickerDialog = DurationPickerDialog(item.fadeOut, stepMillis = 100)
            pickerDialog.onDurationChanged = {
                binding.layoutSetting.setFadeOutTime(it)
                item.fadeOut = it
            }
            pickerDialog.show(activity.supportFragmentManager)
        }
        // Reset only stops playback through stop with no callback; the item's settings are not
        // touched here.
        binding.layoutSetting.onReset = {
            stop(null)
        }
    }

    /**
     * Pauses the player and marks the playingIndex row with the same string as PAYLOAD_PLAY, so
     * that row shows the play icon.
     */
    fun stopPlayback() {
        player?.pause(null)
        if (playingIndex < itemCount) {
            notifyItemChanged(playingIndex, "payload_play")
        }
    }

    fun togglePlayback(binding: ItemRecyclerAudioBinding, audioTrack: AudioTrack2) {

        // The checks run in this order: a playing player is paused, a paused one resumes when its
        // current track is the tapped one, and otherwise the tapped track starts fresh.
        if (player?.playing == true) {
            // Any tap while playing only pauses, even on another row; starting that row takes a
            // second tap.
            stopPlayback()
            binding.ivPlay.setImageResource(R.drawable.ic_play)
            return
        }
        // Tracks are compared by identity, so an equal but distinct track object is started fresh
        // instead of resumed.
        if (player?.isPaused == true && audioTrack === playingTrack) {
            player?.replay()
            if (playingIndex < itemCount) {
                // This is the same string as PAYLOAD_PAUSE, so the bound row shows the pause icon.
                notifyItemChanged(playingIndex, "payload_pause")
            }
            binding.ivPlay.setImageResource(R.drawable.ic_pause)
            return
        }
        // Built once and kept; later starts reuse it and only swap its track and progress
        // listener.
        if (player == null) {
            // The completion listener reads the binding of the row started last, so completion
            // resets that row's icon and seek bar.
            player = PcmPlayer().apply {
                listener = object : PlayStateListener {
                    override fun onPlayStateChanged(playState: PlayState) {

                        // Only COMPLETED is handled, and the view changes go through
                        // runOnUiThread.
                        if (playState == PlayState.COMPLETED) {
                            activity.runOnUiThread {
                                // Reads the field at completion time, so it resets whichever row
                                // was started last.
                                playingBinding?.let {
                                    it.ivPlay.setImageResource(R.drawable.ic_play)
                                    it.seekBarPlay.progress = 0
                                }
                            }
                        }
                    }
                }
            }
        }
        // Replaced on every start so progress reaches the tapped row's views; curMs1 of 61 500
        // sets progress 61 and a label formatted from 61 500 ms against the duration.
        player?.currentTrack = object : ProgressListener {
            override fun onProgress(curMs1: Long, curMs2: Long) {
                binding.seekBarPlay.progress = (curMs1 / 1000).toInt()
                binding.tvPlayTime.text = String.format(
                    "%s/%s",
                    TimeFormatter.formatTime(curMs1),
                    TimeFormatter.formatTime(audioTrack.duration)
                )
            }
        }
        // Clearing before adding leaves this track as the first one, which playingTrack reads for
        // seeks and resumes.
        player?.clearTracks()
        playingBinding = binding
        audioTrack.setCutMode(CutMode.ALL)
        player?.addTrack(audioTrack)
        player?.let { PcmPlayer.restartContinued(it) }
        binding.ivPlay.setImageResource(R.drawable.ic_pause)
    }

    /**
     * Sends the stop payload before stopping, so the playingIndex row resets even when no player
     * exists.
     */
    fun stop(callback: (() -> Unit)?) {
        if (playingIndex < itemCount) {
            notifyItemChanged(playingIndex, "payload_stop")
        }
        if (player == null) {
            // With no player, the callback runs right away, so callers waiting on it still
            // continue.
            callback?.invoke()
            return
        }
        player?.stop(callback)
    }

    /**
     * Only the first payload is read; an empty list does a full bind, and an unknown payload
     * leaves the row unchanged.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewType = getItemViewType(position)
        // Rows of the view types 10003 and 10002 are bound without payload handling
        if (viewType != 10003 && viewType != 10002) {
            val binding = ItemRecyclerAudioBinding.bind(holder.itemView)
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else if (PAYLOAD_PLAY == payloads[0]) {

                binding.ivPlay.setImageResource(R.drawable.ic_play)
            } else if (PAYLOAD_PAUSE == payloads[0]) {

                binding.ivPlay.setImageResource(R.drawable.ic_pause)
            } else if (PAYLOAD_STOP == payloads[0]) {

                // Resets the icon, bar and label to zero against the length of the item at this
                // position.
                binding.ivPlay.setImageResource(R.drawable.ic_play)
                binding.seekBarPlay.progress = 0
                binding.tvPlayTime.text = String.format(
                    "%s/%s",
                    TimeFormatter.formatTime(0L),
                    TimeFormatter.formatTime(dataList[position].duration)
                )
            }
        } else {
            // Full bind for those view types.
            onBindViewHolder(holder, position)
        }
    }

    /** Shows the list again after it changed. */
    fun setData(list: ArrayList<AudioTrack2>) {
        // Replaces the list the base adapter binds from; notifyDataSetChanged then rebinds every
        // row.
        dataList = list
        notifyDataSetChanged()
    }

    /**
     * Same effect as stopPlayback.
     */
    fun stopPlaying() = stopPlayback()

    /**
     * Payload keys checked in onBindViewHolder; the literals passed to notifyItemChanged are the
     * same strings.
     */
    companion object {
        private const val PAYLOAD_PLAY = "payload_play"
        private const val PAYLOAD_PAUSE = "payload_pause"
        private const val PAYLOAD_STOP = "payload_stop"
    }
}
