package app.editor

import android.os.Bundle
import app.picker.MenuActionListener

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
        // Empty or blank title and button text keep the layout's own text. The message is always
        // set, even when empty.
        if (title.isNotEmpty() && !title.isBlank()) {
            holder.setText(2131362713, title)
        }
        if (nextText.isNotEmpty() && !nextText.isBlank()) {
            holder.setText(2131362601, nextText)
        }
        holder.setText(2131362618, message)

        // Cancel only dismisses. Confirm dismisses, then tells the caller's resultListener.
        holder.findView(2131362595).setOnClickListener { dismiss() }
        holder.findView(2131362601).setOnClickListener(MenuActionListener(2, this))
    }

    override fun getLayoutId() = 2131558483
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
