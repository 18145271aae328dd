/*
 * Binds audio clip rows that each hold a collapsible play panel, and drives one shared PcmPlayer
 * from them. togglePlayback loads one clip, expands that row's panel and points the progress,
 * completion and seek listeners at its binding. stopPlayback posts a "payload_stop" partial
 * update, which onBindViewHolder turns into a collapse, and then stops the player. expandedHeight
 * is taken once from a bound row and is the target of every expand and collapse.
 */
package app.audio.list

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrenia.audio.pcm.AudioTrack2
import app.audio.player.CutMode
import app.audio.player.PcmPlayer
import app.audio.util.TimeFormatter
import app.picker.BaseRecyclerAdapter as BaseAdapter
import app.picker.BaseRecyclerAdapter.RecyclerHolder as BaseViewHolder
import app.audio.list.IndexedClickListener
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ItemRecyclerAudioFragmentBinding

class AudioClipAdapter(
    val activity: FragmentActivity,
    val pcmHolderList: ArrayList<AudioTrack2>,
    val showClose: Boolean,
) : BaseAdapter<AudioTrack2>(activity, pcmHolderList) {

    companion object{

    }
    /**
     * Created on the first togglePlayback and reused after that; SeekBarChangeListener also seeks
     * through it.
     */
    var player: PcmPlayer? = null
    /**
     * Zero means the height has not been captured yet; both animations run between 1 and this
     * height.
     */
    var expandedHeight = 0
    var onPlaybackEnded: (() -> Unit)? = null
    var onSeekChanged: ((Int) -> Unit)? = null
    var onPositionChanged: ((Int) -> Unit)? = null
    /**
     * Row that stopPlayback sends "payload_stop" to; every full bind resets it to -1.
     */
    @JvmField var playingIndex = -1

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_recycler_audio_fragment
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // These two view types always get a full bind. Other rows use the first payload to swap
        // the play icon or to collapse the panel, and an empty payload list means a full rebind.
        when (getItemViewType(position)) {
            10003, 10002 -> onBindViewHolder(holder, position)
            else -> {
                val binding = ItemRecyclerAudioFragmentBinding.bind(holder.itemView)
                if (payloads.isEmpty()) {
                    onBindViewHolder(holder, position)
                } else if (payloads[0] == "payload_play") {
                    binding.ivPlay.setImageResource(R.drawable.ic_play_audio)
                } else if (payloads[0] == "payload_pause") {
                    binding.ivPlay.setImageResource(R.drawable.ic_pause_audio)
                }else if (payloads[0] == "payload_stop") {
                    // Shrinks the panel from expandedHeight to 1 over 200 ms;
                    // CollapseAnimatorListener then hides it, so the panel ends up GONE.
                    ValueAnimator.ofInt(expandedHeight, 1).also {
                        it.addUpdateListener(AnimatorUpdateHandler(0, binding))
                        it.addListener(CollapseAnimatorListener(it, binding))
                        it.duration = 200L
                        it.interpolator = LinearInterpolator()
                        it.start()
                    }
                    binding.ivPlay.setImageResource(R.drawable.ic_play_audio)
                }
            }
        }
    }

    override fun bindItem(holder: BaseViewHolder, item: AudioTrack2, position: Int) {
        val binding = ItemRecyclerAudioFragmentBinding.bind(holder.itemView)
        binding.ivClose.setOnClickListener(IndexedClickListener(this, position, 0))
        binding.tvIndex.text = item.index.toString()
        // Both ends share one flag, which is true once totalDuration reaches 3600000, so the start
        // and end times are always formatted alike.
        binding.tvSelectTime.text = "%s-%s".format(
            TimeFormatter.formatTime(item.totalDuration >= 3600000L, item.startTime),
            TimeFormatter.formatTime(item.totalDuration >= 3600000L, item.endTime),
        )
        binding.ivPlay.setImageResource(R.drawable.ic_play_audio)
        binding.ivPlay.setOnClickListener(ItemClickListener(this, position, binding, item, 0))
        binding.ivDownload.setOnClickListener(app.picker.ItemClickListener(this, position, 1))
        // Only the first bound row sets this value; later binds never overwrite it.
        if (expandedHeight == 0) {
            expandedHeight = binding.layoutPlay.layoutParams.height
        }
        binding.ivClose.visibility = if (showClose) View.VISIBLE else View.GONE
        playingIndex = -1
    }

    fun togglePlayback(binding: ItemRecyclerAudioFragmentBinding, item: AudioTrack2) {
        val playerNow = player
        if (playerNow?.playing == true) {
            stopPlayback(null)
            binding.ivPlay.setImageResource(R.drawable.ic_play_audio)
        } else {
            if (playerNow == null) {
                player = PcmPlayer()
            }
            // The listeners are re-pointed on each start, so updates go to the row that was played
            // last.
            player?.listener = PlayCompletionListener(this, binding)
            player?.currentTrack = PlayProgressListener(binding, item)
            player?.clearTracks()
            // 选中状态
            item.setMode(CutMode.SELECTED)
            player?.addTrack(item)
            player?.seekTo(0L, null)

            // This uses the same divide-by-1000 scale as PlayProgressListener: a startTime of
            // 2,000,000 and an endTime of 7,000,000 give a max of 5000.
            binding.seekBarPlay.max = ((item.endTime - item.startTime) / 1000).toInt()
            binding.seekBarPlay.setOnSeekBarChangeListener(SeekBarChangeListener(this, binding, item))
            ValueAnimator.ofInt(1, expandedHeight).also {
                it.addUpdateListener(AnimatorUpdateHandler(0, binding))
                it.addListener(ExpandAnimatorListener(it, binding))
                it.duration = 200L
                it.interpolator = LinearInterpolator()
                it.start()
            }
            player?.replay()
            binding.ivPlay.setImageResource(R.drawable.ic_pause_audio)
        }
    }

    fun setItems(items: ArrayList<AudioTrack2>) {
        dataList = items
        notifyDataSetChanged()
    }

    fun stopPlayback(callback: (() -> Unit)?) {
        if (playingIndex < itemCount) {
            notifyItemChanged(playingIndex, "payload_stop")
        }
        // The callback runs either way: directly when no player exists, otherwise through the
        // player's stop.
        player.let {
            if (it == null) {
                callback?.invoke()
            } else {
                it.stop(callback)
            }
        }
    }

    /**
     * Hides the panel when a collapse ends, so the row takes no space instead of keeping a 1-pixel
     * strip.
     */
    class CollapseAnimatorListener(
        val animator: ValueAnimator,
        val binding: ItemRecyclerAudioFragmentBinding,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            binding.layoutPlay.visibility = View.GONE
            animator.cancel()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
