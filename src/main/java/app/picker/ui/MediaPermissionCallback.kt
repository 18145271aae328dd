package app.picker.ui

import androidx.appcompat.app.AlertDialog
import app.picker.BaseRecyclerAdapter
import com.garrenia.picker.R
import permission.PermissionCallback

/**
 * 列表点击及权限结果回调
 */
class MediaPermissionCallback(private val fragment: MediaPickerFragment) : BaseRecyclerAdapter.OnItemClickListener, PermissionCallback {
    /**
     * Folders are loaded only after permission is granted.
     */
    override fun onGranted() {
        fragment.loadFolders()
    }

    /**
     * On denial, no folders are loaded. A dialog offers a settings button and a cancel button
     * instead.
     */
    override fun onDenied() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(fragment.requireContext())
        builder.a.f = fragment.getString(R.string.picker_no_permission)
        builder.a(fragment.getString(R.string.picker_setting), SettingsClickListener(1, fragment))
        val cancelText = fragment.getString(R.string.picker_cancel)
        val cancelListener = CancelClickListener(fragment)
        val params = builder.a
        params.i = cancelText
        params.j = cancelListener
        builder.create().show()
    }

    override fun onItemClick(position: Int, item: Any?) {
        // Every item click opens the preview at that position with false.
        fragment.openPreview(position, false)
    }
}
