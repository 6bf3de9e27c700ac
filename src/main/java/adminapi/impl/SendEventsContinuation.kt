/*
 * Suspend function object that passes an event batch and its auth token to EventApi.sendEvent
 * unchanged.
 */
package adminapi.impl

import app.network.api.EventApi
import app.payload.EventBatch

class SendEventsContinuation(
    private val eventApi: EventApi
) : suspend (EventBatch, String) -> Unit{
    override suspend fun invoke(data: EventBatch, authToken: String) {
        eventApi.sendEvent(data, authToken)
    }
}
