/*
 * Builds MediaStore queries from config and turns rows into LocalMedia. collection picks the
 * table, and selection adds the type filter that table needs plus the caller's clauses. query runs
 * it with a fixed newest-first order and optional paging, and toMedia maps each row. loadPageMedia
 * and searchMedia run query on a ThreadUtils worker and post the list back, while loadAllFolders
 * runs one unpaged query on the caller's thread and groups it by bucket.
 */
package app.picker.loader

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import app.picker.callback.OnQueryMediaResultCallback
import app.picker.config.PictureSelectionConfig
import com.garrenia.picker.R
import com.garrenia.picker.model.LocalMedia
import com.garrenia.picker.model.LocalMediaFolder
import java.io.File
import ui.insets.ThreadUtils

/**
 * Lists the media of config.chooseMode from MediaStore (0 = audio and video, 1 = images,
 * 2 = video, 3 = audio), newest first: by folder (bucket -1 = all) a page at a time, by name, or
 * as the folder list. Page queries run off the main thread; callbacks run on it.
 */
class MediaLoader(private val context: Context, private val config: PictureSelectionConfig) {

    /**
     * This is a getter, so each access reads config.chooseMode afresh. Before API 29, images and
     * audio come from the shared files table, which selection then narrows by MEDIA_TYPE; video
     * always uses its own table.
     */
    private val collection: Uri
        get() = when (config.chooseMode) {
            1 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                else MediaStore.Files.getContentUri("external")
            2 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            3 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else MediaStore.Files.getContentUri("external")
            else -> MediaStore.Files.getContentUri("external")
        }

    /** The selection of the mode plus extra clauses, joined by AND. */
    private fun selection(vararg clauses: Pair<String, String>): Pair<String?, Array<String>> {
        val parts = ArrayList<String>()
        val args = ArrayList<String>()
        // Mode 0 spans audio and video, which only the files table holds together, so both types
        // are allowed.
        if (config.chooseMode == 0) {
            parts.add("(${MediaStore.Files.FileColumns.MEDIA_TYPE}=? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=?)")
            args.add(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO.toString())
            args.add(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString())
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && (config.chooseMode == 1 || config.chooseMode == 3)) {
            parts.add("${MediaStore.Files.FileColumns.MEDIA_TYPE}=?")
            args.add((if (config.chooseMode == 1) MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                else MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO).toString())
        }
        for ((clause, arg) in clauses) {
            parts.add(clause)
            args.add(arg)
        }
        // Example: mode 0 with a bucket clause gives "(media_type=? OR media_type=?) AND
        // bucket_id=?" with three args in that order. With no parts the selection is null and
        // every row of the collection matches.
        return (if (parts.isEmpty()) null else parts.joinToString(" AND ")) to args.toTypedArray()
    }

    /** One page (1-based) of the folder bucketId; hasMore while a page comes back full. */
    fun loadPageMedia(bucketId: Long, page: Int, limit: Int, callback: OnQueryMediaResultCallback) {
        ThreadUtils.execute {
            val (selection, args) = if (bucketId != -1L) {
                selection("${MediaStore.MediaColumns.BUCKET_ID}=?" to bucketId.toString())
            } else {
                selection()
            }
            // Page 3 with limit 60 skips 120 rows; a limit of 0 turns paging off.
            val list = query(selection, args, limit, (page - 1) * limit)
            // A short page ends paging. A last page that is exactly full still reports hasMore, so
            // the next request comes back empty with hasMore false.
            ThreadUtils.runOnUiThread { callback.onComplete(list, limit > 0 && list.size >= limit) }
        }
    }

    /** Every media of the mode whose name contains keyword. */
    fun searchMedia(keyword: String, callback: OnQueryMediaResultCallback) {
        ThreadUtils.execute {
            // The keyword goes in as an argument, wrapped in % so it matches anywhere in the name;
            // the result is never paged.
            val (selection, args) = selection("${MediaStore.MediaColumns.DISPLAY_NAME} LIKE ?" to "%$keyword%")
            val list = query(selection, args, 0, 0)
            ThreadUtils.runOnUiThread { callback.onComplete(list, false) }
        }
    }

