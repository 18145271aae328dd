package app.editor

import adapter.ItemAdapter
import adapter.ItemHolder
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvivio.bravevel.databinding.DialogMultiSelectBinding
import com.obvivio.bravevel.model.Item

class MultiSelectDialog(
    val items: ArrayList<Item>
) : AudioTask() {
    /**
     * Always null as declared, so the layout's own title text stays.
     */
    val title: String? = null
    var onConfirm: ((List<Item>) -> Unit)? = null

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
        // Dismisses first, then passes the items whose isChecked is true. The list is empty when
        // none are checked.
        binding.tvConfirm.setOnClickListener {
            dismiss()
            // Filters the same Item objects the adapter shows, so row state is read from them
            // directly.
            val selected = this@MultiSelectDialog.items.filter { it.isChecked }
            onConfirm?.invoke(selected)
        }
    }

    override fun getLayoutId() = 2131558488
    companion object {
        const val DEFAULT_FLAG = 0
    }


    internal class MultiSelectAdapter(
        context: Context,
        items: List<Item>,
    ) : ItemAdapter(context, items) {
        override fun onBindItem(
            holder: ItemHolder,
            item: Any?,
            position: Int
        ) {
            val entry = item as Item
            val label = entry.title
            holder.getView<TextView>(2131362706).setText(label)
            // Each row's tap goes to ClickHandler with code 3 and that row's Item.
            holder.getView<TextView>(2131362706).setOnClickListener(ClickHandler(3, entry))
        }

        override fun getItemLayoutId() = 2131558515
    }

}
