/*
 * Runs logcat -d, which prints the current log and exits, and copies its output line by line into
 * log.txt in the app's external files directory. The callback gets that file's path from the
 * finally block, so it runs even when an IOException cuts the copy short and the file is partial
 * or missing.
 */
package app.audio.util

import android.content.Context
import java.io.BufferedReader
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader

class LogcatDumper(private val context: Context, private val callback: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        val outputFile = File(context.getExternalFilesDir(null), "log.txt")
        try {
            val logcatProcess = Runtime.getRuntime().exec("logcat -d")
            BufferedReader(InputStreamReader(logcatProcess.inputStream)).use { bufferedReader ->
            FileWriter(outputFile).use { fileWriter ->

            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                fileWriter.write(line)
                fileWriter.write("\n")
            }

            fileWriter.close()
            }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            callback(outputFile.absolutePath)
        }
    }
}
