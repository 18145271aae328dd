/*
 * Shows media folders in a drop-down PopupWindow whose RecyclerView is backed by a single
 * FolderAdapter. onFoldersChanged gives that adapter a copy of the new list. Showing and
 * dismissing first let the window act, then report to the optional PopupListener.
 */
package app.picker.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.picker.FolderAdapter
import app.picker.config.PictureSelectionConfig
import com.garrenia.picker.R
import com.garrenia.picker.model.LocalMediaFolder

/**
 * The folder list that drops down from the title; a tap on a folder goes to
 * folderAdapter.itemClickListener, showing and dismissing to listener.
 */
class FolderChangeListener(context: Context, config: PictureSelectionConfig) : PopupWindow(context) {

    interface PopupListener {
        fun onShow()
        fun onDismiss()
    }

    val folderAdapter = FolderAdapter(context, ArrayList(), config)
    var listener: PopupListener? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.picker_layout_folder, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.PopWindowStyle
        // With focus and outside touches on, a tap outside or the back key closes the popup
        // through the overridden dismiss, so onDismiss still runs.
        isFocusable = true
        isOutsideTouchable = true
        // A transparent background gives the window a drawable without painting over the inflated
        // layout.
        setBackgroundDrawable(ColorDrawable(0))
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = folderAdapter
    }

    fun onFoldersChanged(folders: List<LocalMediaFolder>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        folderAdapter.dataList = ArrayList(folders)
        folderAdapter.notifyDataSetChanged()
    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        // Rebinds every row each time the popup opens, after the window is up.
        folderAdapter.notifyDataSetChanged()
        listener?.onShow()
    }

    override fun dismiss() {
        super.dismiss()
        listener?.onDismiss()
    }
}
