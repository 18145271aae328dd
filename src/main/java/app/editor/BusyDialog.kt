package app.editor

import android.os.Bundle
import app.picker.MenuActionListener
import com.obvivio.bravevel.R

class BusyDialog : AudioTask() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        margin = 30
        isCancelableOnTouchOutside = false
        // Neither back nor outside taps close it. Only the view with the dismiss handler does.
        isCancelable = false
    }

    override fun onBindView(holder: DialogView, dialog: AudioTask) {
        holder.setOnClick(R.id.tv_cancel, { dismiss() })
        // Rate reports to the caller's resultListener (which opens the store) and leaves the
        // dialog open.
        holder.setOnClick(R.id.tv_rate, MenuActionListener(5, this))
    }

    override fun getLayoutId() = R.layout.dialog_rate
    companion object {
        const val DEFAULT_FLAG = 0
    }


}
