/*
 * Builds a file-name dialog that either renames filePath in place or saves it as a new file. In
 * rename mode the file keeps its folder and extension, and the format row is hidden. Otherwise the
 * media type decides the target folder, whether audio format buttons are offered and the default
 * mimeType, and a short time suffix is added to the name. Both modes strip the extension for
 * display. They then pass the binding, the dialog and the shared folder holder to
 * RenameSaveClickListener.
 */
package app.editor

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import app.audio.util.FileUtils
import app.audio.util.MediaUtils
import app.audio.util.StorageUtils
import app.audio.util.dp2px
import app.audio4.FfmpegRunner
import app.picker.RenameSaveClickListener
import com.obvivio.bravevel.databinding.DialogEditNameBinding
import com.obvivio.bravevel.model.TypeAudioMime
import com.obvivio.bravevel.model.TypeVideoMime
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import com.obvivio.bravevel.R

class EditNameDialog(
    val filePath: String,
    var customName: String? = null,
    var showMimeType: Boolean = true,
    val isRename: Boolean = false
) : AudioTask() {

    /**
     * Starts as the path's extension. onBindView may overwrite it with mp3 for m4a files,
     * undetected files and audio files.
     */
    @JvmField var mimeType: String = FileUtils.getFileExtension(filePath)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        margin = 30
    }

    override fun onBindView(holder: DialogView, dialog: AudioTask) {
        val binding = DialogEditNameBinding.bind(holder.view)
        binding.tvCancel.setOnClickListener { dismiss() }
        val file = File(filePath)
        var name = file.name
        // This is a mutable holder rather than a plain String, so the slot handed to
        // RenameSaveClickListener carries the folder chosen below.
        val dirRef = Ref.ObjectRef<String>()
        dirRef.element = file.parentFile?.absolutePath ?: StorageUtils.getMusicDirectory()

        if (isRename) {
            binding.tvTitle.text = getString(R.string.rename)
            mimeType = FileUtils.getFileExtension(filePath)
            binding.layoutMimeType.visibility = View.GONE
        } else {
            // media type: 0 = not detected, 1 = video, 2 = audio, 3 = image
            val intRef = Ref.IntRef()
            intRef.element = MediaUtils.getMediaType(filePath)
            if (intRef.element == 0) {
                val ext = FileUtils.getFileExtension(filePath)

                // This falls back on the extension. The audio loop runs after the video loop, so
                // an extension found in both enums ends up as 2.
                for (type in TypeVideoMime.values()) {
                    if (type.name.equals(ext, ignoreCase = true)) {
                        intRef.element = 1
                        break
                    }
                }

                for (type in TypeAudioMime.values()) {
                    if (type.name.equals(ext, ignoreCase = true)) {
                        intRef.element = 2
                        break
                    }
                }
            }

            // m4a is checked against mimeType, not against the detected type, and it is always
            // treated as audio saved as mp3.
            if (mimeType.equals("m4a", ignoreCase = true)) {
                intRef.element = 2
                mimeType = "MP3".lowercase(Locale.ROOT)
            }

            val type = intRef.element
            // The format row stays only for audio (2) or for other values returned by MediaUtils,
            // and only when the caller left showMimeType true.
            if (type == 1 || type == 3 || type == 0) {
                showMimeType = false
            }

            if (type == 0) {
                mimeType = "MP3".lowercase(Locale.ROOT)
            }

            if (showMimeType) {
                if (intRef.element == 2) {
                    var index = 0

                    // Adds one radio button per audio format, with ids from 0 upwards in enum
                    // order; id 0 starts checked.
                    for (mime in TypeAudioMime.values()) {
                        val radioButton = RadioButton(requireContext())
                        val id = index++
                        radioButton.id = id
                        radioButton.isChecked = id == 0
                        radioButton.text = mime.name
                        radioButton.textSize = 12.0f
                        radioButton.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.selector_checked_5)
                        radioButton.setButtonDrawable(0)
                        radioButton.gravity = 17
                        val lp = RadioGroup.LayoutParams(
                            requireContext().dp2px(50.0f),
                            requireContext().dp2px(25.0f)
                        )
                        lp.marginStart = requireContext().dp2px(10.0f)
                        radioButton.layoutParams = lp
                        binding.rgMimeType.addView(radioButton)
                    }

                    mimeType = "MP3".lowercase(Locale.ROOT)
                }

                binding.rgMimeType.setOnCheckedChangeListener(
                    FileTypeCheckListener(
                        intRef,
                        this
                    )
                )
                binding.layoutMimeType.visibility = View.VISIBLE
            } else {
                binding.layoutMimeType.visibility = View.GONE
            }

            // This replaces the file's parent folder: video goes to the movies directory, images
            // to the pictures directory, and anything else to the music directory.
            val dirSuffix = when (intRef.element) {
                1 -> StorageUtils.getMoviesDirectory()
                3 -> StorageUtils.getPicturesDirectory()
                else -> StorageUtils.getMusicDirectory()
            }

            dirRef.element = dirSuffix
            val nameBuilder = StringBuilder(name)
            val dotIndex = name.lastIndexOf(".")
            // Names with no dot or a leading dot get no suffix. Example: song.mp3 at a time ending
            // in 56789 becomes song_56789.mp3. With customName "my mix" it becomes
            // song_my_mix_56789.mp3.
            if (dotIndex > 0) {
                val cn = customName
                if (cn == null || cn.isEmpty()) {
                    nameBuilder.insert(dotIndex, "_" + System.currentTimeMillis() % 100000)
                } else {
                    // customName itself keeps this underscored form afterwards.
                    customName = cn.replace(" ", "_")
                    nameBuilder.insert(
                        dotIndex,
                        "_" + customName + "_" + System.currentTimeMillis() % 100000
                    )
                }
                name = nameBuilder.toString()
            }
        }

        var displayName = name
        val dotIndexDisplay = name.lastIndexOf(".")
        // Example: song_56789.mp3 is shown as song_56789, so the text field holds the name without
        // its extension.
        if (dotIndexDisplay > 0) {
            displayName = name.substring(0, dotIndexDisplay)
        }

        val clean = FfmpegRunner.sanitizeFileName(displayName)
        binding.etFileName.setText(clean)
        // Every occurrence of the internal storage root is removed, so /storage/emulated/0/Music
        // shows as Music after the save_dir label.
        binding.tvDir.text = String.format(
            "%s%s",
            getString(R.string.save_dir),
            dirRef.element.replace("/storage/emulated/0/", "")
        )
        binding.tvConfirm.setOnClickListener(RenameSaveClickListener(binding, this, dirRef, 1))
    }

    override fun getLayoutId() = R.layout.dialog_edit_name
    companion object {
        const val DEFAULT_FLAG = 0
    }


}
