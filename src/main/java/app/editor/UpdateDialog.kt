package app.editor

import android.os.Bundle
import android.view.View
import app.audio.util.DeviceUtils
import com.obvivio.bravevel.databinding.DialogUpdateBinding
import com.obvivio.bravevel.model.UpdateModel

class UpdateDialog(
    val updateModel: UpdateModel,
) : AudioTask() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        margin = 30
        // Outside taps never close it, even when the update is optional.
        isCancelableOnTouchOutside = false
    }

    override fun onBindView(holder: DialogView, dialog: AudioTask) {
        val binding = DialogUpdateBinding.bind(holder.view)
        binding.tvIgnore.setOnClickListener { dismiss() }
        binding.tvUpdate.setOnClickListener(ClickHandler(5, this))
        // Below minVersion the update is mandatory. Ignore is hidden, the update text changes and
        // back cannot close the dialog.
        if (DeviceUtils.getVersionCode() < updateModel.minVersion.toInt()) {
            binding.tvIgnore.visibility = View.GONE
            binding.tvUpdate.text = getString(2131952133)
            isCancelable = false
        } else {
            updateModel.minVersion.toInt()
        }

        binding.tvDesc.text = updateModel.description
    }

    override fun getLayoutId() = 2131558496
    companion object {
        const val DEFAULT_FLAG = 0
    }

}
