package app.picker.ui

import com.garrenia.picker.R
import kotlin.jvm.functions.Function0

/**
 * 根据已选数量刷新预览和完成按钮
 */
class UpdateButtonsAction(private val fragment: MediaPickerFragment) : Function0<kotlin.Unit> {
    override fun invoke() {
        val f: MediaPickerFragment = fragment
        // With nothing selected, both buttons are disabled and show their plain labels.
        if (f.selectorConfig.selectedCount() > 0) {
            f.previewTv.isEnabled = true
            val text = f.requireContext().getResources().getString(R.string.picker_preview_num, f.selectorConfig.selectedCount())
            f.previewTv.text = text
        } else {
            f.previewTv.isEnabled = false
            f.previewTv.text = f.getString(R.string.picker_preview)
        }
        if (f.selectorConfig.selectedCount() > 0) {
            f.completeTv.isEnabled = true
            val str = f.getString(R.string.picker_complete_num)
            // The selected count fills the first placeholder and maxSelectNum the second, e.g. 3
            // and 9.
            val text2 = String.format(str, f.selectorConfig.selectedCount(), f.selectorConfig.maxSelectNum)
            f.completeTv.text = text2
        } else {
            f.completeTv.isEnabled = false
            f.completeTv.text = f.getString(R.string.picker_complete)
        }
    }
}
