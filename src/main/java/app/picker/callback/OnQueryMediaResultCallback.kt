package app.picker.callback

import com.garrenia.picker.model.LocalMedia

/**
 * Receives one page (or search result) of media on the main thread; hasMore tells whether a
 * further page may follow.
 */
abstract class OnQueryMediaResultCallback {
    abstract fun onComplete(result: ArrayList<LocalMedia>, hasMore: Boolean)
}
