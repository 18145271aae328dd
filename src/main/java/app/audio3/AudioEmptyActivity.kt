/*
 * Shows a screen routed at "/audio/empty" with a no-audio title and a hint message. Its action
 * button goes to a ViewClickDispatcher created with the code 9 and this activity. initData loads
 * nothing, so the screen's content comes only from onCreate and that dispatcher.
 */
package app.audio3

import android.os.Bundle
import app.base.BindingActivity
import app.audio.pcm.PcmRecorder as PcmWriter
import app.editor.ViewClickDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioEmptyBinding

@Route(path = "/audio/empty")
class AudioEmptyActivity : BindingActivity<ActivityAudioEmptyBinding>() {
    /** The silence writer's PCM file, set while BlankAudioSaveHandler writes it. */
    var pcmWriter: PcmWriter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.common_no_audio))
        setMessage(getString(R.string.audio_common_hint))
    }

    override fun initViews() {
        setActionListener(ViewClickDispatcher(9, this))
    }

    override fun initData() {

    }

    companion object {
        const val defaultValue = 0
    }
}
