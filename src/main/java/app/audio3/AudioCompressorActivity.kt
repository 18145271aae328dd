/*
 * Reads the first audio URI passed in the launching intent and shows its file name, duration and
 * size, with the size value highlighted in the main color. It then labels the three quality radio
 * buttons with an estimated output size for each bitrate constant. The duration comes from
 * MediaMetadataRetriever, and the size comes from the file at the path resolved from the URI.
 */
package app.audio3

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import app.audio.util.FileUtils
import app.audio.util.SpanHighlighter
import app.audio.util.TimeFormatter
import app.base.BindingActivity
import app.compat.ColorHelper
import app.picker.MenuActionListener
import app.uri.UriUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioCompressorBinding
import java.io.File

/**
 * 音频压缩
 */
@Route(path = "/audio/compressor")
class AudioCompressorActivity : BindingActivity<ActivityAudioCompressorBinding>() {
    
    /**
     * Lazy, so the intent extra is read on first access. It is null when the EXTRA_STREAM list is
     * absent, and only the first URI of the list is used.
     */
    val audioUri by lazy {
        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.get(0)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.audio_compressor))
        setMessage(getString(R.string.loading))
    }
    
    override fun initViews() {
        setActionListener(MenuActionListener(12, this))
    }
    
    override fun initData() {
        // Without a URI, initData returns at once and every label keeps the text it already has.
        val audioUri = audioUri ?: return
        // Duration is in milliseconds. Any failure falls back to -1, for example an unreadable
        // source, or a missing key whose null value makes parseLong throw NumberFormatException.
        val duration = try {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(this, audioUri)
                java.lang.Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
            } finally {
                // Releasing in finally frees the retriever even when setDataSource or the parse
                // throws.
                retriever.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            -1L
        }
        // File.length() returns 0 for a path that does not exist, so the size label then shows a
        // zero size.
        val file = File(UriUtils.getPath(this, audioUri))
        binding.tvName.text = getString(R.string.component_name, file.name)
        binding.tvDuration.text = getString(R.string.component_duration, TimeFormatter.format(duration))
        
        val originSize = FileUtils.formatSize(file.length())
        val originSizeSpan = getString(R.string.component_origin_size, originSize)
        // Only the formatted size inside the sentence is colored, not the whole label.
        binding.tvSize.text = SpanHighlighter.highlightMatches(
            originSizeSpan, listOf(originSize), ColorHelper.getColor(this, R.color.colorMain)
        )
        
        // The estimate is whole seconds times kbps divided by 8 times 1024, computed in Long
        // arithmetic. For example, 180000 ms at 64 gives 180 × 64 / 8 × 1024 = 1,474,560 bytes.
        // The integer division drops partial seconds, so 1999 ms counts as 1 s.
        binding.rbQualityLow.text = String.format(
            "%s (\u2248%s)",
            getString(R.string.component_compressor_low),
            FileUtils.formatSize(duration / 1000 * BITRATE_LOW / Byte.SIZE_BITS * 1024)
        )
        binding.rbQualityStandard.text = String.format(
            "%s (\u2248%s)",
            getString(R.string.component_compressor_standard),
            FileUtils.formatSize(duration / 1000 * BITRATE_STANDARD / Byte.SIZE_BITS * 1024)
        )
        binding.rbQualityHigh.text = String.format(
            "%s (\u2248%s)",
            getString(R.string.component_compressor_high),
            FileUtils.formatSize(duration / 1000 * BITRATE_HIGH / Byte.SIZE_BITS * 1024)
        )
    }
    
    /**
     * Bitrates are in kilobits per second, which is how the size estimate in initData treats them.
     */
    companion object {
        const val BITRATE_LOW = 64
        const val BITRATE_STANDARD = 128
        const val BITRATE_HIGH = 192
    }
    
}
