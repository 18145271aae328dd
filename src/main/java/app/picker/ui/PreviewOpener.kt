/*
 * Builds a PreviewFragment from the adapter's items and the tapped position, then adds it to the
 * activity's container and back stack.
 */
package app.picker.ui

import app.picker.BaseRecyclerAdapter
import app.touch.PreviewFragment
import com.garrenia.picker.R

/**
 * 点击列表项时打开预览页
 */
class PreviewOpener(private val fragment: FileManagerFragment) : BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, item: Any?) {
        val f = fragment
        // A shallow copy, so later changes to the adapter's list do not alter the list the preview
        // holds.
        val mediaList = ArrayList(f.adapter.dataList)
        // With no current folder, the total is the list size and the bucket id is the first
        // item's, or -1 for an empty list. For example, 20 loaded items and no folder give a total
        // of 20.
        val localMediaTotal = f.selectorConfig.currentFolder?.imageNum ?: mediaList.size
        val bucketId = f.selectorConfig.currentFolder?.bucketId ?: if (mediaList.isNotEmpty()) mediaList[0].bucketId else -1L
        val frag = PreviewFragment()
        f.title.text.toString()
        frag.loadingMore = false
        frag.mediaList = mediaList
        frag.cursorId = bucketId
        frag.curPosition = position
        frag.totalCount = localMediaTotal
        frag.page = f.page
        f.requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, frag, PreviewFragment.TAG)
            .addToBackStack(PreviewFragment.TAG)
            .commit()
    }
}
