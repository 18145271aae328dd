package app.editor

import android.content.Intent
import android.os.Bundle

class BusyDialog : AudioTask() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        margin = 30
        isCancelableOnTouchOutside = false
        // Neither back nor outside taps close it. Only the view with the dismiss handler does.
        isCancelable = false
    }

    override fun onBindView(holder: DialogView, dialog: AudioTask) {
        holder.setOnClick(2131362595, { dismiss() })
        holder.setOnClick(2131362675, {
            // activity is null when the dialog is detached, and then the tap does nothing.
            activity?.startActivity(Intent("android.settings.WIFI_SETTINGS"))
        })
    }

    override fun getLayoutId() = 2131558492
    companion object {
        const val DEFAULT_FLAG = 0
    }


}
