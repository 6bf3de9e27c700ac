/*
 * Callback for a parameterless action that returns no data.
 */
package app.timeline2

interface VoidCallback {

    fun onAction()
}
