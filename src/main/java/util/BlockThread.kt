/*
 * Thread whose body runs the given block once when started.
 */
package util

class BlockThread(
    val block: () -> Unit
) : Thread() {
    override fun run() {
        block.invoke()
    }
}
