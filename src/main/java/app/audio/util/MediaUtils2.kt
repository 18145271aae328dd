/*
 * Turns a path string into a Uri and asks the system media scanner to index a file. appendUrl only
 * forwards to scanMediaFile.
 */
package app.audio.util

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import java.io.File

object MediaUtils2 {

    fun getUriForPath(context: Context,path: String): Uri {
        if (!TextUtils.isEmpty(path) && path.startsWith("content://")){
            return Uri.parse(path)
        }else{
            val file = File(path)
            if (file.exists()) {
                val fileUri = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    Uri.fromFile(File(path))
                } else {
                    FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                }
                return fileUri
            }else{
                return Uri.parse(path)
            }
        }
    }

    /**
     * Issues both the legacy scan broadcast and MediaScannerConnection.scanFile for the same path,
     * with no MIME type and no completion callback.
     */
    fun scanMediaFile(context: Context, filePath: String) {
        val uri: Uri = Uri.fromFile(File(filePath))
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                uri
            )
        )
        MediaScannerConnection.scanFile(context, arrayOf(filePath), null, null)
    }

    fun appendUrl(context: Context, filePath: String) = scanMediaFile(context, filePath)
}
