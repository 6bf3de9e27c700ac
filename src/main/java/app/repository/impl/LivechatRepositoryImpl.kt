package app.repository.impl

import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageDate
import com.welteza.app.model.livechat.LCMessageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LivechatRepositoryImpl : CoroutineScope by MainScope() {
    private class MessageDateComparator : Comparator<LCMessage> {
        override fun compare(o1: LCMessage, o2: LCMessage): Int =
            compareValues(o1.localDate.dateAndTime, o2.localDate.dateAndTime)
    }
    private fun sendMessageAgain(message: LCMessage) = launch {
        // Any failure while resending is swallowed; the launched job still completes.
        runCatching {
            // Only messages in ERROR state are resent; any other state is left untouched.
            if (message.state == LCMessageState.ERROR) {

                val canSend = canSendMessage()
                val dateCreation = LCMessageDate.createFromNow(dateFormat)

                // Keeps the failed message's localId and serverId, and resets both its dates to
                // now.
                addOrReplaceMessageInPool(
                    localId = message.localId,
                    serverId = message.serverId,
                    chatThreadId = if (canSend) chat.thread.id else "",
                    dateCreation = dateCreation,
                    dateUsage = dateCreation,
                    user = message.user,
                    type = message.type,
                    state = if (canSend) {
                        LCMessageState.DELIVERING
                    } else {
                        LCMessageState.WAITING_FOR_DELIVERING
                    },
                    isWelcomeMessage = message.isWelcomeMessage
                )

                validateMessagesPool()
                notifyMessages()

                // Without a connection the message stays WAITING_FOR_DELIVERING and nothing is
                // sent here.
                if (!canSend) {
                    return@runCatching
                }

                delay(150)
                val messagePayload = message.asPayload(this@LivechatRepositoryImpl)
                // A null payload skips the send while the message stays DELIVERING.
                if (messagePayload != null) {
                    socket.send(messagePayload.formMessage())
                }

            }
        }
    }




}
