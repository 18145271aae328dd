/*
 * A loading dialog that shows a percent label only if progress was set before binding.
 */
package app.editor

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.obvivio.bravevel.R

class PercentProgressDialog : AudioTask() {

    var percentView: TextView? = null
    var progress: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelableOnTouchOutside = false
    }

    override fun onBindView(holder: DialogView, dialog: AudioTask) {
        percentView = holder.findView(R.id.tv_progress) as TextView?

        if (progress >= 0) {
            // Example: progress 42 shows 42%. The default of -1 leaves the label as the layout has
            // it.
            percentView?.text = String.format("%d%%", progress)
            percentView?.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId() = R.layout.dialog_loading
}
