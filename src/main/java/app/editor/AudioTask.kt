package app.editor

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obvivio.bravevel.R
import java.io.Serializable

/**
 * Base of the app's dialogs: a DialogFragment that inflates getLayoutId() and hands the view to
 * onBindView. margin is the gap in dp left on each side of the window; showBottom docks it at the
 * bottom of the screen.
 */
open class AudioTask : DialogFragment() {
    @JvmField var margin: Int = 0
    @JvmField var showBottom: Boolean = false
    @JvmField var isCancelableOnTouchOutside: Boolean = true

    /** Receives the dialog's result (the chosen save path, or null for a plain confirm). */
    @JvmField var resultListener: ResultListener? = null

    /** Told when a progress dialog is cancelled. */
    @JvmField var callback: ActionCallback? = null

    open fun getLayoutId(): Int = 0

    open fun onBindView(holder: DialogView, dialog: AudioTask) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.baseDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getLayoutId(), container, false)
        onBindView(DialogView(view), this)
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside)
        val window = dialog.window ?: return
        val params = window.attributes
        params.dimAmount = 0.5f
        if (showBottom) {
            params.gravity = Gravity.BOTTOM
        }
        val density = resources.displayMetrics.density
        params.width = resources.displayMetrics.widthPixels - 2 * (margin * density + 0.5f).toInt()
        if (margin == 0 && showBottom) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    /** Told when the dialog goes away, by any button or by dismiss(). */
    var dismissListener: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.onConfirmed()
    }

    fun show(manager: FragmentManager) {
        if (isAdded) return
        manager.beginTransaction().add(this, javaClass.simpleName).commitNowAllowingStateLoss()
    }

    fun showDialog(manager: FragmentManager) = show(manager)

    /** The dialog's result: the save path the user confirmed, or null where there is no input. */
    fun interface ResultListener {
        fun onInputConfirmed(path: String?)

        fun cancel() {}
    }

    /** Called when a progress dialog is cancelled. */
    fun interface ActionCallback {
        fun onConfirmed()
    }

    /** Fills a caller-laid-out dialog (CallbackDialog) once its view exists. */
    fun interface DialogSetup : Serializable {
        fun populateDialog(holder: DialogView, dialog: AudioTask)
    }
}
