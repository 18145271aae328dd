package app.audio.callback

import android.media.MediaPlayer
import app.audio.util.WaveformExtractor
import app.audio3.TestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadWaveForm(editor: TestActivity, path: String) {
    val pcmPath = "/sdcard/Android/data/com.obvivio.bravevel/cache/book_44794.pcm"
    // Extraction runs on the IO dispatcher; the view updates below resume in the caller's context.
    val it = withContext(Dispatchers.IO) { WaveformExtractor.extractWaveform(pcmPath) }

    editor.binding.waveFormView22.data = it
    // Seek bars hold the view's scale values times 100, matching the divide by 100 in
    // ScaleBottomSeekListener; e.g. 0.75 becomes 75.
    editor.binding.seekBar1.progress = (editor.binding.waveFormView22.blockPerSec * 100).toInt()
    editor.binding.seekBar2.progress = editor.binding.waveFormView22.blockWidth.toInt()
    editor.binding.seekBar3.progress = (editor.binding.waveFormView22.blockScaleTop * 100).toInt()
    editor.binding.seekBar4.progress = (editor.binding.waveFormView22.blockScaleBottom * 100).toInt()
    editor.binding.tvBlockPerSec.text = String.format("blockPerSec(%.2f)", editor.binding.seekBar1.progress / 100.0f)
    editor.binding.tvBlockWidth.text = String.format("blockWidth(%.2f)", editor.binding.seekBar2.progress.toFloat())
    // Listeners are attached after the initial progress is set, so those writes are not fed back
    // into the view.
    editor.binding.seekBar1.setOnSeekBarChangeListener(BlockPerSecListener(editor))
    editor.binding.seekBar2.setOnSeekBarChangeListener(BlockWidthListener(editor))
    editor.binding.seekBar3.setOnSeekBarChangeListener(BlockScaleTopListener(editor))
    editor.binding.seekBar4.setOnSeekBarChangeListener(ScaleBottomSeekListener(editor))
    editor.player = MediaPlayer()
    editor.player!!.setDataSource(path)
    // prepare() is synchronous and blocks until the data source is ready.
    editor.player?.prepare()
    editor.player?.start()
    editor.binding.waveFormView22.callback = PlayPauseCallback(editor)
}
