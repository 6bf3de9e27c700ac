/*
 * Offers each non-null message to every handler in order; each handler that returns true triggers
 * host.onSuccess with the message's data.
 */
package app.cyvoza.handler

import androidx.lifecycle.Observer
import com.welteza.app.model.uiMessage.UIMessage

class UIMessageObserver(private val handlers: MessageDispatcher,
						private val host: UIMessageHost) : Observer<UIMessage?> {
	override fun onChanged(uiMessage: UIMessage?) {
		uiMessage?.let {
			handlers.messages.forEach { handler ->
				val handled = handler.handle(uiMessage)
				if (handled) {
					uiMessage.id
					host.onSuccess(uiMessage.data)
				}
			}
		}
	}
}
