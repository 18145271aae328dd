/*
 * Shows an update prompt with the model's description. Update goes to a ClickHandler built with
 * code 5 and this dialog, and ignore dismisses. When the installed app is below
 * updateModel.minVersion, the prompt becomes mandatory.
 */
package app.editor

import android.os.Bundle
import android.view.View
import app.audio.util.DeviceUtils
import com.obvivio.bravevel.databinding.DialogUpdateBinding
import com.obvivio.bravevel.model.UpdateModel
import com.obvivio.bravevel.R

class UpdateDialog(
    val updateModel: UpdateModel,
) : AudioTask() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        margin = 30
        isCancelableOnTouchOutside = false
    }

    override fun onBindView(holder: DialogView, dialog: AudioTask) {
        val binding = DialogUpdateBinding.bind(holder.view)
        binding.tvIgnore.setOnClickListener { dismiss() }
        binding.tvUpdate.setOnClickListener(ClickHandler(5, this))
        // In the mandatory case there is no ignore button, the update-now wording is used and the
        // dialog is not cancelable. Touching outside was already turned off in onCreate.
        if (isBelowMinVersion()) {
            binding.tvIgnore.visibility = View.GONE
            binding.tvUpdate.text = getString(R.string.update_now)
            isCancelable = false
        }

        binding.tvDesc.text = updateModel.description
    }

    /**
     * A plain number is a version code ("13"); a dotted one ("1.2.10") is compared with the
     * version name part by part, so 1.2.9 is below 1.2.10.
     */
    private fun isBelowMinVersion(): Boolean {
        val min = updateModel.minVersion
        if (!min.contains('.')) return DeviceUtils.getVersionCode() < min.toInt()
        val installed = DeviceUtils.getVersionName().split('.')
        val required = min.split('.')
        // Missing or non-numeric parts count as 0, and the first part that differs decides. So 1.2
        // against 1.2.0 is not below.
        for (i in 0 until maxOf(installed.size, required.size)) {
            val have = installed.getOrNull(i)?.toIntOrNull() ?: 0
            val need = required.getOrNull(i)?.toIntOrNull() ?: 0
            if (have != need) return have < need
        }
        return false
    }

    override fun getLayoutId() = R.layout.dialog_update
    companion object {
        const val DEFAULT_FLAG = 0
    }

}
