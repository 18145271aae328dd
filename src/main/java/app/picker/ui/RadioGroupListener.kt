package app.picker.ui

import android.widget.RadioGroup
import app.audio.pcm.MixMode
import app.audio3.AudioMixActivity
import com.obvivio.bravevel.R

/** The mix length choice: the shortest or the longest file. A running audition starts over in the new mode. */
class RadioGroupListener(private val activity: AudioMixActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        activity.mixMode = if (checkedId == R.id.rbShortest) MixMode.MIX_SHORTEST else MixMode.MIX_LONGEST
        activity.resetAuditionUi()
    }
}
