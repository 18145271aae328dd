package app.editor

import android.util.SparseArray
import android.view.View
import android.widget.TextView

/**
 * The view of an AudioTask dialog, with its children looked up by id once and kept.
 */
class DialogView(@JvmField val view: View) {
    private val views = SparseArray<View>()

    fun findView(id: Int): View {
        var child = views.get(id)
        if (child == null) {
            child = view.findViewById(id)
            views.put(id, child)
        }
        return child
    }

    fun setText(id: Int, text: CharSequence?) {
        (findView(id) as TextView).text = text
    }

    fun setOnClick(id: Int, listener: View.OnClickListener) {
        findView(id).setOnClickListener(listener)
    }
}
