package app.select

import android.content.Context
import android.widget.Toast
import app.picker.config.PictureSelectionConfig
import app.picker.media.MediaTypes
import com.garrenia.picker.R
import com.garrenia.picker.model.LocalMedia

object SelectionHelper {

    /**
     * Unselects media when it was selected; else selects it unless maxSelectNum items are
     * already selected, which only shows the limit for the media's kind.
     */
    @JvmStatic
    fun select(context: Context, config: PictureSelectionConfig, media: LocalMedia, wasSelected: Boolean) {
        if (wasSelected) {
            config.selectedResult.remove(media)
            return
        }
        if (config.selectedCount() >= config.maxSelectNum) {
            val tip = when {
                MediaTypes.isVideo(media.mimeType) -> R.string.picker_video_max_num
                MediaTypes.isAudio(media.mimeType) -> R.string.picker_audio_max_num
                else -> R.string.picker_image_max_num
            }
            Toast.makeText(context, context.getString(tip, config.maxSelectNum), Toast.LENGTH_SHORT).show()
            return
        }
        config.selectedResult.add(media)
    }
}
