/*
 * Normalizes the loudness of the processor's input in two FFmpeg passes, and is a () -> Unit so it
 * can be handed around as a task. The first pass, loudnorm with print_format=json into the null
 * muxer, is passed to FFmpegKitConfig.b, after which the session's result and the text of the last
 * entry of session.g are read. That entry's JSON is parsed into Normalization, and its measured
 * values feed a second loudnorm pass that writes 16-bit 44100 Hz stereo PCM to processor.outPath
 * through FfmpegRunner. Failures before the second pass reach errorListener through
 * AppExecutor.execute.
 */
package app.audio4

import app.audio.util.Instances
import app.util.AppExecutor
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.garrenia.audio.model.Normalization
import java.util.LinkedList

class LoudnessNormalizer(private val processor: AudioProcessor) : () -> kotlin.Unit {
    override fun invoke() {
        val cmd = StringBuilder("-i ")
        cmd.append(FFmpegKitConfig.c(processor.context, processor.uri))
        // Both passes use the same I=-24, TP=-2.0 and LRA=7 targets, so the measured values match
        // the settings they are applied with.
        cmd.append(" -af loudnorm=I=-24:TP=-2.0:LRA=7:print_format=json -f null null")
        val taskScreen =
            FFmpegKitConfig.e(cmd.toString())
        // 第一遍：只测量响度，结果以 JSON 写在最后一条日志里
        val session = h3.c_2(
            taskScreen,
            null,
            null,
            FFmpegKitConfig.k
        )
        FFmpegKitConfig.b(session)
        val information = session.j
        // A failed or missing return code, or a last log entry without the JSON, is reported to the
        // error listener; a successful run with no logs does nothing.
        if (information != null && information.a == h3.g_2.SUCCESS) {
            val validity: MutableList<*> =
                synchronized(session.h) { LinkedList(session.g) }
            if (!validity.isEmpty()) {
                val enables =
                    synchronized(session.h) { LinkedList(session.g) }
                val videoDevices =
                    synchronized(session.h) { LinkedList(session.g) }
                // Index size minus 1 picks the last entry, which is where the code looks for the
                // JSON.
                val info = enables[videoDevices.size - 1] as h3.d_2
                var log = info.c
                // If the last log entry holds no '{', no second pass runs.
                val jsonStart = log.indexOf("{")
                if (jsonStart >= 0) {
                    log = info.c
                    // Takes everything from the first '{' to the end of the entry's text.
                    val jsonInfo = log.substring(jsonStart)
                    val normalization = Instances.helper.fromJson(
                        jsonInfo,
                        Normalization::class.java
                    )
                    // 第二遍：用测得的数值做响度标准化并输出 PCM
                    cmd.setLength(0)
                    // cmd was emptied just before, so this builds the second command from scratch;
                    // for example an input_i of -18.5 becomes measured_I=-18.5.
                    cmd.append("-i ")
                        .append(FFmpegKitConfig.c(processor.context, processor.uri))
                        .append(
                            " -af loudnorm=I=-24:TP=-2.0:LRA=7:" +
                                    "measured_I=" + normalization.input_i + ":" +
                                    "measured_tp=" + normalization.input_tp + ":" +
                                    "measured_LRA=" + normalization.input_lra + ":" +
                                    "measured_thresh=" + normalization.input_thresh + ":" +
                                    "offset=" + normalization.target_offset
                        )
                        .append(" -f s16le -acodec pcm_s16le -ar 44100 -ac 2 -y ")
                        .append(processor.outPath)
                    val command = cmd.toString()
                    // Progress for this pass goes through RunTaskAction, which hands each time
                    // value to AppExecutor as a ProgressTask.
                    val statisticsListener = RunTaskAction(processor)
                    FfmpegRunner.executeFfmpeg(
                        command,
                        statisticsListener,
                        processor.completionListener,
                        processor.errorListener
                    )
                } else AppExecutor.execute { processor.errorListener?.invoke(log) }
            }
        } else AppExecutor.execute { processor.errorListener?.invoke(information.toString()) }
    }
}
