package callback

import app.audio3.AudioLabelActivity

/** The tag writer's progress, shown in the label screen's loading dialog. */
class TagSaveCallback(private val activity: AudioLabelActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.setLoadingProgress(progress)
    }
}
