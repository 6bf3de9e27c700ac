/*
 * Shows ToastUIMessage instances, creating a new Toast on each call. When the message has a
 * position, its gravity and offsets are applied. Any other message type returns false and nothing
 * is shown.
 */
package com.welteza.app.ui.common.component

import android.widget.Toast
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.model.uiMessage.UIMessage

internal class ToastUIMessageResolver(
    handler: UIMessageComponentHandler
) : UIMessageResolver(handler) {

    override fun resolveMessage(uiMessage: UIMessage): Boolean {
        if (uiMessage !is ToastUIMessage) return false

        val toast = Toast.makeText(
            view.context,
            uiMessage.getMessage(this.context),
            uiMessage.duration
        )

        uiMessage.position?.let { position ->
            toast.setGravity(position.gravity, position.offsetX, position.offsetY)
        }

        toast.show()
        return true
    }
}
