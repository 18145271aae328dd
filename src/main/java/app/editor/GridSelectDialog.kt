/*
 * Shows the items as a grid with the given number of columns and highlights the entry at
 * selectedIndex. Row clicks go to a DispatchingCallback built with code 1 and this dialog.
 */
package app.editor

import app.input.DispatchingCallback
import app.picker.BaseRecyclerAdapter
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvivio.bravevel.databinding.ItemRecyclerSelectListBinding
import com.obvivio.bravevel.R

class GridSelectDialog(
    var selectedIndex: Int,
    val columns: Int,
    val items: ArrayList<String>
) : AudioTask() {
    @JvmField var onSelected: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        margin = 30
    }

    override fun onBindView(holder: DialogView, dialog: AudioTask) {
        (holder.findView(R.id.recycler_view) as RecyclerView).let { rv ->
            rv.layoutManager = GridLayoutManager(requireContext(), columns)
            // The adapter is given the items list itself; no copy is made here.
            val adapter = object : BaseRecyclerAdapter<String>(requireContext(), items) {
                override fun bindItem(holder: BaseRecyclerAdapter.RecyclerHolder, item: String, position: Int) {
                    val label = item
                    val binding = ItemRecyclerSelectListBinding.bind(holder.itemView)
                    // selectedIndex is read at bind time, so a change only shows on rows that are
                    // bound again. A value of -1, or an index past the end, highlights nothing.
                    binding.tvText.isSelected = position == selectedIndex
                    binding.tvText.text = label
                }

                override fun getLayoutRes(viewType: Int) = R.layout.item_recycler_select_list
            }

            adapter.itemClickListener = DispatchingCallback(1, this)
            rv.adapter = adapter
        }
    }

    override fun getLayoutId() = R.layout.dialog_select_list
    companion object {
        const val DEFAULT_FLAG = 0
    }

}
