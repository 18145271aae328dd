/*
 * Plays the first audio URI from the launching intent through MediaPlayerController and attaches
 * an android Equalizer to that player's audio session. For each band the equalizer reports, it
 * builds a row holding a frequency label, a gain seek bar and a gain label. Playback progress from
 * the controller and drags on the position bar both go through the companion updateProgress, which
 * maps a position to a 0–100 bar value and a time label. Pressing back pauses playback and shows a
 * confirmation dialog. onDestroy disables and releases the equalizer, then releases the player.
 */
package app.audio3

import android.content.Intent
import android.media.audiofx.Equalizer
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import app.audio.callback.EqualizerBandListener
import app.audio.util.FileUtils
import app.audio.util.TimeFormatter
import app.base.BindingActivity
import app.compat.ColorHelper
import app.editor.EventRouter
import app.editor.MessageDialog
import app.editor.ViewClickDispatcher
import app.player.MediaPlayerController
import app.player.PlayState
import app.player.PlaybackListener
import app.audio.listener.ProgressListener as ProgressCallback
import app.uri.UriUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioEqualizerBinding
import app.audio.util.dp2px

/**
 * 音频均衡器
 */
@Route(path = "/audio/equalizer")
class AudioEqualizerActivity : BindingActivity<ActivityAudioEqualizerBinding>(),
    View.OnClickListener {
    
    /**
     * Lazy, and null when the EXTRA_STREAM list is missing. Only the first URI is used.
     */
    val audioUri by lazy {
        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.get(0)
    }
    @JvmField val bandLevels = IntArray(5)
    /**
     * This stays null until initData builds it, and every use goes through ?., so clicks and drags
     * before that do nothing.
     */
    private var player: MediaPlayerController? = null
    /**
     * Assigned only after initData has a URI, which is why onDestroy checks isInitialized.
     */
    lateinit var mEqualizer: Equalizer
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.audio_equilizer))
        setMessage(getString(R.string.loading))
        // 拦截返回键，暂停播放并弹出退出确认对话框
        BackHandler.register(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                stopPlayback()
                val dialog = MessageDialog(getString(R.string.exit_current_page))
                dialog.resultListener = EventRouter(15, this@AudioEqualizerActivity)
                dialog.show(supportFragmentManager)
            }
        })
    }
    
    override fun initViews() {
        setActionListener(ViewClickDispatcher(11, this))
        binding.ivPlay.setOnClickListener(this)
        // The position bar's progress is treated as a percentage of duration. For example,
        // progress 25 on a 200000 ms track means 50000 ms.
        binding.seekBarPlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // While the user drags, only the bar and time label update. The actual seek waits
                // for onStopTrackingTouch, so the player is not seeked on every move.
                if (fromUser) {
                    player?.run {
                        updateProgress(
                            this@AudioEqualizerActivity,
                            (progress / 100f * duration).toLong(),
                            duration
                        )
                    }
                }
            }
            
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player?.run {
                    seekTo((seekBar.progress / 100f * duration).toLong())
                }
            }
        })
    }
    
    override fun initData() {
        val audioUri = audioUri ?: return
        val path = UriUtils.getPath(this, audioUri)
        val name = FileUtils.getFileName(path)
        binding.tvName.text = name
        
        // Both listeners are attached before setSource and prepare, so callbacks raised during
        // preparation are not lost.
        player = MediaPlayerController(this).apply {
            listener = object : PlaybackListener {
                override fun onStateChanged(state: PlayState) {
                    // Only COMPLETED resets the icon to start. Every other state leaves the icon
                    // as it is.
                    if (state == PlayState.COMPLETED) {
                        binding.ivPlay.setImageResource(R.drawable.video_ic_menu_player_start)
                    }
                }
                
                override fun onVideoSizeChanged() {}
                
                override fun onError() {}
                
                override fun onDurationChanged(total: Long) {}
            }
            progressListener = object : ProgressCallback {
                override fun onProgress(current: Long, total: Long) {
                    updateProgress(this@AudioEqualizerActivity, current, total)
                }
            }
            setSource(audioUri)
            prepare()
            // Sets the started flag and shows the stop icon to match the playing state.
            started = true
            binding.ivPlay.setImageResource(R.drawable.video_ic_menu_player_stop)
        }
        
        // 初始化均衡器
        mEqualizer = Equalizer(0, player!!.audioSessionId).apply {
            enabled = true
        }
        // 获取可调节的频段范围
        val minLevel: Short = mEqualizer.bandLevelRange[0]
        val maxLevel: Short = mEqualizer.bandLevelRange[1]
        val numberOfBands: Short = mEqualizer.numberOfBands
        
        // 创建SeekBar和TextView动态添加到LinearLayout
        for (i in 0 until numberOfBands) {
            val linearLayout = LinearLayout(this)
            linearLayout.orientation = LinearLayout.HORIZONTAL
            linearLayout.gravity = Gravity.CENTER_VERTICAL
            linearLayout.setPadding(0, dp2px(30f), 0, 0)
            
            // 创建 频率显示 TextView
            val textViewFreq = TextView(this)
            val textViewFreqLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                dp2px(80f),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textViewFreq.setLayoutParams(textViewFreqLayoutParams)
            textViewFreq.setTextColor(ColorHelper.getColor(this, R.color.colorText))
            textViewFreq.textSize = 16f
            // getCenterFreq returns milliHertz, so dividing by 1000 gives Hz. For example, 60000
            // becomes "60Hz".
            textViewFreq.text = String.format("%dHz", mEqualizer.getCenterFreq(i.toShort()) / 1000)
            
            // 创建 频率增益 TextView
            val textViewGain = TextView(this)
            val textViewGainLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textViewGain.setLayoutParams(textViewGainLayoutParams)
            textViewGain.setTextColor(ColorHelper.getColor(this, R.color.colorText))
            textViewGain.textSize = 16f
            textViewGain.text = String.format("%ddB", 0)
            
            // 创建 拖动条
            val seekBar = SeekBar(this)
            val seekBarLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            seekBarLayoutParams.weight = 1f
            seekBar.setLayoutParams(seekBarLayoutParams)
            // The range in millibels divided by 100 gives one step per dB. A range of -1500..1500
            // gives max 30, and the start progress of 15 sits at the center of the range. The 0dB
            // label matches that center only when the range is symmetric.
            seekBar.max = (maxLevel - minLevel) / 100
            seekBar.progress = seekBar.max / 2 // 初始中间位置
            seekBar.setOnSeekBarChangeListener(
                EqualizerBandListener(
                    textViewGain,
                    minLevel,
                    this,
                    i.toShort(),
                    i
                )
            )
            
            // 将控件添加到LinearLayout
            linearLayout.addView(textViewFreq)
            linearLayout.addView(seekBar)
            linearLayout.addView(textViewGain)
            // Rows are appended to llEqualizer in band order, lowest index first.
            binding.llEqualizer.addView(linearLayout)
        }
    }
    
    /**
     * Shared by the back-press handler and the play button, this pauses and shows the start icon.
     */
    fun stopPlayback() {
        player?.pause()
        binding.ivPlay.setImageResource(R.drawable.video_ic_menu_player_start)
    }
    
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivPlay -> {
                // A null player counts as not playing, so that branch goes to the else side.
                if (player?.isPlaying == true) {
                    stopPlayback()
                } else {
                    player?.play()
                    binding.ivPlay.setImageResource(R.drawable.video_ic_menu_player_stop)
                }
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // The guard is needed because initData returns before assigning mEqualizer when there is
        // no URI.
        if (::mEqualizer.isInitialized) {
            // The equalizer is disabled first, then its native resources are released.
            mEqualizer.enabled = false
            mEqualizer.release()
        }
        // 释放MediaPlayerController
        player?.release()
    }
    
    companion object {
        const val UNUSED_FLAG = 0

        /**
         * Static, so the progress callback and the drag listener can share it by passing the
         * activity. The zero check avoids dividing by a zero duration. For example, 30000 of
         * 120000 gives 0.25, so the bar is set to 25.
         */
        fun updateProgress(
            activity: AudioEqualizerActivity,
            position: Long,
            duration: Long
        ) {
            val progress = if (duration == 0L) 0f else (position.toFloat() / duration)
            activity.binding.seekBarPlay.progress = (progress * 100).toInt()
            activity.binding.tvPlayTime.text = String.format(
                "%s/%s",
                TimeFormatter.format(position),
                TimeFormatter.format(duration)
            )
        }
    }
}
