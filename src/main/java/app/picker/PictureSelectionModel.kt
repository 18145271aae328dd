package app.picker

import app.context.AppContextHolder
import app.picker.config.PictureSelectionConfig
import ui.insets.PickerManager

/**
 * Starts a new picker configuration for chooseMode and makes it the one the picker screens read.
 */
class PictureSelectionModel(val holder: AppContextHolder, chooseMode: Int) {

    val config = PictureSelectionConfig()

    init {
        config.chooseMode = chooseMode
        PickerManager.getInstance().selectorConfig = config
    }
}
