/*
 * Serves as both the media grid's item-tap listener and the permission result handler for the
 * picker fragment. A grant starts folder loading. A denial shows a dialog whose buttons go to
 * SettingsClickListener and CancelClickListener, both bound to the same fragment.
 */
package app.picker.ui

import androidx.appcompat.app.AlertDialog
import app.picker.BaseRecyclerAdapter
import com.garrenia.picker.R
import app.permission2.PermissionCallback

/**
 * 列表点击及权限结果回调
 */
class MediaPermissionCallback(private val fragment: MediaPickerFragment) : BaseRecyclerAdapter.OnItemClickListener, PermissionCallback {
    override fun onGranted() {
        fragment.loadFolders()
    }

    override fun onDenied() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(fragment.requireContext())
        builder.setMessage(fragment.getString(R.string.picker_no_permission))
        builder.setPositiveButton(fragment.getString(R.string.picker_setting), SettingsClickListener(fragment))
        val cancelText = fragment.getString(R.string.picker_cancel)
        val cancelListener = CancelClickListener(fragment)
        builder.setNegativeButton(cancelText, cancelListener)
        // A new dialog is built and shown on every denial.
        builder.create().show()
    }

    override fun onItemClick(position: Int, item: Any?) {
        fragment.openPreview(position, false)
    }
}
