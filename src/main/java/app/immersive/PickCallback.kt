package app.immersive

import com.garrenia.picker.model.LocalMedia

/**
 * Hands the picked list to the caller of MediaPicker.start.
 */
class PickCallback(private val onResult: (List<LocalMedia>) -> Unit) {

    fun onResult(list: List<LocalMedia>) {
        onResult.invoke(list)
    }
}
