/*
 * Supplies the storage that the picker and editor tests run against. FakeMediaStore is a
 * ContentProvider over one in-memory SQLite table, registered under MediaStore's authority.
 * TestMedia installs it, creates real media files with ffmpeg and inserts their rows, pumps the
 * main looper until a condition holds, and lays out lists so their rows can be clicked. install()
 * must run before add() in each setUp, because add() inserts through the content resolver, which
 * reaches whichever provider is registered. Audio and video rows share the table, and the
 * collection named in each Uri decides which of them a query or insert touches.
 */
package com.obvivio.bravevel.picker

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import ui.insets.ClickGuard

/** A MediaStore for tests: one SQLite table of files, selected by collection, selection, order, limit and offset. */
class FakeMediaStore : ContentProvider() {
    /**
     * Set in onCreate, which Robolectric.setupContentProvider runs, so each install() begins with
     * a new, empty table.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database, which lasts only as long as this provider.
        db = SQLiteDatabase.create(null)
        // The columns carry MediaStore's names, so the projections, selections and sort orders
        // that app code builds from MediaStore constants work unchanged.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, mime_type TEXT, " +
            "duration INTEGER, date_added INTEGER, _size INTEGER, bucket_id INTEGER, bucket_display_name TEXT, width INTEGER, " +
            "height INTEGER, media_type INTEGER, relative_path TEXT)")
        return true
    }

    private fun where(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>> {
        val parts = ArrayList<String>()
        val values = ArrayList<String>()
        when (uri.pathSegments.getOrNull(1)) {
            "audio" -> 2; "video" -> 3; "images" -> 1; else -> null
        }?.let { parts += "media_type=?"; values += it.toString() }
        // A numeric last segment, as ContentUris.withAppendedId makes, narrows the query to that
        // row. A last segment of "media" is not a number, so it adds no filter.
        uri.lastPathSegment?.toLongOrNull()?.let { parts += "_id=?"; values += it.toString() }
        // The caller's selection is wrapped in parentheses so that an OR inside it cannot escape
        // the AND. Its arguments are appended after the type and id values, which matches the
        // order of the placeholders.
        if (selection != null) { parts += "($selection)"; values += args.orEmpty() }
        // An audio Uri with the selection "_display_name LIKE ?" gives "media_type=? AND
        // (_display_name LIKE ?)" with the arguments "2" and the caller's pattern. No parts at all
        // gives a null clause, which matches every row.
        return (if (parts.isEmpty()) null else parts.joinToString(" AND ")) to values.toTypedArray()
    }

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor {
        val args = queryArgs ?: Bundle()
        val (w, a) = where(uri, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION), args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS))
        // Paging applies only when a limit is given, and a missing offset reads as 0. A limit of
        // 60 with an offset of 60 gives "60 OFFSET 60", which becomes the query's LIMIT clause.
        val limit = if (args.containsKey(ContentResolver.QUERY_ARG_LIMIT))
            "${args.getInt(ContentResolver.QUERY_ARG_LIMIT)} OFFSET ${args.getInt(ContentResolver.QUERY_ARG_OFFSET)}" else null
        return db.query("files", projection, w, a, null, null, args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit)
    }

    /**
     * The older overload is packed into a Bundle so both entry points share the filtering. It
     * never pages.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        query(uri, projection, Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder)
        }, null)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Works on a copy so the caller's values stay unchanged. Writing media_type from the
        // collection makes the row visible to that collection's queries.
        val v = ContentValues(values)
        when (uri.pathSegments.getOrNull(1)) { "audio" -> 2; "video" -> 3; "images" -> 1; else -> null }?.let { v.put("media_type", it) }
        // The new row id is appended to the collection Uri, so the returned Uri points at this row
        // through the _id filter in where().
        return ContentUris.withAppendedId(uri, db.insert("files", null, v))
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        where(uri, selection, selectionArgs).let { (w, a) -> db.delete("files", w, a) }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        where(uri, selection, selectionArgs).let { (w, a) -> db.update("files", values, w, a) }

    override fun getType(uri: Uri): String? = null

    /** The file of a row, for readers of its Uri (the editors decode picked files through it). */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        db.query("files", arrayOf("_data"), "_id=?", arrayOf(uri.lastPathSegment), null, null, null).use {
            it.moveToFirst()
            ParcelFileDescriptor.open(File(it.getString(0)), ParcelFileDescriptor.parseMode(mode))
        }
}

/** Media files made with ffmpeg and listed in the FakeMediaStore. */
object TestMedia {
    /**
     * A getter, so every use reads the external storage directory of the current test.
     */
    val root: File get() = Environment.getExternalStorageDirectory()

    /** The device each test starts on: this MediaStore, shared storage mounted, FileProvider over this test's folders. */
    fun install() {
        // The provider is registered under MediaStore.AUTHORITY, so every MediaStore Uri the app
        // queries resolves to this fake.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // FileProvider keeps the roots of the first test's (temporary) folders in a static cache
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Each test starts at the same clock time, so the last test's tap must not count as a repeat.
        ClickGuard::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, 0L)
    }

    /** Makes dir/name with ffmpeg (seconds of tone, or of test picture with tone for .mp4) and adds its row. */
    fun add(dir: String, name: String, dateAdded: Long, seconds: Int = 1): File {
        // dir may be nested, as in "Music/EditBook", and mkdirs creates each level.
        val folder = File(root, dir).apply { mkdirs() }
        val file = File(folder, name)
        val video = name.endsWith(".mp4")
        // For .mp4 a 1 s test picture is muxed with a 1 s tone, and -shortest ends the file with
        // the shorter stream, so seconds changes only the length of audio files.
        val input = if (video) listOf("-f", "lavfi", "-i", "testsrc=duration=1:size=64x48:rate=5", "-f", "lavfi", "-i", "sine=duration=1", "-shortest")
        else listOf("-f", "lavfi", "-i", "sine=frequency=440:duration=$seconds")
        // -y overwrites any existing file, and the error log level keeps the output short. The
        // check shows that output if ffmpeg exits with a non-zero code.
        val p = ProcessBuilder(listOf("ffmpeg", "-y", "-loglevel", "error") + input + file.path).redirectErrorStream(true).start()
        check(p.waitFor() == 0) { p.inputStream.bufferedReader().readText() }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.path)
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, if (video) "video/mp4" else "audio/mpeg")
            put(MediaStore.MediaColumns.DURATION, seconds * 1000)
            put(MediaStore.MediaColumns.DATE_ADDED, dateAdded)
            put(MediaStore.MediaColumns.SIZE, file.length())
            // Files in the same folder share one bucket id, taken from the folder path's hash, and
            // the last path part labels the bucket, for example EditBook for Music/EditBook.
            put(MediaStore.MediaColumns.BUCKET_ID, folder.path.hashCode())
            put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder.name)
        }
        // The collection decides the media_type that insert() writes.
        val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        RuntimeEnvironment.getApplication().contentResolver.insert(collection, values)
        return file
    }

    /** Runs the main looper (and the time it posts to) until cond holds; the picker queries on other threads. */
    fun waitUntil(cond: () -> Boolean) {
        // Each round first advances the main looper by 20 ms of its clock, so results posted from
        // background threads are delivered before cond is checked. A condition that is already
        // true therefore returns after one round. After 10 s an AssertionError is thrown.
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    /** The shown rows of a list, laid out. */
    fun rows(list: RecyclerView): List<View> {
        // An exact 480 × 4000 size lets all rows of a short list be bound in one layout pass. If a
        // row falls outside that height, findViewHolderForAdapterPosition returns null and the !!
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }
}
