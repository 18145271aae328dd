/*
 * Lists strings for the voice changer screen and marks the row whose position equals the host's
 * selectedIndex.
 */
package app.audio.callback

import app.audio3.VoiceChangerActivity
import app.picker.BaseRecyclerAdapter
import app.picker.BaseRecyclerAdapter.RecyclerHolder as BaseViewHolder
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ItemRecyclerSelectList2Binding

class SelectListAdapter(val host: VoiceChangerActivity, list: ArrayList<String>) : BaseRecyclerAdapter<String>(host, list) {
    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_recycler_select_list2
    }

    override fun bindItem(holder: BaseViewHolder, item: String, position: Int) {
        val binding: ItemRecyclerSelectList2Binding = ItemRecyclerSelectList2Binding.bind(holder.itemView)
        // Selection is read from the host each time a row is bound, so a changed selectedIndex
        // shows only after rows are rebound.
        binding.tvText.setSelected(position == host.selectedIndex)
        binding.tvText.setText(item)
    }
}
