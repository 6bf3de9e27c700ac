/*
 * Receives one value of any type, which may be null.
 */
package app.ui.callbacks2

interface ValueListener {
    fun onValue(value: Any?)
}
