/*
 * Reacts to the folder popup and its list. Showing the popup turns the title arrow up and
 * dismissing it turns the arrow down. Tapping a folder leaves search mode, retitles the fragment
 * and loads that folder before storing it as current. The popup is dismissed after every tap, even
 * when nothing changed.
 */
package app.picker.ui

import app.picker.BaseRecyclerAdapter
import com.garrenia.picker.R
import com.garrenia.picker.model.LocalMediaFolder
import app.picker.popup.FolderChangeListener

class FolderSelectListener(private val fragment: MediaPickerFragment) : BaseRecyclerAdapter.OnItemClickListener, FolderChangeListener.PopupListener {
    override fun onShow() {
        fragment.mTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.picker_ic_arrow_up, 0)
    }
    override fun onDismiss() {
        fragment.mTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.picker_ic_arrow_down, 0)
    }
    override fun onItemClick(position: Int, item: Any?) {
        val folder = item as LocalMediaFolder
        // A tap on the folder already shown reloads only when the search box holds text.
        // currentFolder must be non-null here, or the !! throws.
        if (folder.bucketId != fragment.mSelectorConfig.currentFolder!!.bucketId || fragment.mSearchEt.text?.length ?: 0 > 0) {
            fragment.setSearchMode(false)
            fragment.mTitleTv.text = folder.folderName
            fragment.switchFolder(folder)
            // Set after switchFolder runs, so that call still sees the previous folder.
            fragment.mSelectorConfig.currentFolder = folder
        }
        fragment.folderPopup?.dismiss()
    }
}
