/*
 * Refreshes the preview and complete buttons from the selection count. With anything selected,
 * both buttons are enabled and show counts; otherwise they are disabled with plain labels.
 */
package app.picker.ui

import com.garrenia.picker.R

/**
 * 根据已选数量刷新预览和完成按钮
 */
class UpdateButtonsAction(private val fragment: MediaPickerFragment) : () -> Unit {
    override fun invoke() {
        val f: MediaPickerFragment = fragment
        if (f.mSelectorConfig.selectedCount() > 0) {
            f.mPreviewTv.isEnabled = true
            // The preview label takes only the selected count.
            val text = f.requireContext().getResources().getString(R.string.picker_preview_num, f.mSelectorConfig.selectedCount())
            f.mPreviewTv.text = text
        } else {
            f.mPreviewTv.isEnabled = false
            f.mPreviewTv.text = f.getString(R.string.picker_preview)
        }
        if (f.mSelectorConfig.selectedCount() > 0) {
            f.mCompleteTv.isEnabled = true
            val str = f.getString(R.string.picker_complete_num)
            // The complete label receives the selected count and then maxSelectNum, for example 3
            // and 9.
            val text2 = String.format(str, f.mSelectorConfig.selectedCount(), f.mSelectorConfig.maxSelectNum)
            f.mCompleteTv.text = text2
        } else {
            f.mCompleteTv.isEnabled = false
            f.mCompleteTv.text = f.getString(R.string.picker_complete)
        }
    }
}
