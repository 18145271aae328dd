/*
 * Builds file paths under an EditBook folder: in the public Music, Pictures and Movies
 * directories, in the app's external cache, and for recordings in the app's external files
 * directory or internal cache. The public-directory getters create the folder when it is absent
 * and return its absolute path.
 */
package app.audio.util

import android.content.Context
import android.os.Environment
import app.base.BindingActivity
import java.io.File

object StorageUtils {

    @JvmStatic
    fun getMusicDirectory(): String {
        val musicDir =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString() + File.separator + "EditBook")
        if (!musicDir.exists()) {
            musicDir.mkdirs()
        }
        return musicDir.absolutePath
    }

    @JvmStatic
    fun getCacheFilePath(context: Context, seed: Int, suffix: String): String {
        // Names take the last five digits of the current time plus seed. At a time ending in
        // 12345, with seed 7 and suffix mp3, this gives book_12352.mp3.
        val fName = "book_" + (System.currentTimeMillis() % 100000 + seed) + "." + suffix
        return File(context.externalCacheDir, fName).absolutePath
    }

    @JvmStatic
    fun getPicturesDirectory(): String {
        val picDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "EditBook")
        if (!picDir.exists()) {
            picDir.mkdirs()
        }
        return picDir.absolutePath
    }

    @JvmStatic
    fun createRecordingPath(context: BindingActivity<*>, seed: Int): String {
        var recordingPath: String? = null
        // The app-specific external directory is used only while external storage is mounted;
        // otherwise the path falls back to the internal cacheDir.
        recordingPath = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val targetFile = context.getExternalFilesDir("EditBook")
            targetFile?.absolutePath
        } else {
            context.cacheDir.absolutePath
        }
        recordingPath += File.separator + "book_" + (System.currentTimeMillis() % 100000 + seed) + ".pcm"
        val file = File(recordingPath)
        val parentFile = file.parentFile
        // Creates any missing parent folders so the returned path can be opened for writing.
        if (parentFile == null || !parentFile.exists()) {
            file.parentFile?.mkdirs()
        }
        return recordingPath
    }

    @JvmStatic
    fun getMoviesDirectory(): String {
        val movieDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + File.separator + "EditBook")
        if (!movieDir.exists()) {
            movieDir.mkdirs()
        }
        return movieDir.absolutePath
    }
}
