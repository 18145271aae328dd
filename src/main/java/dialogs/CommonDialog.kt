/*
 * The fields are set before showing. layoutId, margin and showBottom survive recreation through
 * the saved bundle, but viewBinder does not. After recreation the layout is inflated again but
 * nothing fills it.
 */
package dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Shows layoutId filled by viewBinder: centred with margin dp on each side, or along the bottom
 * when showBottom.
 */
class CommonDialog : BaseDialog() {

    @JvmField var layoutId = 0
    @JvmField var viewBinder: ViewBinder? = null
    @JvmField var margin = 0
    @JvmField var showBottom = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Each key falls back to the value already in the field when it is absent.
            layoutId = savedInstanceState.getInt("common_dialog_layout_id", layoutId)
            margin = savedInstanceState.getInt("common_dialog_margin", margin)
            showBottom = savedInstanceState.getBoolean("common_dialog_show_bottom", showBottom)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("common_dialog_layout_id", layoutId)
        outState.putInt("common_dialog_margin", margin)
        outState.putBoolean("common_dialog_show_bottom", showBottom)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // layoutId must be set before the view is created, since its default 0 names no layout.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinder?.bindView(ViewHolder(view), this)
    }

    override fun onStart() {
        super.onStart()
        // The window is only sized here, once the dialog exists; with no dialog window the default
        // size is kept.
        val window = dialog?.window ?: return
        val metrics = resources.displayMetrics
        val params = window.attributes
        // Margin is in dp on each side. For example, 1080 px wide, density 3 and margin 16 give
        // 1080 − 96 = 984 px.
        params.width = metrics.widthPixels - (2 * margin * metrics.density).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = if (showBottom) Gravity.BOTTOM else Gravity.CENTER
        window.attributes = params
    }
}
