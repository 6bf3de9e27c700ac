/*
 * Shows a long toast for a ToastUIMessage with non-blank text and returns true; other messages,
 * blank text or a null activity return false.
 */
package app.cyvoza.handler

import android.widget.Toast
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.model.uiMessage.UIMessage

class ToastMessageHandler(val handler: UIMessageHost) : UIMessageHandler {
	override fun handle(uiMessage: UIMessage): Boolean {
		if (uiMessage !is ToastUIMessage) return false
		val text = uiMessage.messageTW.unwrap()
		if (text.isBlank()) return false
		val context = handler.getActivity() ?: return false
		Toast.makeText(context, text, Toast.LENGTH_LONG).show()
		return true
	}
}
