/*
 * Single no-argument callback, invoked when a retry is requested.
 */
package app.ui.callbacks2

interface RetryListener {

    fun onRetry()

}
