/*
 * Decodes the picked audio files into cached PCM tracks, shows them in a reorderable list, and
 * plays them back to back as an audition. initData starts one decode per media item, and the
 * callbacks collect results in a map keyed by index while holding the lock on items. Once the map
 * has an entry for every input, the tracks are appended in their original order and the progress
 * dialog closes. The audition player is created on the first play press, reset whenever the list
 * is reordered, and reset again on destroy, when a background thread frees the tracks and deletes
 * their cache files under the same lock.
 */
package app.audio3

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics
import app.audio.callback.ConcatCancelTask
import app.audio.callback.ConcatFailureHandler
import app.audio.callback.ConcatSegmentCallback
import app.audio.callback.MediaProcessCallback
import app.audio.callback.PlayerCallback
import app.audio.callback.CompletionCallback
import app.audio.callback.ProcessErrorDialog
import app.audio.callback.RefreshTrackAction
import app.audio.util.AudioConverter
import app.audio.util.FileUtils
import app.audio.list.HeaderFooterAdapter
import app.audio.list.TrackAdapter
import app.audio.player.CutMode
import app.audio.player.PcmPlayer
import com.garrenia.audio.pcm.AudioTrack2
import app.audio.pcm.MixMode
import app.audio.util.StorageUtils
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper
import app.base.BindingActivity
import app.editor.ClickHandler
import app.editor.MessageDialog
import app.editor.ViewClickDispatcher
import app.input.DispatchingCallback
import app.picker2.MediaPicker
import app.ui.reorder.PcmDragCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioSplicerBinding
import com.garrenia.picker.model.LocalMedia
import kotlin.concurrent.thread
import org.json.JSONException
import org.json.JSONObject

@Route(path = "/audio/splicer")
class AudioSplicerActivity : BindingActivity<ActivityAudioSplicerBinding>(), View.OnClickListener {

    /**
     * Shared by the adapter, the drag callback and the audition player, and used as the lock
     * object for the decode callbacks and for onDestroy's cleanup.
     */
    @JvmField val items = ArrayList<AudioTrack2>()
    lateinit var adapter: TrackAdapter

    /**
     * Registered as a field initializer, so registration happens while the activity is
     * constructed, before it starts.
     */
    @JvmField val resultLauncher: ActivityResultLauncher<Intent> = MediaPicker.registerForResult(this)

    /**
     * Falls back to an empty list when the extra is missing, which makes initData return early.
     */
    private val mediaList by lazy {
        intent.getParcelableArrayListExtra("mediaList") ?: arrayListOf<LocalMedia>()
    }

    /**
     * Stays null until the first play press that finds no paused or playing audition.
     */
    @JvmField var auditionPlayer: PcmPlayer? = null

