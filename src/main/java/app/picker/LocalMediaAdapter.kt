/*
 * Lists local media files, with separate layouts for image, video and audio, and shows duration,
 * name, date and size on video and audio rows. It also runs a copy-to-new-path flow driven by two
 * public fields: selectedPosition names the list entry and targetPath the destination. copyFile
 * copies the file through file channels, or else through the content resolver.
 * insertIntoMediaStore then removes the original, looks up the new file's MediaStore id and
 * replaces the list entry. removeDeleted drops the selected entry once its file is gone or has
 * been deleted.
 */
package app.picker

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.garrenia.picker.R
import com.garrenia.picker.model.LocalMedia
import app.audio.util.FileUtils as AppFileUtils
import app.audio.util.MediaStoreUtils
import app.audio.util.MediaUtils
import app.audio.util.MediaUtils2
import app.audio.util.ToastHelper
import app.picker.media.MediaTypes
import dialogs.CommonDialog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel
import ui.insets.FileUtils
import ui.insets.TimeUtils

class LocalMediaAdapter(
    @JvmField val activity: FragmentActivity,
    dataList: ArrayList<LocalMedia>
) : BaseRecyclerAdapter<LocalMedia>(activity, dataList) {

    /**
     * Destination of the pending copy; copyFile returns at once while it is null.
     */
    @JvmField var targetPath: String? = null
    /**
     * Index into dataList of the entry being copied or removed; -1 means none.
     */
    @JvmField var selectedPosition: Int = -1
    /**
     * Passed to MediaStoreUtils.deleteMedia when insertIntoMediaStore removes the original.
     */
    @JvmField var deleteRequestLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Passed to MediaStoreUtils.deleteMedia by removeDeleted.
     */
    @JvmField var recoverRequestLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            TYPE_AUDIO -> R.layout.picker_item_recycler_picker_file_audio
            TYPE_IMAGE -> R.layout.picker_item_recycler_picker_file_image
            TYPE_VIDEO ->  R.layout.picker_item_recycler_picker_file_video
            else ->  R.layout.picker_item_recycler_picker_file_image
        }
    }

    /**
     * Video is tested before audio, and anything matching neither, including an unknown MIME type,
     * is bound as an image.
     */
    override fun getItemType(item: LocalMedia): Int {
        return when {
            MediaTypes.isVideo(item.mimeType) -> TYPE_VIDEO
            MediaTypes.isAudio(item.mimeType) -> TYPE_AUDIO
            else -> TYPE_IMAGE
        }
    }

    /**
     * Only an empty payload list leads to a full bind; any partial update, PAYLOAD_CHANGE
     * included, leaves the row as it was.
     */
    override fun onBindViewHolder(holder: RecyclerHolder, pos: Int, payloads: MutableList<Any>) {
        when {
            payloads.isEmpty() -> {
                super.onBindViewHolder(holder, pos, payloads)
            }
            PAYLOAD_CHANGE == payloads.get(0) -> {

            }
        }
    }

    override fun bindItem(holder: RecyclerHolder, item: LocalMedia, pos: Int) {
        val media = item

        val ivMenu = holder.getView<ImageView>(R.id.iv_menu)
        // Rebuilt on each bind, so the listener carries this bind's item and position.
        ivMenu.setOnClickListener(MediaItemClickListener(this, media, pos, 0))

        // Only video and image rows load a 200x200 center-cropped thumbnail; audio rows load none.
        when (getItemViewType(pos)) {
            TYPE_VIDEO, TYPE_IMAGE -> {
                val image = holder.getView<ImageView>(R.id.iv_image)
                Glide.with(context)
                    .load(media.uri)
                    .override(200, 200)
                    .centerCrop()
                    .placeholder(R.drawable.picker_ic_placeholder_image)
                    .into(image)
            }
        }

        when (getItemViewType(pos)) {
            TYPE_VIDEO, TYPE_AUDIO -> {
                val duration = holder.getView<TextView>(R.id.tv_duration)
                val name = holder.getView<TextView>(R.id.tv_name)
                val info = holder.getView<TextView>(R.id.tv_info)
                duration.setText(TimeUtils.formatDuration(media.duration))
                name.setText(media.displayName)
                // A dateAdded of at most 10 digits counts as seconds and is multiplied by 1000, so
                // a 10-digit value becomes 13 digits, while a longer value is used as
                // milliseconds.
                info.setText(String.format(
                    "%s | %s",
                    TimeUtils.dateFormat.format(media.dateAdded * if (media.dateAdded.toString().length <= 10) 1000 else 1),
                    AppFileUtils.formatSize(media.size)
                ))
                // Set after the base class's item click listener, so on video and audio rows it
                // replaces that one.
                holder.itemView.setOnClickListener(MediaPlayActionListener(0, this, media))
            }
        }
    }

    /**
     * Needs a valid selectedPosition and a set targetPath. An original that is still there is
     * removed by file delete first, then by a MediaStore delete request; if both fail, it returns
     * and leaves the pending state set.
     */
    fun insertIntoMediaStore() {
        if (File(dataList.get(selectedPosition).path).exists() && !AppFileUtils.deleteFile(dataList.get(selectedPosition).path)) {
            if (!MediaStoreUtils.deleteMedia(
                context, Uri.parse(dataList.get(selectedPosition).uriPath), deleteRequestLauncher
            )) {
                return
            }
        }
        MediaUtils2.scanMediaFile(context, dataList.get(selectedPosition).path)
        // Media type codes 1, 2 and 3 pick the video, audio and image tables; any other code
        // queries the generic external files table.
        val externalUri: Uri = when (MediaUtils.getMediaType(targetPath)) {
            1 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            2 -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            3 -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Files.getContentUri("external")
        }
        // Finds the row whose _data column equals targetPath to get its content id.
        val cursor = context.contentResolver.query(externalUri, arrayOf("_id"), "_data=?", arrayOf(targetPath), null)
        val query = if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getLong(cursor.getColumnIndex("_id"))
            cursor.close()
            ContentUris.withAppendedId(externalUri, id)
        } else {
            cursor?.close()
            null
        }
        // Builds the replacement entry from the content URI if a row was found and from the raw
        // path otherwise, so targetPath must be non-null here.
        dataList[selectedPosition] = LocalMedia.generateLocalMedia(context, query?.toString() ?: targetPath!!)
        notifyItemChanged(selectedPosition)
        MediaUtils2.scanMediaFile(context, targetPath!!)
        // Clearing both fields ends the pending operation, and copyFile then returns at its guard
        // until they are set again.
        selectedPosition = -1
        targetPath = null
    }

    /**
     * A null confirm performs the copy, false deletes whatever is at targetPath, and true goes
     * straight to insertIntoMediaStore.
     */
    fun copyFile(confirm: Boolean?) {
        if (selectedPosition == -1 || targetPath == null) return
        when (confirm) {
            null -> {
                // An existing target is never overwritten: a toast is shown and nothing else
                // changes.
                if (File(targetPath!!).exists()) {
                    ToastHelper.show(context.getString(R.string.picker_file_name_same))
                    return
                }
                val originPath = dataList[selectedPosition].path
                var copied = false
                // Paths that are equal ignoring case skip the channel copy, which leaves copied
                // false so the resolver fallback runs.
                if (!originPath.equals(targetPath!!, ignoreCase = true)) {
                    var inChannel: FileChannel? = null
                    var outChannel: FileChannel? = null
                    try {
                        inChannel = FileInputStream(originPath).channel
                        outChannel = FileOutputStream(targetPath!!).channel
                        inChannel.transferTo(0, inChannel.size(), outChannel)
                        // Channels are closed here on success; finally closes them only while
                        // copied is still false, so each is closed once.
                        FileUtils.closeQuietly(inChannel)
                        FileUtils.closeQuietly(outChannel)
                        copied = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        if (!copied) {
                            FileUtils.closeQuietly(inChannel)
                            FileUtils.closeQuietly(outChannel)
                        }
                    }
                }

                // Fall back to copying through the content resolver
                var copiedUri: Uri? = null
                if (!copied) {
                    val srcUri = dataList[selectedPosition].uri
                    val destPath = targetPath!!
                    try {
                        val resolver = context.contentResolver
                        // Creates the destination entry first, then reads the source's file path
                        // from its DATA column and streams the bytes into the new URI.
                        val destUri = MediaStoreUtils.insertMediaUri(context, destPath)
                        val srcPath = try {
                            // A null cursor or an empty result gives a null srcPath; the !!
                            // failure is caught just below and also yields null.
                            val cursor = context.contentResolver.query(srcUri, null, null, null, null)!!
                            val path = if (cursor.moveToNext())
                                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                            else null
                            cursor.close()
                            path
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // A null srcPath makes FileInputStream throw; the outer catch absorbs it
                        // and copiedUri stays null.
                        FileInputStream(srcPath).use { fis ->
                            resolver.openOutputStream(destUri)!!.use { fos ->
                                val buf = ByteArray(1024)
                                var len: Int
                                // Copies in 1 KB chunks until read returns zero or -1.
                                while (fis.read(buf).also { len = it } > 0) {
                                    fos.write(buf, 0, len)
                                }
                                fis.close()
                                fos.flush()
                                fos.close()
                            }
                        }
                        // Set only when the whole stream loop finished without an exception.
                        copiedUri = destUri
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // When neither copy worked, shows the failure dialog and stops before anything is
                // deleted or registered.
                if (!copied && copiedUri == null) {
                    val dialog = CommonDialog()
                    dialog.layoutId = R.layout.picker_dialog_tips
                    dialog.viewBinder = RenameFailDialogBinder(this, 0)
                    dialog.margin = 30
                    dialog.show(activity.supportFragmentManager)
                    return
                }
                // Either successful copy leads to registering the new file and removing the
                // original.
                insertIntoMediaStore()
            }
            false -> {
                // Leaves selectedPosition and targetPath set after deleting the target.
                AppFileUtils.deleteFile(targetPath)
            }
            true -> {
                insertIntoMediaStore()
            }
        }
    }

    /**
     * If the file is already gone, the entry is dropped with no delete attempt; otherwise it goes
     * only after a file delete or a MediaStore delete succeeds, and stays when both fail.
     */
    fun removeDeleted() {
        if (selectedPosition == -1) return
        if (!File(dataList[selectedPosition].path).exists()) {
            MediaUtils2.scanMediaFile(context, dataList[selectedPosition].path)
            dataList.removeAt(selectedPosition)
            notifyItemRemoved(selectedPosition)
            // Rebinds every row after the removed index so their stored positions match the
            // shifted list; for example, removing index 3 of 10 leaves 9 items and refreshes 6
            // rows starting at index 3.
            notifyItemRangeChanged(selectedPosition, dataList.size - selectedPosition)
            selectedPosition = -1
            return
        }
        if (AppFileUtils.deleteFile(dataList[selectedPosition].path) || MediaStoreUtils.deleteMedia(
                context, Uri.parse(dataList[selectedPosition].uriPath), recoverRequestLauncher
            )
        ) {
            MediaUtils2.scanMediaFile(context, dataList[selectedPosition].path)
            dataList.removeAt(selectedPosition)
            notifyItemRemoved(selectedPosition)
            notifyItemRangeChanged(selectedPosition, dataList.size - selectedPosition)
            selectedPosition = -1
        }
    }

    companion object {
        /**
         * View type codes returned by getItemType and mapped to layouts in getLayoutRes.
         */
        const val TYPE_IMAGE: Int = 1

        const val TYPE_VIDEO: Int = 2

        const val TYPE_AUDIO: Int = 3

        /**
         * Compared with the first payload in onBindViewHolder.
         */
        const val PAYLOAD_CHANGE = "payload_change"

        @JvmStatic
        fun toFileUri(activity: FragmentActivity, path: String): Uri {
            // Up to API 23 a plain file URI is returned; later versions go through a FileProvider
            // whose authority is the package name plus ".provider", which has to be declared for
            // getUriForFile to succeed.
            return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)
                Uri.fromFile(File(path))
            else FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", File(path))
        }
    }
}
