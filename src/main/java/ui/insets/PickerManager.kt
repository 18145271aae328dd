package ui.insets

import app.picker.config.PictureSelectionConfig

/**
 * Holds the configuration of the picker that is open.
 */
class PickerManager private constructor() {

    var selectorConfig = PictureSelectionConfig()

    fun clear() {
        selectorConfig = PictureSelectionConfig()
    }

    companion object {
        private val instance = PickerManager()

        @JvmStatic
        fun getInstance(): PickerManager = instance
    }
}
