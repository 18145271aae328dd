/*
 * Lists the items' titles with cancel and confirm buttons. Each row's text gets a ClickHandler
 * built with code 3 and its Item. On confirm, the dialog filters those same Item objects by
 * isSelected and passes the result to onConfirm.
 */
package app.editor

import app.picker.BaseRecyclerAdapter
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvivio.bravevel.databinding.DialogMultiSelectBinding
import com.obvivio.bravevel.model.Item
import com.obvivio.bravevel.R

class MultiSelectDialog(
    @JvmField val items: List<Item>
) : AudioTask() {
    val title: String? = null
    @JvmField var onConfirm: ((List<Item>) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        margin = 30
    }

    override fun onBindView(holder: DialogView, dialog: AudioTask) {
        val binding = DialogMultiSelectBinding.bind(holder.view)
        title?.let {
            binding.tvTitle.text = it
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            1,
            false
        )
        binding.recyclerView.adapter =
            MultiSelectAdapter(requireContext(), this@MultiSelectDialog.items)
        binding.tvCancel.setOnClickListener { dismiss() }
        // Dismisses first, then passes the items whose rows are ticked. The list is empty when
        // none are ticked.
        binding.tvConfirm.setOnClickListener {
            dismiss()
            val selected = this@MultiSelectDialog.items.filter { it.isSelected }
            onConfirm?.invoke(selected)
        }
    }

    override fun getLayoutId() = R.layout.dialog_multi_select
    companion object {
        const val DEFAULT_FLAG = 0
    }


    internal class MultiSelectAdapter(
        context: Context,
        items: List<Item>,
    ) : BaseRecyclerAdapter<Item>(context, items.toMutableList()) {
        override fun bindItem(
            holder: BaseRecyclerAdapter.RecyclerHolder,
            item: Item,
            position: Int
        ) {
            val entry = item
            val label = entry.title
            holder.getView<TextView>(R.id.tv_text).setText(label)
            // The handler is given the Item rather than the position, so it works on the same
            // object that the dialog later filters.
            holder.getView<TextView>(R.id.tv_text).setOnClickListener(ClickHandler(3, entry))
        }

        override fun getLayoutRes(viewType: Int) = R.layout.item_recycler_select
    }

}
