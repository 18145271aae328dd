package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvivio.bravevel.R

/**
 * Re-texts a view tree in the app's current locale: every TextView whose text or hint
 * LocaleInterceptor recorded reads it again from its resources.
 */
object ViewRefresher {
    val TEXT_ID = R.id.locale_text_id
    val HINT_ID = R.id.locale_hint_id

    fun refresh(view: View) {
        if (view is TextView) {
            (view.getTag(TEXT_ID) as? Int)?.let { view.text = view.resources.getText(it) }
            (view.getTag(HINT_ID) as? Int)?.let { view.hint = view.resources.getText(it) }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) refresh(view.getChildAt(i))
        }
    }
}
