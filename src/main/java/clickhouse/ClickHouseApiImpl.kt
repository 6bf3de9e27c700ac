/*
 * Submits event requests through the provider API by running each provide call inside the
 * inherited executeRequest, which passes in the call's second argument; url is copied once from
 * the config at construction.
 */
package clickhouse

import app.provider.ProviderApi
import app.events.request.EventsRequest
import network.storage.ApiRequest
import network.storage.HttpDataStorage
import remoteconfig.RemoteConfigRepository

internal class ClickHouseApiImpl(config: RemoteConfigRepository.Config, httpDataStorage: HttpDataStorage, val retrofitApi: ProviderApi) : ApiRequest(httpDataStorage), RemoteConfigRepository
{
    override val url: String = config.url

    override suspend fun submit(update: EventsRequest) {
        executeRequest {
            retrofitApi.provide(update, it)
        }
    }
}
