package app.repository.impl

import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCUsingState
import kotlinx.coroutines.delay

internal suspend fun LivechatRepositoryImpl.reconnecting() {
    try {
        // USING waits 8 s and then connects the socket again; NOT_USING marks the chat offline, cancels
        // the job and returns without closing it.
        when (usingState) {
            LCUsingState.USING -> {
                delay(8000L)
            }
            LCUsingState.NOT_USING -> {
                setChatState(LCChat.State.OFFLINE)
                cancelJob()
                return
            }
        }

        socket.connect()
    } catch (ignored: Throwable) {
        // failures while reconnecting are ignored
    }
}
