/*
 * A progress dialog whose bar and percent label are updated through setProgress once the dialog is
 * bound.
 */
package app.editor

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import com.obvivio.bravevel.R

class ProgressDialog : AudioTask() {

    private var progressBar: ProgressBar? = null
    private var percentView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        margin = 30
        isCancelableOnTouchOutside = false
    }

    override fun onBindView(holder: DialogView, dialog: AudioTask) {
        holder.findView(R.id.tv_title) as TextView
        progressBar = holder.findView(R.id.progress_bar) as ProgressBar
        percentView = holder.findView(R.id.tv_progress) as TextView
    }

    /**
     * The views are found in onBindView, so calls made before that change nothing. A value of 75
     * sets the bar to 75 and the label to 75%.
     */
    fun setProgress(value: Int) {
        progressBar?.progress = value
        percentView?.text = String.format("%d%%", value)
    }

    override fun getLayoutId() = R.layout.dialog_progress
}
