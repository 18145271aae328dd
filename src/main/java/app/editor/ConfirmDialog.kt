package app.editor

import android.os.Bundle

class ConfirmDialog(
    private val title: String,
    private val message: String
) : AudioTask() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        margin = 30
    }

    override fun onBindView(holder: DialogView, dialog: AudioTask) {
        holder.setText(2131362713, title)
        holder.setText(2131362618, message)
        // Title and message are set even when empty. The only listener dismisses the dialog.
        holder.findView(2131362641).setOnClickListener { dismiss() }
    }

    override fun getLayoutId() = 2131558486
    companion object {
        const val DEFAULT_FLAG = 0
    }

}
