/*
 * Builds an EventBatch from the held event models. It copies each one's name, timestamp and
 * parameters into a new ArrayList and tags the batch with the api's apiKey and baseUrl.
 */
package adminapi.impl

import app.payload.EventBatch
import network.EventModel

class SubscriptionListBuilder(
    private val subscriptions: List<EventModel>,
    private val api: BaseApiImpl
) : () -> EventBatch{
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
