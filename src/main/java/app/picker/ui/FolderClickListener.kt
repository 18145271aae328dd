/*
 * Handles a tap in the folder popup. It switches only when the tapped folder differs from the
 * current one or a query is typed: it leaves search mode, retitles, and runs selectFolder before
 * replacing currentFolder. The popup always closes.
 */
package app.picker.ui

import app.picker.BaseRecyclerAdapter
import com.garrenia.picker.model.LocalMediaFolder

class FolderClickListener(private val fragment: FileManagerFragment) : BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, item: Any?) {
        val folder = item as LocalMediaFolder
        val config = fragment.selectorConfig

        if (folder.bucketId != config.currentFolder!!.bucketId || !fragment.searchEdit.text.isNullOrEmpty()) {
            fragment.setSearching(false)
            fragment.title.setText(folder.folderName)
            FileManagerFragment.selectFolder(fragment, folder)
            config.currentFolder = folder
        }
        fragment.folderPopup?.dismiss()
    }
}
