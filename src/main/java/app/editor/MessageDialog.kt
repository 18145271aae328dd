/*
 * Shows a message with cancel and confirm buttons in the confirm layout. The title and confirm
 * text replace the layout's own only when they are given.
 */
package app.editor

import android.os.Bundle
import app.picker.MenuActionListener
import com.obvivio.bravevel.R

class MessageDialog(
    private val message: String,
    private val nextText: String = "",
    private var title: String = ""
) : AudioTask() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        margin = 30
    }


    override fun onBindView(holder: DialogView, dialog: AudioTask) {
        // An empty or whitespace-only title or nextText is skipped, which leaves whatever the
        // layout defines. The message is set even when it is empty.
        if (title.isNotEmpty() && !title.isBlank()) {
            holder.setText(R.id.tv_title, title)
        }
        if (nextText.isNotEmpty() && !nextText.isBlank()) {
            holder.setText(R.id.tv_confirm, nextText)
        }
        holder.setText(R.id.tv_desc, message)

        // Cancel only dismisses. Confirm dismisses, then tells the caller's resultListener.
        holder.findView(R.id.tv_cancel).setOnClickListener { dismiss() }
        holder.findView(R.id.tv_confirm).setOnClickListener(MenuActionListener(2, this))
    }

    override fun getLayoutId() = R.layout.dialog_confirm
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
