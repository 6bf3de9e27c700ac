/*
 * Routes each UIMessage from a LiveData to the toast, snackbar and dialog resolvers, and notifies
 * the handler whenever one of them reports it handled the message. init must run before
 * observeMessageEvent, because observing and building the resolvers both read the lateinit
 * handler.
 */
package com.welteza.app.ui.common.component

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.welteza.app.model.uiMessage.UIMessage

internal class UIMessageComponentImpl : UIMessageComponent {
    private lateinit var handler: UIMessageComponentHandler

    /**
     * Built on first use and then kept, so the resolvers hold whichever handler was set at that
     * moment.
     */
    private val resolvers: List<UIMessageResolver> by lazy {
        listOf(
            ToastUIMessageResolver(handler),
            SnackbarUIMessageResolver(handler),
            DialogUIMessageResolver(handler)
        )
    }

    override fun init(handler: UIMessageComponentHandler) {
        this.handler = handler
    }

    override fun observeMessageEvent(liveData: LiveData<UIMessage>) {
        liveData.observe(handler.lifecycleOwner(), object : Observer<UIMessage> {
            override fun onChanged(message: UIMessage) {
                if (message == null) return
                // All three resolvers are asked, even after one returns true, so one message can
                // trigger several onMessageShowed calls.
                resolvers.forEach { resolver ->
                    if (resolver.resolveMessage(message)) {
                        handler.onMessageShowed(message.id, message.data)
                    }
                }
            }
        })
    }
}
