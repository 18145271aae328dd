/*
 * Turns an FFmpeg command string into a session and submits it. The session's result goes to
 * completionListener or errorListener, and its statistics time, truncated to Int, goes to
 * statisticsListener. On first access, the object's init replaces FFmpegKitConfig.h with a
 * LogCallback that does nothing.
 */
package app.audio4

import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.LogCallback
import java.util.regex.Pattern

object FfmpegRunner {
    private var workingDirectory: String? = null

    init {
        // 首次引用单例时设置日志回调
        FFmpegKitConfig.h = LogCallback { }
    }

    // 将文件名中的无效字符替换为下划线
    fun sanitizeFileName(name: String): String {
        // Each whitespace character, backslash, slash, colon, asterisk, question mark, double
        // quote, apostrophe, angle bracket or pipe becomes an underscore; for example "a b?.mp3"
        // gives "a_b_.mp3".
        val WINDOWS_INVALID_FILENAME_PATTERN = "[\\s\\\\/:\\*\\?\"'<>\\|]"
        val invalidCharPattern = Pattern.compile(WINDOWS_INVALID_FILENAME_PATTERN) // windows 文件名非法字符过滤正则
        val sanitizedFileName = invalidCharPattern.matcher(name).replaceAll("_") // 将非法字符替换为下划线
        return sanitizedFileName
    }

    fun executeFfmpeg(
        command: String,
        statisticsListener: (Int) -> Unit,
        completionListener: ((Boolean) -> Unit)?,
        errorListener: ((String) -> Unit)?
    ) {
        val arguments = FFmpegKitConfig.e(command)
        val ffmpegSession = h3.c_2(
            arguments,
            { session ->
                val returnCode = session.j
                // completionListener only ever gets true; any other outcome, including a null
                // code, goes to errorListener with the code's text ("null" for no code).
                if (returnCode != null && returnCode.a == h3.g_2.SUCCESS) {
                    completionListener?.invoke(true)
                } else {
                    errorListener?.invoke(returnCode.toString())
                }
            },
            { statistics ->
                statisticsListener(statistics.time.toInt())
            },
            FFmpegKitConfig.k
        )
        // 在 FFmpegKit 的线程池中异步执行
        FFmpegKitConfig.g.submit(h3.b_2(ffmpegSession))
    }
}
