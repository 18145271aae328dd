/*
 * Binds album folder rows. A folder's check state shows or hides the select tag, and the row is
 * marked selected when its bucket id matches the config's current folder. The extension of the
 * folder's first file picks the cover: audio gets a fixed padded icon, and everything else gets a
 * Glide thumbnail. The label is formatted from the folder name and file count.
 */
package app.picker

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.garrenia.picker.R
import com.garrenia.picker.model.LocalMediaFolder
import android.webkit.MimeTypeMap
import app.picker.config.PictureSelectionConfig
import app.picker.media.MediaTypes

class FolderAdapter(
    context: Context,
    dataList: MutableList<LocalMediaFolder>,
    @JvmField val config: PictureSelectionConfig
) : BaseRecyclerAdapter<LocalMediaFolder>(context, dataList) {

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.picker_item_recycler_album_folder
    }

    override fun bindItem(holder: RecyclerHolder, item: LocalMediaFolder, pos: Int) {
        val folder = item
        val tvSelectTag = holder.getView<View>(R.id.tv_select_tag)
        tvSelectTag.visibility = if (folder.checked) View.VISIBLE else View.INVISIBLE
        holder.itemView.isSelected = config.currentFolder?.bucketId == folder.bucketId

        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        // The extension is the text after the last dot, lowercased; a path with no dot passes the
        // whole path as the extension.
        when {
            // Audio folders, told apart by the type of their first file, get a fixed icon with padding.
            MediaTypes.isAudio(MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                folder.firstImagePath?.substringAfterLast('.')?.lowercase())) -> {
                ivImage.setImageResource(R.drawable.picker_ic_audio)
                val padding: Int = dpToPx(context)
                ivImage.setPadding(padding, padding, padding, padding)
            }
            else -> {
                Glide.with(context)
                    .load(folder.firstImagePath)
                    .override(200, 200)
                    .centerCrop()
                    .placeholder(R.drawable.picker_ic_placeholder_image)
                    .into(ivImage)
                // Resets the padding because a recycled holder may still carry the audio icon's
                // padding.
                ivImage.setPadding(0, 0, 0, 0)
            }
        }
        // The string resource receives the folder name and imageNum as its two format arguments.
        holder.getView<TextView>(R.id.tv_folder_name).text = context.getString(
            R.string.picker_folder_file_num, folder.getFolderName(), folder.imageNum
        )
    }

    companion object {
        @JvmStatic
        fun dpToPx(context: Context): Int {
            val appContext: Context = context.applicationContext
            val scale: Float = appContext.resources.displayMetrics.density
            return (10.0f * scale + 0.5f).toInt()
        }
    }
}
