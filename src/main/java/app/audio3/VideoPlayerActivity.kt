/*
 * Shows a media file given by a "path" extra or by the first EXTRA_STREAM URI. It displays the
 * path, size and duration, plays the file in the styled player view, and offers rename, delete and
 * share from the bottom bar. filePath is the current file that every action works on. outputFile
 * holds a pending target path that onSaveConfirmed and saveFile consume. When plain file
 * operations fail, removal and saving fall back to MediaStore calls, which can launch IntentSender
 * requests through the two registered launchers. Back pauses playback and hands closing to the
 * module exit helper.
 */
package app.audio3

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.audio.callback.FilePickResultCallback
import app.audio.callback.ProcessResultCallback
import app.audio.callback.ThemeDialogSetupCallback
import app.audio.util.FileUtils
import app.audio.util.MediaStoreUtils
import app.audio.util.MediaUtils2
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper
import app.base.BindingActivity
import app.editor.CallbackDialog
import app.editor.EditNameDialog
import app.editor.MessageDialog
import app.picker2.ExitPrompt as ModuleExitHelper
import app.player.ExoPlaybackController
import app.player.PlayState
import app.player.PlaybackListener
import app.uri.UriUtils
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityVideoPlayerBinding
import java.io.File

@Route(path = "/video/player")
class VideoPlayerActivity : BindingActivity<ActivityVideoPlayerBinding>(), View.OnClickListener {

    /**
     * Pending target path; null means nothing to save. saveFile sets it back to null after making
     * it the current file.
     */
    @JvmField var outputFile: String? = null
    /**
     * Current file shown and played; onClick ignores every button while it is null.
     */
    var filePath: String? = null
    var player: ExoPlaybackController? = null

    private val streamUri: Uri? by lazy {
        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
            ?.get(0)
    }

    /**
     * Defaults to true; false hides the bottom bar with its rename, delete and share actions.
     */
    private val showInfo: Boolean by lazy {
        intent.getBooleanExtra("isInfoVisible", true)
    }

    private val mModuleName: String by lazy {
        intent.getStringExtra("moduleName") ?: ""
    }

    override fun initViews() {
        binding.layoutName.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
        if (!showInfo) {
            binding.layoutBottom.visibility = View.GONE
        }
    }

    /**
     * Tries three steps in turn. If the file is already gone it just rescans and closes. If a
     * direct delete works it does the same. Otherwise it asks MediaStore to delete through
     * pickFileLauncher, and the screen stays open when that call returns false.
     */
    fun removeTempFile() {
        filePath?.let { filePath ->
            if (!File(filePath).exists()) {
                MediaUtils2.scanMediaFile(this, filePath)
                finish()
                return
            }

            if (FileUtils.deleteFile(filePath)) {
                MediaUtils2.scanMediaFile(this, filePath)
                finish()
                return
            }


            val deleteMedia = MediaStoreUtils.deleteMedia(
                this,
                MediaStoreUtils.queryMediaUri(this, filePath),
                pickFileLauncher
            )
            if (deleteMedia) {
                MediaUtils2.scanMediaFile(this, filePath)
                finish()
            }
        }
    }

    override fun finishScreen() {
        // Routes through the back dispatcher, so the pause and exit-helper logic in onCreate also
        // applies here.
        onBackPressed()
    }

    /**
     * A three-way flag. With null, the current file is copied to outputFile (refused if that
     * exists, with a MediaStore copy as fallback) and then saveFile adopts the copy. With false,
     * the target file is deleted. With true, saveFile runs directly.
     */
    fun onSaveConfirmed(isSaveWithoutConversion: Boolean?) {
        outputFile?.run {
            val outputFile = File(this)
            when (isSaveWithoutConversion) {
                null -> {
                    if (outputFile.exists()) {
                        ToastHelper.show(getString(R.string.file_exists))
                        return
                    }
                    // Callers reach this only after onClick checked filePath, so the non-null
                    // assertion relies on that.
                    val sourcePath = filePath!!
                    //拷贝文件
                    if (!FileUtils.copyFile(sourcePath, this)) {
                        val queryMediaUri = MediaStoreUtils.queryMediaUri(this@VideoPlayerActivity, sourcePath)
                        val copyToMediaStore = MediaStoreUtils.copyToMediaStore(this@VideoPlayerActivity, queryMediaUri, this)
                        // Both copy routes failed, so a permission-advice dialog (mode 1) appears
                        // and saveFile is skipped, leaving filePath unchanged.
                        if (copyToMediaStore == null) {
                            CallbackDialog().apply {
                                layoutId = R.layout.dialog_permission_advice
                                listener = ThemeDialogSetupCallback(this@VideoPlayerActivity, 1)
                                margin = 30
                            }.show(supportFragmentManager)
                            return
                        }
                    }
                    saveFile()
                }

                false -> {
                    FileUtils.deleteFile(this)
                    return
                }

                else -> {
                    saveFile() // 保存文件
                }
            }
        }
    }

