/*
 * Thread that runs the given function once when started.
 */
package threads

class TaskThread(private val task: () -> Unit) : Thread() {
    override fun run() {
        task()
    }
}
