package app.callbacks

/**
 * Answer to a question put to the user: confirmed or cancelled.
 */
interface ActionCallback {
    fun onConfirm()

    fun onCancel()
}
