/*
 * Lets code that takes a no-argument function trigger the picker fragment's loadMoreMedia.
 */
package app.picker.ui


/**
 * 加载更多媒体的回调
 */
class RefreshAction(private val fragment: MediaPickerFragment) : () -> Unit {
    override fun invoke() {
        val f: MediaPickerFragment = fragment
        f.loadMoreMedia()
    }
}
