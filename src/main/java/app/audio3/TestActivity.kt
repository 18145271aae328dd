/*
 * Debug screen for the waveform views. onCreate launches loadWaveForm, which draws a precomputed
 * PCM waveform, primes four tuning seek bars and starts a MediaPlayer. initData decodes an audio
 * file to PCM and reduces it to one amplitude per 512-unit window for two more waveform views. A
 * Handler runnable copies the player position into waveFormView22 every 20 ms until onDestroy
 * removes it.
 */
package app.audio3

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.audio.callback.BlockPerSecListener
import app.audio.callback.BlockScaleTopListener
import app.audio.callback.BlockWidthListener
import app.audio.callback.PlayPauseCallback
import app.audio.callback.ScaleBottomSeekListener
import app.audio.callback.ToolbarClickListener
import app.audio.util.WaveformExtractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.audio.callback.ZoomClickListener
import app.audio.util.AudioBuffer
import app.audio.util.StorageUtils
import app.base.BindingActivity
import app.audio.util.AudioConverter
import app.uri.UriUtils
import app.editor.ClickHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityTestBinding
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.util.Locale
import kotlin.math.abs
import kotlin.math.sqrt

@Route(path = "/app/test")
class TestActivity : BindingActivity<ActivityTestBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on lifecycleScope's main dispatcher. loadWaveForm moves only the extraction to IO,
        // so its view updates happen on the main thread.
        lifecycleScope.launch { loadWaveForm("/sdcard/Music/EditBook/video555_提取音频_67425.mp3") }


    }

    override fun initViews() {


        binding.tvSystem.setOnClickListener(ToolbarClickListener(this, 0))
        binding.tvChinese.setOnClickListener(ZoomClickListener(this, 0))
        binding.tvEnglish.setOnClickListener(ClickHandler(22, this))
        binding.tvText.text =  getString(R.string.media_0)
        logLocale()
        binding.btnTest1.setOnClickListener(ToolbarClickListener(this, 1))
        binding.btnTest2.setOnClickListener(ZoomClickListener(this, 1))
    }

    override fun initData() {


        val pcmPath = StorageUtils.getCacheFilePath(this, 0, "pcm")
        val outputPCM = UriUtils.path2Uri(this, "/sdcard/456/222.mp3" )

               // Decodes into a cache PCM file. The waveform is built only when onComplete reports
               // success, and a failed decode leaves both views without data.
               AudioConverter.decodeToPcm(this, outputPCM, pcmPath, onComplete = {
                       if (it) {

                           val audioBuffer = AudioBuffer()


                           val f = File(pcmPath)
                           val pcmFileLength = f.length()
                           val windowSize = 512

                           // 每4个字节算一个采样单位，f.length() / 4 表示一共有多少个采样单位
                           val pcmUnitCount = f.length().toInt() / 4

                           // 计算要显示的振幅个数：总采样单位数除以每个采样窗口的采样单位数
                           audioBuffer.sampleCount = pcmUnitCount / windowSize

                           // Rounds up so a trailing partial window still gets a point. Example: a
                           // 1,050,000-byte file has 262,500 units, and 262,500 / 512 = 512
                           // remainder 356, giving 513 windows.
                           if (pcmUnitCount % windowSize != 0) { // 不能除尽则多一段，不够512算1个
                               audioBuffer.sampleCount = audioBuffer.sampleCount + 1
                           }


                           // At most 50000 windows are read, so audio beyond 50000 × 512 units is
                           // not shown. An empty file gives 0 windows and an empty amplitude
                           // array.
                           if (audioBuffer.sampleCount > 50000) {
                               // 限制振幅数组的长度
                               audioBuffer.sampleCount = 50000
                           } else if (audioBuffer.sampleCount <= 0) {
                               // 为负时取绝对值
                               audioBuffer.sampleCount = abs(audioBuffer.sampleCount)
                           }

                           val amplitude =
                               DoubleArray(audioBuffer.sampleCount) // 每个采样窗口对应一个振幅值

                           // 打开pcm文件读取数据
                           val fis = FileInputStream(f)
                           val channel: FileChannel = fis.channel

                           // 读缓冲
                           var buffer: ByteBuffer = ByteBuffer.allocate(windowSize * 4)

                           // 遍历所有要显示在图形上的点
                           for (index in 0 until audioBuffer.sampleCount) {

                               ////////// 一个采样窗口的音量 ////////////////

                               var maxLength = -1 // 音频窗口的音量
                               // 清空缓冲
                               buffer.clear()
                               // Each pass reads the next window of up to 2048 bytes from where
                               // the previous read stopped. flip exposes only the bytes actually
                               // read, and the byte order is set before any short is taken.
                               channel.read(buffer)
                               buffer.flip()
                               buffer.order(ByteOrder.LITTLE_ENDIAN)
                               // 遍历当前窗口要显示的1个点的采样点，取最大值
                               for (i in 0 until windowSize) {

                                   // 各声道的平均值
                                   var channelSum = 0

                                   ////////读取各声道的数据 ////////////////
                                   repeat(audioBuffer.channelCount) {

                                       // With channelCount 2, each unit uses 4 bytes, matching the
                                       // 4-bytes-per-unit count above, so one window fills the
                                       // buffer exactly. In the last, partial window the buffer
                                       // runs out, and units past its end add nothing and average
                                       // 0.
                                       if (buffer.remaining() > 0) {
                                           // 读2个字节，取绝对值后累加
                                           channelSum += abs(buffer.short.toInt())
                                       }
                                   }

                                   // 算出具体的平均值
                                   channelSum /= audioBuffer.channelCount


                                   // Keeps the loudest unit's channel average. It starts at -1, so
                                   // even an all-silent window records 0.
                                   if (maxLength < channelSum) {
                                       // 最大音量的采样点
                                       maxLength = channelSum
                                   }
                               }

                               // The square root compresses loud peaks, e.g. a peak average of
                               // 10000 becomes 100 and 400 becomes 20.
                               amplitude[index] =
                                   sqrt( maxLength.toDouble() ) // 开平方
                           }

                           channel.close()
                           fis.close()

                           audioBuffer.samples = amplitude

                           // Both views get the same AudioBuffer instance; the markers at 300 and
                           // 600 go only to waveformView.
                           binding.waveformView.setPcmAnalyser(audioBuffer)
                           binding.waveformView1.setPcmAnalyser(audioBuffer)
                           binding.waveformView.addMarker(300)
                           binding.waveformView.addMarker(600)


                       }
                   })

        // The cast lets the returned list be appended to, and invalidate then requests a redraw
        // with the new flag.
        val flagView = binding.flagView
        (flagView.getFlagList() as ArrayList<Int>).add(30)
        flagView.invalidate()

        // flagView1 is the same binding.flagView, so after both blocks 30 and then 60 have been
        // appended to that list.
        val flagView1 = binding.flagView
        (flagView1.getFlagList() as ArrayList<Int>).add(60)
        flagView1.invalidate()

    }



    companion object {
        const val requestCode = 0
        /**
         * Logs Locale.TAIWAN's display name rendered in simplified Chinese under tag "hhh"; the
         * locale is fixed and does not follow the device's locale.
         */
        fun logLocale() {
            val currentLocale = Locale.SIMPLIFIED_CHINESE
            val str = Locale.TAIWAN.getDisplayName(currentLocale)
            Log.v(
                "hhh",
                "h------" + currentLocale.language + "----" + currentLocale.country + "---" + str
            )
        }
    }


    var player: MediaPlayer? = null
    private val handler = Handler()
    /**
     * Reads the position through player!!, so it may only be posted after loadWaveForm has created
     * the player.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            val currentPosition = player!!.currentPosition

            binding.waveFormView22.positionMs = currentPosition.toLong()

            // Reposts itself every 20 ms, so it keeps running until removeCallbacks in onDestroy.
            handler.postDelayed(this, 20) // 20ms 更新一次
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending runs are removed before the player is released, so no run queries a released
        // player.
        handler.removeCallbacks(progressUpdater)
        player?.release()
    }

    /**
     * Debug loader (moved here from the callback loaders): draws a fixed PCM file's waveform, primes the four
     * tuning seek bars and plays path.
     */
    private suspend fun loadWaveForm(path: String) {
        val editor = this
        val pcmPath = "/sdcard/Android/data/com.obvivio.bravevel/cache/book_44794.pcm"
        val it = withContext(Dispatchers.IO) { WaveformExtractor.extractWaveform(pcmPath) }

        editor.binding.waveFormView22.data = it
        // Float settings are scaled by 100 into integer progress, e.g. blockPerSec 2.5 gives 250,
        // which the label turns back into "blockPerSec(2.50)". blockWidth is truncated to an int.
        editor.binding.seekBar1.progress = (editor.binding.waveFormView22.blockPerSec * 100).toInt()
        editor.binding.seekBar2.progress = editor.binding.waveFormView22.blockWidth.toInt()
        editor.binding.seekBar3.progress = (editor.binding.waveFormView22.blockScaleTop * 100).toInt()
        editor.binding.seekBar4.progress = (editor.binding.waveFormView22.blockScaleBottom * 100).toInt()
        editor.binding.tvBlockPerSec.text = String.format("blockPerSec(%.2f)", editor.binding.seekBar1.progress / 100.0f)
        editor.binding.tvBlockWidth.text = String.format("blockWidth(%.2f)", editor.binding.seekBar2.progress.toFloat())
        // Listeners are attached after the initial progress is set, so priming the bars does not
        // trigger them.
        editor.binding.seekBar1.setOnSeekBarChangeListener(BlockPerSecListener(editor))
        editor.binding.seekBar2.setOnSeekBarChangeListener(BlockWidthListener(editor))
        editor.binding.seekBar3.setOnSeekBarChangeListener(BlockScaleTopListener(editor))
        editor.binding.seekBar4.setOnSeekBarChangeListener(ScaleBottomSeekListener(editor))
        // The player is created and started here; the play/pause callback on waveFormView22 is
        // installed only after playback has begun.
        editor.player = MediaPlayer()
        editor.player!!.setDataSource(path)
        editor.player?.prepare()
        editor.player?.start()
        editor.binding.waveFormView22.callback = PlayPauseCallback(editor)
    }
}
