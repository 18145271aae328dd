package app.editor

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView

class ProgressDialog : AudioTask() {

    private var progressBar: ProgressBar? = null
    private var percentView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        margin = 30
        isCancelableOnTouchOutside = false
    }

    override fun onBindView(holder: DialogView, dialog: AudioTask) {
        holder.findView(2131362713) as TextView
        progressBar = holder.findView(2131362336) as ProgressBar
        percentView = holder.findView(2131362674) as TextView
    }

    /**
     * Calls before onBindView do nothing because the views are still null. The value is not
     * clamped, e.g. 40 shows "40%".
     */
    fun setProgress(value: Int) {
        progressBar?.progress = value
        percentView?.text = String.format("%d%%", value)
    }

    override fun getLayoutId() = 2131558491
}
