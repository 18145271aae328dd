package app.picker.loader

import ui.insets.ThreadUtils

/**
 * Queries the folder list (run through ThreadUtils.execute) and hands it to handler on the main
 * thread.
 */
class LoadFoldersTask(private val loader: MediaLoader, private val handler: ResultHandler) : Runnable {
    override fun run() {
        val folders = loader.loadAllFolders()
        ThreadUtils.runOnUiThread { handler.onFoldersLoaded(folders) }
    }
}
