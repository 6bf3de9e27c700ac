/*
 * Callbacks for dismissal, an update request and a not-now choice.
 */
package app.update.callback

interface UpdateDialogCallbacks {
    fun onDismissed()
    fun onUpdateRequested()
    fun onNotNowClicked()
}
