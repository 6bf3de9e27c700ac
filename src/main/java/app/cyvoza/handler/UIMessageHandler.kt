/*
 * Declares one handle call that takes a UI message and returns a Boolean.
 */
package app.cyvoza.handler

import com.welteza.app.model.uiMessage.UIMessage

abstract interface UIMessageHandler {
    abstract fun handle(message: UIMessage): Boolean

}
