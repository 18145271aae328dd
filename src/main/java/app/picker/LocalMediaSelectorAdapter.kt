/*
 * Shows media items for picking, with a check view that mirrors whether each item is in the
 * config's result list. Toggling goes through SelectionHelper, after which the check view is
 * resynced from the config rather than flipped locally. In selection mode 1, selectedPosition
 * tracks the one checked row, so the row checked earlier can be refreshed with PAYLOAD_CHANGE.
 * That payload updates only the check view, and selectionListener runs after every toggle.
 */
package app.picker

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.garrenia.picker.R
import com.garrenia.picker.model.LocalMedia
import app.audio.util.FileUtils
import app.picker.config.PictureSelectionConfig
import app.picker.media.MediaTypes
import app.select.SelectionHelper
import ui.insets.TimeUtils

class LocalMediaSelectorAdapter(
    context: Context,
    dataList: ArrayList<LocalMedia>,
    @JvmField val config: PictureSelectionConfig
) : BaseRecyclerAdapter<LocalMedia>(context, dataList) {

    /**
     * Position of the row checked in selection mode 1; -1 when none.
     */
    @JvmField var selectedPosition: Int = -1

    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            TYPE_AUDIO -> R.layout.picker_item_recycler_picker_selector_audio
            TYPE_IMAGE -> R.layout.picker_item_recycler_picker_selector_image
            TYPE_VIDEO -> R.layout.picker_item_recycler_picker_selector_video
            else -> R.layout.picker_item_recycler_picker_selector_image
        }
    }

    override fun getItemType(item: LocalMedia): Int {
        return when {
            MediaTypes.isVideo(item.mimeType) -> TYPE_VIDEO
            MediaTypes.isAudio(item.mimeType) -> TYPE_AUDIO
            else -> TYPE_IMAGE
        }
    }

    override fun onBindViewHolder(holder: RecyclerHolder, pos: Int, payloads: MutableList<Any>) {
        // The check view is fetched before branching, so a PAYLOAD_CHANGE update resyncs only its
        // state without reloading the thumbnail or text.
        val ivCheck = holder.getView<ImageView>(R.id.iv_check)
        when {
            payloads.isEmpty() -> {
                super.onBindViewHolder(holder, pos, payloads)
            }
            // Any other non-empty payload leaves the row untouched.
            PAYLOAD_CHANGE == payloads.get(0) -> {
                val selected = isMediaSelected(dataList.get(pos))
                if (ivCheck.isSelected != selected) {
                    ivCheck.isSelected = selected
                }
            }
        }
    }

    override fun bindItem(holder: RecyclerHolder, item: LocalMedia, pos: Int) {
        val media = item
        val ivCheck = holder.getView<ImageView>(R.id.iv_check)
        val selected = isMediaSelected(media)
        // Each bind of a selected item records its position, so the last selected row bound wins.
        if (selected) {
            selectedPosition = pos
        }
        if (ivCheck.isSelected != selected) {
            ivCheck.isSelected = selected
        }
        // The listener carries this bind's item and position.
        ivCheck.setOnClickListener(MediaItemClickListener(this, media, pos, 1))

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
                duration.text = TimeUtils.formatDuration(media.duration)
                name.text = media.displayName
                info.text = String.format(
                    "%s | %s",
                    TimeUtils.dateFormat.format(media.dateAdded * if (media.dateAdded.toString().length <= 10) 1000 else 1),
                    FileUtils.formatSize(media.size)
                )

                // On video and audio rows, tapping the thumbnail goes to the play listener, while
                // the rest of the row goes to MediaClickListener together with the check view and
                // position.
                holder.getView<View>(R.id.iv_image)
                    .setOnClickListener(MediaPlayActionListener(1, this, media))
                holder.itemView.setOnClickListener(MediaClickListener(this, ivCheck, media, pos))
            }
        }
    }

    /**
     * The view's isSelected before the call is what SelectionHelper.select receives; afterwards
     * the view is set from isMediaSelected, so the config is the source of truth.
     */
    fun toggleSelection(view: View, media: LocalMedia, pos: Int) {
        if (config.selectionMode == 1) {
            // Mode 1 clears every earlier result before selecting.
            config.selectedResult.clear()
            SelectionHelper.select(context, config, media, view.isSelected)
            val selected = isMediaSelected(media)
            if (view.isSelected != selected) {
                view.isSelected = selected
            }
            // Example: with row 2 checked and row 5 tapped, row 2 is rebound with PAYLOAD_CHANGE
            // to drop its mark, and selectedPosition ends as 5, or -1 if the tap deselected.
            if (selectedPosition != -1 && selectedPosition != pos) {
                notifyItemChanged(selectedPosition, PAYLOAD_CHANGE)
                selectedPosition = pos
            }
            selectedPosition = if (!selected) -1 else pos
        } else {
            SelectionHelper.select(context, config, media, view.isSelected)
            val selected = isMediaSelected(media)
            if (view.isSelected != selected) {
                view.isSelected = selected
            }
        }
        // Runs after every toggle in either mode.
        selectionListener?.invoke()
    }

    /**
     * The result is membership in config.resultList(). For a selected item whose originalMedia is
     * marked original and has a non-empty realPath, that path is copied onto media and both
     * hasRealPath and isOriginal end true, so this check can change the item.
     */
    fun isMediaSelected(media: LocalMedia): Boolean {
        val selected = config.resultList().contains(media)
        if (selected) {
            val origin = media.originalMedia
            if (origin != null && origin.isOriginal) {
                if (!TextUtils.isEmpty(origin.realPath)) {
                    media.realPath = origin.realPath
                    media.hasRealPath = !TextUtils.isEmpty(origin.realPath)
                    media.isOriginal = origin.isOriginal && !TextUtils.isEmpty(origin.realPath)
                }
            }
        }
        return selected
    }

    @JvmField
    var selectionListener: Function0<Unit>? = null

    companion object {
        /**
         * View type codes returned by getItemType and mapped to the selector layouts in
         * getLayoutRes.
         */
        const val TYPE_IMAGE: Int = 1

        const val TYPE_VIDEO: Int = 2

        const val TYPE_AUDIO: Int = 3

        /**
         * Compared with the first payload in onBindViewHolder and sent by toggleSelection.
         */
        const val PAYLOAD_CHANGE = "payload_change"
    }
}
