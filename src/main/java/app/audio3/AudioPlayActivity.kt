/*
 * Plays one audio file, given by a "path" extra or by the first shared stream URI, in a looping
 * MediaPlayerController, and lets the user rename, delete, share it or save it as a ringtone,
 * notification or alarm sound. initData resolves the path, records it through RecentPlays and
 * starts playback. Both the player's progress listener and the seek bar feed updateProgressViews,
 * which maps time onto a 0 to 100 progress scale. Renaming moves through pendingPath: the dialog
 * sets it, handlePathResult tries a rename or a MediaStore copy, and applyPendingPath swaps in the
 * new path. Results of the two IntentSender launchers re-enter handlePathResult or checkAndFinish.
 */
package app.audio3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioPlayBinding
import com.obvivio.bravevel.model.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.editor.CallbackDialog
import app.editor.EditNameDialog
import app.editor.AudioTask
import app.editor.MessageDialog
import app.editor.MultiSelectDialog
import app.base.BindingActivity
import app.picker2.ExitPrompt
import app.audio.listener.ProgressListener
import app.audio.callback.AudioDialogSetupCallback
import app.audio.callback.DialogSetupCallback
import app.player.MediaPlayerController
import app.player.PlaybackListener
import app.player.PlayState
import app.audio.util.FileUtils
import app.audio.util.MediaStoreUtils
import app.audio.util.MediaUtils2 as RecentPlays
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper
import app.uri.UriUtils
import java.io.File

@Route(path = "/audio/play")
class AudioPlayActivity : BindingActivity<ActivityAudioPlayBinding>(), View.OnClickListener {

