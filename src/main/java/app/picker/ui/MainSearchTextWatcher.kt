/*
 * Debounces search input through the fragment's handler with message 1003. Every keystroke that
 * leaves text cancels any pending message and reposts it 300 ms ahead, so only the last edit in
 * that window starts a search.
 */
package app.picker.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * 搜索框文本变化监听者
 * 有字: 显示关闭按钮 + 300ms延迟搜索
 * 无字(删除): 关闭按钮消失；标志已置位且有当前文件夹时重新switchFolder，否则置位标志
 */
class MainSearchTextWatcher(private val fragment: MediaPickerFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {}
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (charSequence.length > 0) {
            // For example, typing at 0 ms and again at 200 ms leaves a single message, due at 500
            // ms.
            if (fragment.handler.hasMessages(1003)) {
                fragment.handler.removeMessages(1003)
            }
            fragment.handler.sendEmptyMessageDelayed(1003, 300L)
            fragment.mSearchCloseIv.visibility = View.VISIBLE
        } else {
            // Clearing the box also cancels a pending search, so a stale query cannot run after
            // the text is gone.
            if (fragment.handler.hasMessages(1003)) {
                fragment.handler.removeMessages(1003)
            }
            val f: MediaPickerFragment = fragment
            if (f.searchVisible) {
                val folder = f.mSelectorConfig.currentFolder
                if (folder != null) {
                    f.switchFolder(folder)
                }
            } else {
                f.searchVisible = true
            }
            fragment.mSearchCloseIv.visibility = View.GONE
        }
    }
}
