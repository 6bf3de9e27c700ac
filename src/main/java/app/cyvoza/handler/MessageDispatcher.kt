/*
 * Holds a UI message host and three message handlers built around it, and subscribes a LiveData of
 * UI messages to an observer tied to the host's lifecycle owner.
 */
package app.cyvoza.handler

import androidx.lifecycle.LiveData
import com.welteza.app.model.uiMessage.UIMessage

class MessageDispatcher {

    @JvmField
    var handler: UIMessageHost? = null

    @JvmField
    var messages: List<UIMessageHandler> = emptyList()

    fun setHandler(handler: UIMessageHost) {
        this.handler = handler

        messages = listOf(
            ToastMessageHandler(handler),
            DialogUIMessageHandler(handler),
            BottomDialogUIMessageHandler(handler)
        )
    }

    fun observeMessages(liveData: LiveData<UIMessage>) {
        // Without a prior setHandler call, or after clear, nothing is observed.
        val h = handler ?: return

        liveData.observe(h.lifecycleOwner, UIMessageObserver(this, h))
    }

    /**
     * Drops the host and its handlers, so nothing keeps the host after it is destroyed.
     */
    fun clear() {
        handler = null
        messages = emptyList()
    }
}
