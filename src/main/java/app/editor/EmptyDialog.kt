/*
 * A dialog subclass that overrides nothing and only adds a zero flag.
 */
package app.editor

class EmptyDialog : AudioTask() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
