/*
 * Keeps a live-chat socket alive by sending a fresh ping payload every 14 seconds until the
 * calling coroutine is cancelled.
 */
package app.repository.impl

import com.welteza.app.model.livechat.payloads.LCPingPayload
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal class LivechatPingJob(private val repository: LivechatRepositoryImpl) {

    suspend fun run() {
        // Any failure, such as a send error, ends the loop quietly, but cancellation is rethrown.
        runCatching {
            delay(14000) // ping interval

            while (true) {
                val payload = LCPingPayload()
                repository.socket.send(payload.formMessage())
                delay(14000) // ping interval
            }
        }.onFailure { if (it is CancellationException) throw it }
    }
}