    /**
     * Used by updateMediaPath when a MediaStore change needs system consent; registered as a
     * property so registration happens during construction, before the activity starts.
     */
    private val saveFileLauncher =
        registerForActivityResult(StartIntentSenderForResult(), FilePickResultCallback(this) as ActivityResultCallback<ActivityResult>)

    /**
     * If the old file cannot be deleted, its MediaStore entry is moved to outputFile instead; if
     * that also fails, the method stops and keeps both paths.
     */
    fun saveFile() {
        if (!FileUtils.deleteFile(filePath)) {
            if (!MediaStoreUtils.updateMediaPath(
                    this,
                    MediaStoreUtils.queryMediaUri(this, filePath!!),
                    outputFile,
                    saveFileLauncher
                )
            ) return
        }
        // The old path is scanned before filePath is reassigned; then the new path is scanned. For
        // example, "/storage/emulated/0/Movies/a.mp4" is shown as "Movies/a.mp4".
        MediaUtils2.scanMediaFile(this, filePath!!)
        binding.tvFile.text = outputFile?.replace("/storage/emulated/0/", "")
        filePath = outputFile
        MediaUtils2.scanMediaFile(this, filePath!!)
        outputFile = null
    }

    override fun onClick(view: View?) {
        if (filePath == null) return
        when (view?.id) {
            R.id.layout_name -> {
                player?.pause()
                filePath?.run {
                    // On Android 11 and later, renaming first needs a MediaStore URI for the file;
                    // without one a permission-advice dialog (mode 0) appears and the rename
                    // dialog never opens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (MediaStoreUtils.insertMediaUri(this@VideoPlayerActivity, this) == null){
                            CallbackDialog().apply {
                                layoutId = R.layout.dialog_permission_advice
                                listener = ThemeDialogSetupCallback(this@VideoPlayerActivity, 0)
                                margin = 30
                            }.show(supportFragmentManager)
                            return
                        }
                    }
                    EditNameDialog(this, isRename = true).apply {
                        resultListener = FilePickResultCallback( this@VideoPlayerActivity)
                    }.show(supportFragmentManager)
                }
            }

            R.id.tv_delete -> {
                if (filePath == null) return
                player?.pause()
                MessageDialog(getString(R.string.delete_message_video))
                    .apply {
                        // Deletion is not done here; it depends on the answer the dialog passes to
                        // ProcessResultCallback.
                        resultListener = ProcessResultCallback(this@VideoPlayerActivity)
                    }
                    .show(supportFragmentManager)
            }

            R.id.tv_share -> {
                filePath?.run {
                    player?.pause()
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        //文件的uri
                        putExtra(Intent.EXTRA_STREAM, MediaUtils2.getUriForPath(this@VideoPlayerActivity, this@run))
                        // The generic type lets any receiving app appear in the chooser, whatever
                        // the file's real type.
                        type = "*/*"
                    }
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.video_player))
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                player?.pause()
                // finish is passed as a lambda, so the helper decides whether and when the screen
                // closes.
                ModuleExitHelper.onExit(this@VideoPlayerActivity, mModuleName) {
                    finish()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    override val rootView: View get() = binding.layoutBottom

    /**
     * Used by removeTempFile for MediaStore deletion consent; its result goes to
     * ProcessResultCallback.
     */
    private val pickFileLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(StartIntentSenderForResult(), ProcessResultCallback(this) as ActivityResultCallback<ActivityResult>)

    override fun initData() {
        // The "path" extra is read first, and a stream URI, if present, replaces it; with neither,
        // nothing is shown or played.
        filePath = intent.getStringExtra("path")
        streamUri?.let { uri ->
            filePath = UriUtils.getPath(this, uri)
        }
        val path = filePath ?: return

        MediaUtils2.scanMediaFile(this, path)

        val file = File(path)
        binding.tvFile.text = file.absolutePath.replace("/storage/emulated/0/", "")
        binding.tvSize.text = FileUtils.formatSize(file.length())

        // Any failure, including a missing duration key caught through the non-null assertion,
        // gives -1; the retriever is released in both cases.
        val duration = try {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            } finally {
                retriever.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            -1L
        }
        binding.tvDuration.text = TimeFormatter.formatDuration(duration)

        player = ExoPlaybackController(this, binding.styledPlayerView).apply {
            // Only errors get a reaction, by showing the tip view; the other callbacks do nothing.
            listener = object : PlaybackListener {
                override fun onError() {
                    binding.tvTip.visibility = View.VISIBLE
                }

                override fun onStateChanged(playState: PlayState) {

                }

                override fun onDurationChanged(duration: Long) {

                }

                override fun onVideoSizeChanged() {

                }
            }
        }

        // A shared URI is given to the player directly, and the resolved path is used only when
        // there is no stream URI.
        streamUri?.run { player?.setSource(this) } ?: player?.setUrl(path)

        player?.run {
            prepare()
            play()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
