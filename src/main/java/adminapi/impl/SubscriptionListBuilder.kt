package adminapi.impl

import app.payload.EventBatch
import network.Request2

class SubscriptionListBuilder(
    private val subscriptions: List<Request2>,
    private val api: BaseApiImpl
) : () -> EventBatch{
    /**
     * Each subscription becomes one event in a single batch, in the same order; an empty list
     * gives a batch with no events.
     */
    override fun invoke(): EventBatch {
        return EventBatch(
            api.apiKey,
            api.baseUrl,
            events = subscriptions.mapTo(ArrayList()) { EventBatch.Event(
                name = it.name,
                timestamp = it.timestamp,
                parameters = it.parameters
            ) }
        )
    }
}
