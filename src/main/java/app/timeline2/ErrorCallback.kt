/*
 * Callback pair reporting either a failure with its Throwable, or completion.
 */
package app.timeline2

interface ErrorCallback {

    fun onError(error: Throwable)

    fun onComplete()
}
