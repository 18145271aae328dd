/*
 * Shows a fixed title and message in the got-it layout with a margin of 30. The single got-it
 * button only dismisses, so nothing is reported back to the caller.
 */
package app.editor

import android.os.Bundle
import com.obvivio.bravevel.R

class ConfirmDialog(
    private val title: String,
    private val message: String
) : AudioTask() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        margin = 30
    }

    override fun onBindView(holder: DialogView, dialog: AudioTask) {
        holder.setText(R.id.tv_title, title)
        holder.setText(R.id.tv_desc, message)
        holder.findView(R.id.tv_got_it).setOnClickListener { dismiss() }
    }

    override fun getLayoutId() = R.layout.dialog_got_it
    companion object {
        const val DEFAULT_FLAG = 0
    }

}
