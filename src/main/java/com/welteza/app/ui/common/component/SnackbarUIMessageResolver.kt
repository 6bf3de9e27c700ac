/*
 * Shows SnackbarUIMessage instances through one Snackbar that is built once on view and reused for
 * every message. Each call therefore sets the duration and text again and either installs or
 * clears the action. An action click reports the message id and data to the handler, then
 * dismisses the bar. Any other message type returns false without showing anything.
 */
package com.welteza.app.ui.common.component

import com.google.android.material.snackbar.Snackbar
import com.welteza.app.model.uiMessage.SnackbarUIMessage
import com.welteza.app.model.uiMessage.UIMessage

internal class SnackbarUIMessageResolver(
    handler: UIMessageComponentHandler
) : UIMessageResolver(handler) {

    private val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)

    override fun resolveMessage(uiMessage: UIMessage): Boolean {
        if (uiMessage !is SnackbarUIMessage) return false

        snackbar.duration = uiMessage.duration
        snackbar.setText(uiMessage.getMessage(context))

        if (uiMessage.haveAction()) {
            snackbar.setAction(uiMessage.getActionText(context)) {
                handler.onSnackbarActionClicked(uiMessage.id, uiMessage.data)
                snackbar.dismiss()
            }
        } else {
            snackbar.setAction(null, null)
        }

        snackbar.show()
        return true
    }
}
