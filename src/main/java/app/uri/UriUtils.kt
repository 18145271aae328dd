package app.uri

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * File path of a Uri, for the code that hands paths to ffmpeg and the PCM tools: a file Uri gives
 * its path, a media Uri the file in its "_data" column, and any other content is copied into the
 * cache folder under its display name. A null Uri gives "".
 */
object UriUtils {
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        val resolver = context.contentResolver
        try {
            resolver.query(uri, arrayOf("_data"), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex("_data")
                if (index >= 0 && cursor.moveToFirst()) {
                    val data = cursor.getString(index)
                    if (!data.isNullOrEmpty()) return data
                }
            }
        } catch (e: Exception) {
            // providers without a "_data" column are read below
        }
        var name = uri.lastPathSegment ?: "content"
        try {
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.getString(0).isNullOrEmpty()) name = cursor.getString(0)
            }
        } catch (e: Exception) {
            // keeps the last path segment as the name
        }
        val file = File(context.cacheDir, File(name).name)
        // copied beside it first: the Uri may stand for that very file (one of the app's own in the cache folder)
        val copy = File(context.cacheDir, file.name + ".part")
        try {
            resolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } } ?: return ""
            if (!copy.renameTo(file)) return ""
        } catch (e: Exception) {
            return ""
        }
        return file.absolutePath
    }

    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri?): String = getPath(context, uri)

    @JvmStatic
    fun uriToPath(context: Context, uri: Uri?): String = getPath(context, uri)

    @JvmStatic
    fun getFilePath(context: Context, uri: Uri?): String = getPath(context, uri)

    @JvmStatic
    fun getRealPath(context: Context, uri: Uri?): String = getPath(context, uri)

    /** path2Uri/pathToUri -> MediaUtils2.getUriForPath (the FileProvider uri of a file). */
    @JvmStatic
    fun path2Uri(context: Context, path: String): Uri = app.audio.util.MediaUtils2.getUriForPath(context, path)

    @JvmStatic
    fun pathToUri(context: Context, path: String): Uri = app.audio.util.MediaUtils2.getUriForPath(context, path)
}
