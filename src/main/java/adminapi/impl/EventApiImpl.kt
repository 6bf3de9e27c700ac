/*
 * Sends a batch of event models via makeRequestNotAuth: SubscriptionListBuilder gets the list and
 * this instance, and SendEventsContinuation gets eventRetrofitApi.
 */
package adminapi.impl

import app.network.api.EventApi
import appconfig.AppConfig.Config
import appconfig.AppConfig.ConfigListener
import appconfig.AppConfig.ConfigProvider
import network.EventModel
import network.storage.HttpDataStorage

class EventApiImpl(
    config: Config,
    callback: ConfigListener,
    provider: ConfigProvider,
    authHandler: AuthHandlerImpl,
    httpDataStorage: HttpDataStorage,
    val eventRetrofitApi: EventApi,
) : BaseApiImpl(config, callback, provider, authHandler, httpDataStorage) {
    suspend fun sendEvents(list: List<EventModel>) {
        // An empty list returns before any request is built, so nothing is sent.
        if (list.isEmpty()) return
        makeRequestNotAuth(
            SubscriptionListBuilder(list, this@EventApiImpl),
            SendEventsContinuation(eventRetrofitApi)
        )
    }

}
