/*
 * Handles only BottomDialogUIMessage, showing its error text through ErrorDialogNavCmd on the
 * host's activity. Other message types return false.
 */
package app.cyvoza.handler

import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.uiMessage.BottomDialogUIMessage
import com.welteza.app.model.uiMessage.UIMessage

class BottomDialogUIMessageHandler(handler: UIMessageHost) : UIMessageHandler {

    private val handler: UIMessageHost = handler

    override fun handle(uiMessage: UIMessage): Boolean {
        if (uiMessage !is BottomDialogUIMessage) return false

        // Counts as handled only when execute returns a Boolean true. A null or non-Boolean result
        // gives false.
        return ErrorDialogNavCmd(uiMessage.errorMessage).execute(handler.getActivity()) as? Boolean ?: false
    }
}
