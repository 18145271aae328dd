/*
 * Lets the user combine several picked audio files into one audition and reorder, trim and play
 * them. On start, each file from the intent's media list is decoded into a cache PCM file in the
 * background. Results are gathered in an index-keyed map, and the tracks are handed to the adapter
 * only once every index has reported. The selectedItems list is shared by the track adapter, the
 * drag callback and the audition player, so its order is the mix order. Back press stops playback
 * and asks for confirmation while any tracks are loaded. onDestroy resets both players and frees
 * the tracks off the main thread.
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
import app.audio.callback.AuditionProgressListener
import app.audio.callback.DialogDismissHandler
import app.audio.callback.MergeResultHandler
import app.audio.callback.MixFailureReporter
import app.audio.callback.PlayCompleteListener
import app.audio.callback.ResetAction
import app.audio.callback.ShowProgressDialogHandler
import app.audio.util.AudioConverter
import app.audio.list.HeaderFooterAdapter
import app.audio.list.TrackAdapter
import com.garrenia.audio.pcm.AudioTrack2
import app.audio.pcm.MixMode
import app.audio.player.CutMode
import app.audio.player.PcmPlayer
import app.audio.util.StorageUtils
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper
import app.audio3.BackHandler
import app.base.BindingActivity
import app.editor.ClickHandler
import app.editor.MessageDialog
import app.picker.MediaHelper
import app.picker.MenuActionListener
import app.picker.ui.RadioGroupListener
import app.picker2.MediaPicker
import app.ui.reorder.PcmDragCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioMixBinding
import com.garrenia.picker.model.LocalMedia
import org.json.JSONException
import threads.TaskThread

@Route(path = "/audio/mix")
class AudioMixActivity : BindingActivity<ActivityAudioMixBinding>(), View.OnClickListener {
    /**
     * Reads the intent extra once, on first access; a missing extra gives an empty list, which
     * makes initData return without showing a dialog.
     */
    private val mediaListLazy = lazy {
        intent.getParcelableArrayListExtra<LocalMedia>("mediaList")
            ?: arrayListOf()
    }
    val mediaList: List<LocalMedia> by mediaListLazy

    /**
     * Holds the decoded tracks in display and mix order; the adapter and drag callback get this
     * same instance, so changes made through either are seen here.
     */
    @JvmField val selectedItems = ArrayList<AudioTrack2>()
    /**
     * Created lazily on the first audition play and kept across plays so a paused mix can resume.
     */
    @JvmField var auditionPlayer: PcmPlayer? = null

    @JvmField var mixMode = MixMode.MIX_LONGEST

    @JvmField val resultLauncher: ActivityResultLauncher<Intent> = MediaPicker.registerForResult(this)
    lateinit var recyclerAdapter: TrackAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.audio_mix))

        setMessage(getString(R.string.complete))
        // Playback is stopped before deciding so no sound continues behind the confirmation dialog
        // or after finishing.
        BackHandler.register(this,object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                recyclerAdapter.stopPlayback()
                stopAudition()
                if (selectedItems.isNotEmpty()) {
                    MessageDialog(getString(R.string.dialog_gve_up_title))
                        .apply { resultListener = DialogDismissHandler(this@AudioMixActivity) }
                        .show(supportFragmentManager)
                } else {
                    finish()
                }
            }
        })
    }
    override fun onDestroy() {
        super.onDestroy()
        recyclerAdapter.player?.reset()

        auditionPlayer?.reset()

        // Tracks are released on a worker thread, and the list is cleared only after each has been
        // released.
        TaskThread {
            selectedItems.forEach {
                it.release()
            }

            selectedItems.clear()
        }.start()
    }

    override val rootView: View get() = binding.layoutBottom

    override fun initViews() {
        messageView?.setOnClickListener(MenuActionListener(16, this))

        recyclerAdapter = TrackAdapter(this, selectedItems)
        recyclerAdapter.onEditDone = ResetAction(this)
        recyclerAdapter.onPositionSelected = ShowProgressDialogHandler(this)
        recyclerAdapter.onPlaybackCompleted = ResetAction(this)
        // Starts disabled; nothing here enables it, so that is left to the adapter's other users.
        recyclerAdapter.enabled = false

        val context = binding.recyclerView.context
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val wrapperAdapter = HeaderFooterAdapter(recyclerAdapter)
        val footerView =
            LayoutInflater.from(this).inflate(R.layout.layout_add_footer, binding.recyclerView, false)
        footerView.setOnClickListener(ClickHandler(23, this))
        wrapperAdapter.footers.add(footerView)
        binding.recyclerView.adapter = wrapperAdapter

        //拖拽排序
        val dragCallback = PcmDragCallback(selectedItems) { resetAuditionUi() }
        ItemTouchHelper(dragCallback).attachToRecyclerView(binding.recyclerView)

        //试听播放
        binding.ivAuditionPlay.setOnClickListener(this)
        binding.seekBarAuditionPlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags update the time label, and the seek itself waits for
                // onStopTrackingTouch, so one drag causes one seek.
                if (fromUser) {
                    auditionPlayer?.run {
                        binding.tvAuditionPlayTime.text = String.format(
                            "%s/%s",
                            TimeFormatter.format(progress * 1000L),
                            TimeFormatter.format(totalLength)
                        )
                    }

                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The bar counts units 1000 times coarser than player positions: a progress of 40
                // seeks to 40000.
                auditionPlayer?.seekTo((seekBar.progress * 1000).toLong(), null)
            }
        })

        //时长选项
        binding.rgSaveDuration.setOnCheckedChangeListener(RadioGroupListener(this))
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_audition_play) {
            // Single-track playback in the adapter is stopped first so it never overlaps the mix.
            recyclerAdapter.stop(null)
            // Three cases: playing pauses, paused resumes in place, anything else rebuilds the
            // track list and starts from zero.
            if (auditionPlayer?.playing == true) {
                stopAudition()
            } else {
                if (auditionPlayer?.isPaused == true) {
                    auditionPlayer?.replay()
                    binding.ivAuditionPlay.setImageResource(R.mipmap.icon_pause)
                } else {
                    if (auditionPlayer == null) {
                        auditionPlayer = PcmPlayer()
                        auditionPlayer!!.listener = PlayCompleteListener(this)
                    }

                    auditionPlayer?.currentTrack = AuditionProgressListener(this)

                    // Clearing first keeps repeated rebuilds from adding the same tracks twice.
                    auditionPlayer?.clearTracks()
                    for (item in selectedItems) {
                        // Every track is reset to start at 0 in SELECTED cut mode before it joins
                        // the mix.
                        item.start = 0
                        item.mode = CutMode.SELECTED
                        auditionPlayer?.addTrack(item)
                    }
                    auditionPlayer?.seekTo(0, null)
                    auditionPlayer?.play(mixMode)
                    binding.ivAuditionPlay.setImageResource(R.mipmap.icon_pause)

                    auditionPlayer?.let{
                        // Example: a totalLength of 95500 gives a max of 95, matching the scale
                        // used when seeking.
                        binding.seekBarAuditionPlay.max = (it.totalLength / 1000).toInt()
                    }
                }
            }
        }
    }

    fun stopAudition() {
        // Pauses rather than stops, so the next click takes the isPaused branch and resumes.
        auditionPlayer?.pause(null)

        binding.ivAuditionPlay.setImageResource(R.mipmap.icon_play)
    }
    fun resetAuditionUi() {
        // Stops rather than pauses, so the next play click rebuilds the track list from the
        // current order.
        auditionPlayer?.stop(null)

        binding.seekBarAuditionPlay.progress = 0
        binding.tvAuditionPlayTime.text = String.format("%s/%s", TimeFormatter.format(0L), TimeFormatter.format(0L))
        binding.ivAuditionPlay.setImageResource(R.mipmap.icon_play)
    }

    //将所选音频逐个转换为缓存目录中的pcm文件
    override fun initData() {
        if (mediaList.isEmpty()) {
            return
        }
        showProgressDialog(true, DialogDismissHandler(this))

        // Keyed by file index, because decode callbacks may arrive in any order.
        val tempFiles = LinkedHashMap<Int, AudioTrack2?>()

        for ((index, media) in mediaList.withIndex()) {
            val fileName = StorageUtils.getCacheFilePath(this, index, "pcm")
            AudioConverter.decodeToPcm(this, media.uri, fileName,
                onComplete = { success: Boolean ->
                    if (success) {
                        val item = AudioTrack2(fileName)
                        item.filePath = media.fileName //这里传递名称而不是路径
                        tempFiles[index] = item
                        // Completion is counted by map size; then indices are walked in order so
                        // tracks keep the picked order. Example: if files finish as 2, 0, 1, items
                        // are still added as 0, 1, 2.
                        if (tempFiles.size == mediaList.size) {
                            for (i in 0..<tempFiles.size) {
                                val audioItem = tempFiles[i]
                                if (audioItem != null) {
                                    selectedItems.add(audioItem)
                                }
                            }
                            recyclerAdapter.setData(selectedItems)
                            showProgressDialog(false, null)
                        }
                    }
                    setProgress2(tempFiles.size * 100 / mediaList.size)
                }, onError = { error ->
                    ToastHelper.show(getString(R.string.file_is_not_supported))
                    tempFiles.put(index, null)
                    // A failed last file still completes the set, so the list shows and the dialog closes.
                    if (tempFiles.size == mediaList.size) {
                        // Null entries are skipped, so only decoded tracks reach the list.
                        for (i in 0..<tempFiles.size) tempFiles[i]?.let { selectedItems.add(it) }
                        recyclerAdapter.setData(selectedItems)
                        showProgressDialog(false, null)
                    }
                    val argument = MediaHelper.createJsonObject(Analytics)
                    try {
                        argument.put("moduleName", "音频混合")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    try {
                        argument.put("file", media.fileName)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    try {
                        argument.put("msg", error + "")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (Analytics.listeners != null) {
                        for (listener in Analytics.listeners!!) {
                            listener.onEvent("get_pcm_fail", argument)
                        }
                    }
                })
        }
    }

    /**
     * Handles a newly picked list of media: stops any audition, then decodes each file into the
     * cache by index, with the results passed to the merge and failure handlers that share one
     * index-keyed map.
     */
    class MixListCallback(private val activity: AudioMixActivity) : (List<LocalMedia>) -> Unit {
        override fun invoke(mediaList: List<LocalMedia>) {
            activity.resetAuditionUi()
            // Unlike initData, the dialog is shown with no dismiss handler.
            activity.showProgressDialog(true, null)

            val tempFiles = LinkedHashMap<Int, AudioTrack2?>()

            for ((index, media) in mediaList.withIndex()) {
                val fileName = StorageUtils.getCacheFilePath(activity, index, "pcm")
                AudioConverter.decodeToPcm(activity, media.uri, fileName,
                    onComplete = MergeResultHandler(fileName, media, tempFiles, index, mediaList, activity),
                    onError = MixFailureReporter(activity, tempFiles, index, media, mediaList))
            }
        }
    }
}
