/*
 * Shows the items as a one-column list and highlights the entry equal to the selected language
 * from LocaleConstants. Row clicks go to an EventRouter built with code 0 and this dialog.
 */
package app.editor

import app.picker.BaseRecyclerAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvivio.bravevel.databinding.ItemRecyclerSelectListBinding
import com.obvivio.bravevel.R

class SingleSelectDialog(
    val items: ArrayList<String>
) : AudioTask() {
    /**
     * This is resolved on first read, during the first row bind. It is then kept for the dialog's
     * lifetime, even if the selected language changes.
     */
    private val selectedValue by lazy(DefaultValueSupplier)
    @JvmField var onSelected: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        margin = 30
    }

    override fun onBindView(holder: DialogView, dialog: AudioTask) {
        (holder.findView(R.id.recycler_view) as RecyclerView).let { rv ->
            rv.layoutManager = LinearLayoutManager(requireContext(), 1, false)
            val adapter = object : BaseRecyclerAdapter<String>(requireContext(), items) {
                override fun bindItem(holder: BaseRecyclerAdapter.RecyclerHolder, item: String, position: Int) {
                    val value = item
                    val binding = ItemRecyclerSelectListBinding.bind(holder.itemView)
                    // This uses plain string equality, so a row is highlighted only when its text
                    // matches the language value exactly, case included.
                    binding.tvText.isSelected = value == selectedValue
                    binding.tvText.text = value
                }

                override fun getLayoutRes(viewType: Int) = R.layout.item_recycler_select_language
            }
            adapter.itemClickListener = EventRouter(0, this)
            rv.adapter = adapter
        }
    }

    override fun getLayoutId() = R.layout.dialog_select_language

}