    /** The folders holding media of the mode, the "all" folder (bucket -1) first; runs on the calling thread. */
    fun loadAllFolders(): List<LocalMediaFolder> {
        val (selection, args) = selection()
        val folders = LinkedHashMap<Long, LocalMediaFolder>()
        var total = 0
        var first: LocalMedia? = null
        for (media in query(selection, args, 0, 0)) {
            if (first == null) first = media
            total++
            val folder = folders.getOrPut(media.bucketId) {
                LocalMediaFolder().apply {
                    bucketId = media.bucketId
                    folderName = media.realPath?.let { File(it).parentFile?.name }
                    dirPath = media.realPath?.let { File(it).parent }
                    firstImagePath = media.path
                }
            }
            folder.imageNum++
        }
        val result = ArrayList<LocalMediaFolder>(folders.values)
        // The "all" folder is left out when no media matched, and its cover is the newest item
        // overall.
        if (config.isLoadAllFolder && total > 0) {
            result.add(0, LocalMediaFolder().apply {
                bucketId = -1
                folderName = config.defaultAlbumName ?: context.getString(allFolderName(config.chooseMode))
                firstImagePath = first?.path
                dirPath = first?.realPath?.let { File(it).parent }
                imageNum = total
            })
        }
        return result
    }

    private fun query(selection: String?, args: Array<String>, limit: Int, offset: Int): ArrayList<LocalMedia> {
        val list = ArrayList<LocalMedia>()
        val projection = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT
        )
        // _ID breaks ties between equal DATE_ADDED values so that offsets give stable pages.
        val order = "${MediaStore.MediaColumns.DATE_ADDED} DESC, ${MediaStore.MediaColumns._ID} DESC"
        val cursor: Cursor? = try {
            // From API 30, limit and offset go in as query arguments; older versions append LIMIT
            // and OFFSET to the sort order string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val queryArgs = Bundle().apply {
                    putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                    putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args)
                    putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, order)
                    if (limit > 0) {
                        putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                        putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
                    }
                }
                context.contentResolver.query(collection, projection, queryArgs, null)
            } else {
                val paging = if (limit > 0) " LIMIT $limit OFFSET $offset" else ""
                context.contentResolver.query(collection, projection, selection, args, order + paging)
            }
        } catch (e: Exception) {
            // A failed query is printed and yields an empty list, as does a null cursor.
            e.printStackTrace()
            null
        }
        // use closes the cursor even if mapping a row throws.
        cursor?.use { c ->
            while (c.moveToNext()) {
                list.add(toMedia(c))
            }
        }
        return list
    }

    /**
     * Column indexes follow the projection order in query, so the two must change together.
     */
    private fun toMedia(c: Cursor): LocalMedia {
        val media = LocalMedia()
        media.id = c.getLong(0)
        media.realPath = c.getString(1)
        media.path = media.realPath
        media.hasRealPath = media.realPath != null
        media.displayName = c.getString(2)
        // Falls back to the display name when the row has no file path.
        media.fileName = media.realPath?.let { File(it).name } ?: media.displayName
        media.mimeType = c.getString(3)
        media.duration = c.getLong(4)
        media.dateAdded = c.getLong(5)
        media.size = c.getLong(6)
        media.bucketId = c.getLong(7)
        media.width = c.getInt(8)
        media.height = c.getInt(9)
        val mime = media.mimeType ?: ""
        // The uri uses the typed table for the MIME type, so a row read from the files table still
        // gets an audio, video or image uri; other types keep the queried collection.
        val base = when {
            mime.startsWith("audio") -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            mime.startsWith("video") -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            mime.startsWith("image") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            else -> collection
        }
        media.uri = ContentUris.withAppendedId(base, media.id)
        media.uriPath = media.uri.toString()
        media.chooseMode = config.chooseMode
        return media
    }

    companion object {
        /** The name of the "all" folder for a choose mode. */
        @JvmStatic
        fun allFolderName(chooseMode: Int): Int = when (chooseMode) {
            1 -> R.string.picker_all_image
            2 -> R.string.picker_all_video
            3 -> R.string.picker_all_audio
            else -> R.string.picker_all_media
        }
    }
}
