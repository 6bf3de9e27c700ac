/*
 * Contract for any component that accepts a UIMessage pushed to it.
 */
package com.welteza.app.ui.common.other

import com.welteza.app.model.uiMessage.UIMessage

interface UIMessageReceiver {
    fun receiveUIMessage(uiMessage: UIMessage)
}