    /**
     * Only the first URI of the EXTRA_STREAM list is used; the value is null when the extra is
     * absent.
     */
    private val sharedUri: Uri? by lazy {
        val list: ArrayList<Uri>? = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM)
        list?.get(0)
    }

    /**
     * Falls back to an empty string when the extra is missing; it is passed to ExitPrompt on back
     * press.
     */
    private val moduleName: String by lazy { intent.getStringExtra("moduleName") ?: "" }

    private var player: MediaPlayerController? = null
    private var filePath: String? = null
    /**
     * Target path chosen in the rename dialog; it stays set until applyPendingPath succeeds, so a
     * later launcher result can still use it.
     */
    private var pendingPath: String? = null

    /**
     * Receives the IntentSender result started by updateMediaPath: RESULT_OK maps to true, and
     * anything else maps to false, which deletes the new path.
     */
    private val saveFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            handlePathResult(result.resultCode == Activity.RESULT_OK)
        }

    /**
     * After the delete request returns, checkAndFinish runs again; it finishes at once if the file
     * is now gone, or otherwise retries the delete.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            checkAndFinish()
        }

    override fun initViews() {
        binding.layoutPlay.setOnClickListener(this)
        binding.layoutName.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
        binding.tvRingtone.setOnClickListener(this)

        binding.seekBarPlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, isTouch: Boolean) {
                if (isTouch) {
                    val pl = player ?: return
                    // For example, with i = 50 and a duration of 180000 ms, the labels show 90000
                    // ms.
                    if (pl.duration > 0) {
                        // Only preview the position while dragging; seeking happens on release
                        updateProgressViews(this@AudioPlayActivity, (i / 100.0f * pl.duration).toLong(), pl.duration)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val pl = player ?: return
                if (pl.duration > 0) {
                    // The seek target is computed from the release position; progress 25 of a
                    // 200000 ms track seeks to 50000 ms.
                    pl.seekTo((seekBar.progress / 100.0f * pl.duration).toLong())
                }
            }
        })
    }

    override fun initData() {
        filePath = intent.getStringExtra("path")

        val uri = sharedUri
        if (uri != null) {
            // A shared URI takes priority over the "path" extra.
            filePath = UriUtils.getPath(this, uri)
        }

        val path = filePath
        // With no usable path no player is created, so every player?.… call later does nothing.
        if (path.isNullOrEmpty()) return

        RecentPlays.appendUrl(this, path)

        val f = File(path)
        // The path is shown relative to primary external storage by removing that prefix.
        binding.tvFile.text = f.absolutePath.replace("/storage/emulated/0/", "")
        binding.tvSize.text = FileUtils.formatSize(f.length())

        val pl = MediaPlayerController(this)
        player = pl
        pl.progressListener = ProgressListener { time, duration ->
            updateProgressViews(this@AudioPlayActivity, time, duration)
        }
        pl.listener = object : PlaybackListener {
            override fun onStateChanged(state: PlayState) {}
            override fun onError() {
                player?.stop()
                binding.layoutPlay.stopAnimation()
            }

            override fun onVideoSizeChanged() {}
            override fun onDurationChanged(duration: Long) {}
        }

        // Shared content is played from its URI; the resolved path is then used only for display
        // and bookkeeping.
        if (sharedUri != null) {
            pl.setSource(sharedUri!!)
        } else {
            pl.setUrl(path)
        }
        pl.setLooping(true)
        pl.prepare()
        // The rotation animation is started here so it matches the player being marked as started.
        pl.started = true
        binding.layoutPlay.startRotation()
    }

    override fun finishScreen() {
        // Routes into the back-press callback registered in onCreate, so closing the screen always
        // goes through ExitPrompt.
        onBackPressed()
    }

    /**
     * Deletes the current file and closes the screen. A direct delete is tried first, then a
     * MediaStore delete that may launch storagePermissionLauncher. When neither returns true, the
     * screen stays open until that launcher's callback calls this again. A file that no longer
     * exists is recorded and the screen finishes without any delete.
     */
    fun checkAndFinish() {
        val path = filePath ?: return
        val f = File(path)
        if (!f.exists()) {
            RecentPlays.appendUrl(this, path)
            finish()
            return
        }
        if (FileUtils.deleteFile(path) ||
            MediaStoreUtils.deleteMedia(
                this,
                MediaStoreUtils.queryMediaUri(this, path),
                storagePermissionLauncher
            )
        ) {
            RecentPlays.appendUrl(this, path)
            finish()
        }
    }

    fun pausePlayback() {
        player?.pause()
        binding.layoutPlay.pauseRotation()
    }

    /**
     * The three values of granted mean different things: null is a new request from the rename
     * dialog, while true and false come from saveFileLauncher.
     */
    fun handlePathResult(granted: Boolean?) {
        val newPath = pendingPath ?: return
        when (granted) {
            false -> {
                FileUtils.deleteFile(newPath)
            }

            true -> {
                applyPendingPath()
            }

            else -> {
                // An existing file at the target is never overwritten; pendingPath stays set.
                if (File(newPath).exists()) {
                    ToastHelper.show(getString(R.string.str_name_exist))
                    return
                }
                // A direct rename is tried first. If it fails, the file is copied into MediaStore
                // at the new path. If the copy returns null, a permission dialog is shown and the
                // path is not swapped.
                if (!FileUtils.renameFile(filePath!!, pendingPath!!)) {
                    val uri = MediaStoreUtils.queryMediaUri(this, filePath!!)
                    if (MediaStoreUtils.copyToMediaStore(
                            this,
                            uri,
                            pendingPath!!
                        ) == null
                    ) {
                        CallbackDialog().apply {
                            layoutId = R.layout.dialog_permission
                            listener = DialogSetupCallback(0, this@AudioPlayActivity)
                            margin = 30
                        }.show(supportFragmentManager)
                        return
                    }
                }
                applyPendingPath()
            }
        }
    }

    /**
     * The old entry is removed either by deleting the file or by moving its MediaStore entry to
     * pendingPath, which may launch saveFileLauncher. Only on success are both the old and new
     * paths recorded, the label updated and pendingPath cleared.
     */
    fun applyPendingPath() {
        if (FileUtils.deleteFile(filePath) || MediaStoreUtils.updateMediaPath(
                this,
                MediaStoreUtils.queryMediaUri(this, filePath!!),
                pendingPath,
                saveFileLauncher
            )
        ) {
            RecentPlays.appendUrl(this, filePath!!)
            binding.tvFile.text = pendingPath?.replace("/storage/emulated/0/", "")
            filePath = pendingPath
            RecentPlays.appendUrl(this, filePath!!)
            pendingPath = null
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.layout_play -> {
                if (player?.isPlaying == true) {
                    pausePlayback()
                } else {
                    player?.play()
                    binding.layoutPlay.startRotation()
                }
            }

            R.id.tv_share -> {
                val s = filePath
                if (s != null) {
                    pausePlayback()
                    val share = Intent(Intent.ACTION_SEND)
                    share.putExtra(Intent.EXTRA_STREAM, RecentPlays.getUriForPath(this, s))
                    share.type = "*/*"
                    startActivity(Intent.createChooser(share, getString(R.string.str_send)))
                }
            }

            R.id.layout_name -> {
                val s = filePath
                if (s != null) {
                    pausePlayback()
                    // On Android 11 and above, a null result from insertMediaUri shows the
                    // permission dialog instead of the rename dialog.
                    val usesMediaStore =
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                                MediaStoreUtils.insertMediaUri(this, s) == null
                    if (usesMediaStore) {
                        CallbackDialog().apply {
                            layoutId = R.layout.dialog_permission
                            listener = AudioDialogSetupCallback(this@AudioPlayActivity)
                            margin = 30
                        }.show(supportFragmentManager)
                        return
                    }
                    EditNameDialog(
                        s,
                        isRename = true
                    ).apply {
                        // The dialog result is cast to String and starts the rename with a null
                        // grant.
                        resultListener = AudioTask.ResultListener { path ->
                            pendingPath = path as String
                            handlePathResult(null)
                        }
                    }.show(supportFragmentManager)
                }
            }

            R.id.tv_delete -> {
                if (filePath != null) {
                    pausePlayback()
                    MessageDialog(getString(R.string.str_del_confirm)).apply {
                        // The delete runs only after the user confirms.
                        resultListener = AudioTask.ResultListener { checkAndFinish() }
                    }.show(supportFragmentManager)
                }
            }

            R.id.tv_ringtone -> {
                val s = filePath
                if (s != null) {
                    pausePlayback()
                    // Each chosen item's extra value (1, 2 or 4) is passed to
                    // RingtoneHelper.saveRingtone. All saves run on the IO dispatcher, and the
                    // toast shows on the main thread after all of them finish.
                    val saveRingtone = {
                        val items: MutableList<Item> = ArrayList()
                        items.add(Item(getString(R.string.ringtone), 1))
                        items.add(Item(getString(R.string.str_notification), 2))
                        items.add(Item(getString(R.string.str_alarm), 4))
                        MultiSelectDialog(items).apply {
                            onConfirm = { selected ->
                                this@AudioPlayActivity.lifecycleScope.launch {
                                    withContext(Dispatchers.IO) {
                                        selected.forEach { item ->
                                            RingtoneHelper.saveRingtone(this@AudioPlayActivity, s, item.extra)
                                        }
                                    }
                                    ToastHelper.show(getString(R.string.ringtone_success))
                                }
                            }
                        }.show(supportFragmentManager)
                    }
                    // Without write-settings consent on Android 6 and above, the user is sent to
                    // the system settings screen and no dialog appears, so the button must be
                    // tapped again after granting it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            val permIntent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                            permIntent.data = Uri.parse("package:$packageName")
                            permIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(permIntent)
                        }
                    } else {
                        saveRingtone()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.menu_play))
        // Back presses are intercepted: playback pauses and ExitPrompt decides what happens next,
        // using RatePromptTask.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                player?.pause()
                ExitPrompt.onExit(moduleName, RatePromptTask(this@AudioPlayActivity))
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player so its resources are not kept after the activity is gone.
        player?.release()
        binding.layoutPlay.stopAnimation()
    }

    companion object {
        const val INITIAL_STATE = 0

        fun updateProgressViews(activity: AudioPlayActivity, time: Long, duration: Long) {
            // A zero duration gives progress 0 instead of a division by zero; 45000 ms of 180000
            // ms gives 0.25, which becomes 25.
            val progress = if (duration == 0L) 0.0f else time.toFloat() / duration
            activity.binding.seekBarPlay.progress = (100.0f * progress).toInt()
            activity.binding.tvPlayTime.text = TimeFormatter.format(time)
            activity.binding.tvPlayDuration.text = TimeFormatter.format(duration)
        }
    }
}
