/*
 * Load-more hook that forwards each call to the fragment's loadNextPage.
 */
package app.picker.ui

// 加载下一页回调
class LoadNextPageAction(private val fragment: FileManagerFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadNextPage()
    }
}
