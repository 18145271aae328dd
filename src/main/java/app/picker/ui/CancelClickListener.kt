package app.picker.ui

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * "Cancel" of the no-permission dialog: leaves the picker.
 */
class CancelClickListener(private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.requireActivity().finish()
    }
}
