/*
 * Sets a title-less PickerBaseDialog style for every subclass and adds show with the class name as
 * tag. Subclasses give a ViewBinder a ViewHolder over the inflated root so it can fill views by
 * id.
 */
package dialogs

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrenia.picker.R

/**
 * The picker's dialogs: a ViewBinder fills the views of the dialog's layout through a ViewHolder.
 */
abstract class BaseDialog : DialogFragment() {

    interface ViewBinder {
        fun bindView(holder: ViewHolder, dialog: BaseDialog)
    }

    class ViewHolder(val rootView: View) {
        private val views = SparseArray<View>()

        @Suppress("UNCHECKED_CAST")
        fun <T : View> getView(id: Int): T {
            // Caches each lookup in the SparseArray, so repeated calls for one id search the tree
            // once.
            var view = views.get(id)
            if (view == null) {
                view = rootView.findViewById(id)
                views.put(id, view)
            }
            // An id absent from the layout caches null, and this cast then throws.
            return view as T
        }

        fun setText(id: Int, text: CharSequence?) {
            getView<TextView>(id).text = text
        }

        fun setOnClickListener(id: Int, listener: View.OnClickListener?) {
            getView<View>(id).setOnClickListener(listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.PickerBaseDialog)
    }

    /**
     * The tag is the simple class name, so all instances of one dialog class share it.
     */
    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }
}
