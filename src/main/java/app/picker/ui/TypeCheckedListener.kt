package app.picker.ui

import android.widget.RadioGroup
import com.garrenia.picker.R

/**
 * The file manager's type tabs: all media (mode 0), audio (3) or video (2); a change starts over
 * from the "all" folder of the new type.
 */
class TypeCheckedListener(private val kind: Int, private val fragment: FileManagerFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val config = fragment.selectorConfig
        config.chooseMode = when (checkedId) {
            R.id.rb_all_audio -> 3
            R.id.rb_all_video -> 2
            else -> 0
        }
        config.currentFolder = null
        fragment.setSearching(false)
        fragment.checkPermissionAndLoad()
    }
}
