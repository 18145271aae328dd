package app.editor

/**
 * Adds nothing to AudioTask except the DEFAULT_FLAG constant.
 */
class PlaceholderDialog : AudioTask() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
