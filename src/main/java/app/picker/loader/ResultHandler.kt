package app.picker.loader

import com.garrenia.picker.model.LocalMediaFolder

/**
 * Receives the folder list on the main thread.
 */
interface ResultHandler {
    fun onFoldersLoaded(list: List<LocalMediaFolder>)
}
