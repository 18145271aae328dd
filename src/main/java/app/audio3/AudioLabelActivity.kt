/*
 * Loads the tag fields and embedded cover of the first audio URI from the launching intent into
 * editable fields. The cover can then be replaced with an image from MediaPicker or cleared. The
 * message view stays disabled until every tag has been read and filled in. Pressing back shows a
 * confirmation dialog whose result goes to the DispatchingCallback. onDestroy cancels
 * AudioProcessor only when player is set.
 */
package app.audio3

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.input.DispatchingCallback as ActivityAction
import androidx.lifecycle.lifecycleScope
import app.audio.util.BitmapLoader
import app.audio.util.FileUtils
import app.audio4.AudioProcessor
import app.base.BindingActivity
import app.editor.MessageDialog
import app.editor.ViewClickDispatcher
import app.picker2.MediaPicker
import app.uri.UriUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioLabelBinding
import com.obvivio.bravevel.model.TypeMedia
import kotlinx.coroutines.launch

/**
 * Screen for editing an audio file's title, artist, composer, album, year, genre, track and cover
 * image.
 */
@Route(path = "/audio/label")
class AudioLabelActivity : BindingActivity<ActivityAudioLabelBinding>(), View.OnClickListener {
    
    /**
     * Path of the cover image chosen in the picker. It is null when none was chosen or the cover
     * was deleted, and an embedded cover shown at load does not set it.
     */
    @JvmField var coverPath: String? = null
    /**
     * Read only in onDestroy, where a non-null value triggers AudioProcessor.cancel.
     */
    @JvmField var player: AudioProcessor? = null
    val audioUri: Uri? by lazy {
        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.get(0)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.audio_label))
        setMessage(getString(R.string.loading))
        // 拦截返回键，弹出退出确认对话框
        BackHandler.register(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val dialog = MessageDialog(getString(R.string.exit_current_page))
                dialog.resultListener = ActivityAction(17, this@AudioLabelActivity)
                dialog.show(supportFragmentManager)
            }
        })
    }
    
    override fun initViews() {
        setActionListener(ViewClickDispatcher(10, this))
        binding.ivCover.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
    }
    
    @SuppressLint("Range")
    override fun initData() {
        // Returns early without a URI. audioUri is a delegated property and cannot be smart-cast,
        // so it is read later with !!.
        audioUri ?: return
        val name = FileUtils.getFileName(UriUtils.getPath(this, audioUri))
        binding.tvName.text = name
        // The view is re-enabled only after every field is filled. If extraction throws,
        // runCatching swallows the exception and the view stays disabled.
        messageView?.isEnabled = false
        // lifecycleScope runs on the main dispatcher, so the views can be set directly inside the
        // block. The coroutine is cancelled when the lifecycle is destroyed.
        lifecycleScope.launch {
            runCatching {
                val retriever = MediaMetadataRetriever()
                try {
                retriever.setDataSource(this@AudioLabelActivity, audioUri!!)
                val title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                val artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
                val composer = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_COMPOSER)
                val album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)
                val year = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR)
                val genre = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE)
                val track = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER)
                
                // embeddedPicture is null when the file has no cover. Otherwise the bytes are
                // decoded at full size.
                val coverImage = retriever.embeddedPicture
                if (null != coverImage) {
                    binding.ivCover.setImageBitmap(
                        BitmapFactory.decodeByteArray(coverImage, 0, coverImage.size)
                    )
                }
                
                // A missing tag comes back as null, and setText(null) leaves the field empty.
                binding.etTitle.setText(title)
                binding.etArtist.setText(artist)
                binding.etComposer.setText(composer)
                binding.etAlbum.setText(album)
                binding.etYear.setText(year)
                binding.etGenre.setText(genre)
                binding.etTrack.setText(track)
                messageView?.isEnabled = true
                } finally {
                    // Releasing in finally frees the retriever whether or not extraction succeeds.
                    retriever.release()
                }
            }
        }
    }
    
    override fun onClick(v: View?) {
        when (v?.id) {
            // The picker callback uses only the first selected item's realPath, which is both
            // stored and loaded into the cover view.
            R.id.iv_cover -> {
                MediaPicker.start(this, TypeMedia.IMAGE) {
                    coverPath = it[0].realPath
                    BitmapLoader.load(this, binding.ivCover, it[0].realPath)
                }
            }
            R.id.iv_delete -> {
                // Clears both the stored path and the displayed image, including an embedded cover
                // shown at load.
                coverPath = null
                binding.ivCover.setImageDrawable(null)
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // AudioProcessor.cancel is a static call, made only when a player reference has been set.
        if (player != null) {
            AudioProcessor.cancel()
        }
    }

    companion object {
        const val UNUSED_FLAG = 0
    }
}
