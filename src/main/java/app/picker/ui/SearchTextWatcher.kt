/*
 * Debounces the file manager's search box through searchHandler. Non-empty text reschedules
 * message 1003 for 300 ms ahead and shows the clear button. Empty text cancels the pending message
 * and hides the button.
 */
package app.picker.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * 搜索框文本变化监听
 */
class SearchTextWatcher(private val fragment: FileManagerFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        val f = fragment
        if (charSequence.length > 0) {
            if (f.searchHandler.hasMessages(1003)) f.searchHandler.removeMessages(1003)
            f.searchHandler.sendEmptyMessageDelayed(1003, 300L)
            f.searchClose.visibility = View.VISIBLE
        } else {
            if (f.searchHandler.hasMessages(1003)) f.searchHandler.removeMessages(1003)
            // The searching flag skips the reload only on the first empty-text event; later clears
            // reload the current folder.
            if (f.searching) {
                val folder = f.selectorConfig.currentFolder
                // With no current folder, clearing only hides the button.
                if (folder != null) FileManagerFragment.selectFolder(f, folder)
            } else {
                f.searching = true
            }
            f.searchClose.visibility = View.GONE
        }
    }
    override fun afterTextChanged(editable: Editable) {}
}