    override fun initViews() {
        messageView?.setOnClickListener(ClickHandler(24, this@AudioSplicerActivity))
        adapter = TrackAdapter(this, items)
        adapter.onEditDone = ConcatCancelTask(this)
        adapter.onPositionSelected = ProcessErrorDialog(this)
        adapter.onPlaybackCompleted = RefreshTrackAction(this)
        adapter.enabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val headerAdapter = HeaderFooterAdapter(adapter)
        val view = LayoutInflater.from(this)
            .inflate(R.layout.layout_list_footer, binding.recyclerView, false)
        view.setOnClickListener(ViewClickDispatcher(19, this))
        headerAdapter.footers.add(view)
        binding.recyclerView.adapter = headerAdapter
        // Any drag reorders items, so the audition is reset; its track list was built from the old
        // order.
        val touchCallback = PcmDragCallback(items) {
            resetAudition()
        }
        ItemTouchHelper(touchCallback).attachToRecyclerView(binding.recyclerView)

        binding.ivAuditionPlay.setOnClickListener(this)
        binding.seekBarAuditionPlay.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags update the label, and the actual seek waits for
                // onStopTrackingTouch, so the player is not sought on every step.
                if (fromUser) {
                    // 更新当前播放时间
                    val player = auditionPlayer ?: return
                    // Progress is in whole seconds because max is totalLength / 1000, so
                    // multiplying by 1000 returns to milliseconds; for example, progress 75 shows
                    // 75000 ms.
                    binding.tvAuditionPlayTime.text = "%s/%s".format(
                        TimeFormatter.format((progress * 1000).toLong()),
                        TimeFormatter.format(player.totalLength)
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // 不需要处理
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                auditionPlayer?.seekTo((seekBar.progress * 1000).toLong(), null)
            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_audition_play -> {
                // Stops the adapter's per-item playback first, so only one player sounds at a
                // time.
                adapter.stop(null)
                // The cases are checked in order: playing pauses, paused resumes, and anything
                // else rebuilds the audition from the current list.
                if (auditionPlayer?.playing == true) {
                    stopAudition()
                } else if (auditionPlayer?.isPaused == true) {

                    auditionPlayer?.replay()
                    binding.ivAuditionPlay.setImageResource(R.drawable.ic_play_circle_filled)
                } else {
                    if (auditionPlayer == null) {
                        auditionPlayer = PcmPlayer()
                        auditionPlayer?.listener = PlayerCallback(this)
                    }
                    auditionPlayer?.currentTrack = CompletionCallback(this)
                    auditionPlayer?.clearTracks()
                    // Each item's startTime and cutMode are overwritten on the shared objects
                    // before the track is added, so the audition starts every track at zero using
                    // its selected range.
                    for (item in items) {
                        item.startTime = 0
                        item.cutMode = CutMode.SELECTED
                        auditionPlayer?.addTrack(item)
                    }
                    auditionPlayer?.seekTo(0, null)
                    auditionPlayer?.play(MixMode.CONTINUED)
                    binding.ivAuditionPlay.setImageResource(R.drawable.ic_play_circle_filled)

                    auditionPlayer?.run {
                        // Integer division drops the last partial second; for example, a
                        // totalLength of 125400 gives a max of 125.
                        binding.seekBarAuditionPlay.max = (totalLength / 1000).toInt()
                    }
                }
            }
        }
    }

    /**
     * Pauses instead of stopping, so the next click takes the isPaused branch and resumes from the
     * same spot.
     */
    fun stopAudition() {
        auditionPlayer?.pause(null)
        binding.ivAuditionPlay.setImageResource(R.drawable.ic_play_circle_outline)
    }

    /**
     * Besides stopping the player, zeroes the seek bar and shows 0/0, so the UI matches an
     * audition that has not started.
     */
    fun resetAudition() {
        auditionPlayer?.stop(null)
        binding.seekBarAuditionPlay.progress = 0
        binding.tvAuditionPlayTime.text = "%s/%s".format(TimeFormatter.format(0), TimeFormatter.format(0))
        binding.ivAuditionPlay.setImageResource(R.drawable.ic_play_circle_outline)
    }

    override fun initData() {
        if (mediaList.isEmpty()) return

        // 先解析转换成pcm, 按顺序解析转换pcm
        showProgressDialog(true, MediaProcessCallback(this))

        // Keys are input indices, and decodes can finish in any order. The map iterates in
        // completion order, so the final loop looks up keys 0 until size instead; completions in
        // the order 2, 0, 1 are still added as 0, 1, 2.
        val map = LinkedHashMap<Int, AudioTrack2?>()
        for ((index, localMedia) in mediaList.withIndex()) {
            // Each input index gets its own cache file, so parallel decodes write to separate
            // targets.
            val target = StorageUtils.getCacheFilePath(this, index, "pcm")
            AudioConverter.decodeToPcm(
                this, localMedia.uri, target,
                onComplete = { result ->
                    if (result) {
                        // Holding the lock means the completion check and the append into items
                        // cannot interleave with another callback or with onDestroy's cleanup.
                        synchronized(items) {
                            val track = AudioTrack2(target)
                            track.sourcePath = localMedia.path
                            // A track finished after destruction is released and its file deleted
                            // here, because it never reaches items and so onDestroy would not
                            // clean it up.
                            if (isDestroyed) {
                                track.release()
                                FileUtils.deleteFile(track.path)
                                return@synchronized
                            }
                            map[index] = track

                            if (map.size == mediaList.size) {
                                for (i in 0 until map.size) {
                                    // Null entries from failed decodes are skipped, so the list
                                    // holds only the successful tracks.
                                    map[i]?.run { items.add(this) }
                                }
                                adapter.setData(items)
                                showProgressDialog(false, null)
                            }
                        }
                    }
                    setProgress2(map.size * 100 / mediaList.size)
                },
                onError = { e ->
                    ToastHelper.show(getString(R.string.arg_res_0x7f1300fc))
                    // A failed last file still completes the set, so the list shows and the dialog closes.
                    synchronized(items) {
                        // A failed input still takes its slot, so the completion check counts it
                        // toward mediaList.size.
                        map.put(index, null)
                        if (map.size == mediaList.size) {
                            for (i in 0 until map.size) map[i]?.run { items.add(this) }
                            adapter.setData(items)
                            showProgressDialog(false, null)
                        }
                    }
                    val analytics = JSONObject()
                    try {
                        // Each put is wrapped on its own, so a failure on one key still lets the
                        // others be recorded.
                        analytics.put("moduleName", "音频拼接")
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    }
                    try {
                        analytics.put("file", localMedia.path)
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    }
                    try {
                        analytics.put("msg", e + "")
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    }
                    Analytics.listeners?.forEach { it.onEvent("get_pcm_fail", analytics) }
                })
        }
    }
    
    /**
     * Runs the same per-index decode as initData for newly picked media, handing the collection
     * work to the named callbacks. It resets the audition first because the track list is about to
     * change.
     */
    class MediaListCallback(private val activity: AudioSplicerActivity) : Function1<List<LocalMedia>, Unit> {
        override fun invoke(mediaItems: List<LocalMedia>) = with(activity) {
            resetAudition()
            showProgressDialog(true, null)

            val map = LinkedHashMap<Int, AudioTrack2?>()
            for ((index, localMedia) in mediaItems.withIndex()) {
                val target = StorageUtils.getCacheFilePath(activity, index, "pcm")
                AudioConverter.decodeToPcm(
                    activity, localMedia.uri, target,
                    onComplete = ConcatSegmentCallback(target, localMedia, map, index, mediaItems, activity),
                    onError = ConcatFailureHandler(activity, map, index, localMedia, mediaItems)
                )
            }
        }
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.arg_res_0x7f130061))
        setMessage(getString(R.string.arg_res_0x7f1301cf))

        // Stops both players before deciding; with tracks present a confirmation dialog is shown,
        // and with none the activity finishes right away.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                adapter.stopPlayback()
                stopAudition()
                if (items.size > 0) {
                    val dialog = MessageDialog(getString(R.string.arg_res_0x7f1300e5))
                    dialog.resultListener = DispatchingCallback(25, this@AudioSplicerActivity)
                    dialog.show(supportFragmentManager)
                } else {
                    finish()
                }
            }

        })

    }

    override val rootView: View
        get() = binding.layoutBottom


    override fun onDestroy() {
        super.onDestroy()

        // Both players are reset before their tracks are released below.
        adapter.player?.reset()
        auditionPlayer?.reset()

        // Releasing and deleting run off the main thread, under the items lock, so they are
        // serialized with any decode callbacks still in flight.
        thread {
            synchronized(items) {
                for (item in items) {
                    item.release()
                    FileUtils.deleteFile(item.path)
                }
                items.clear()
            }
        }
    }
}
