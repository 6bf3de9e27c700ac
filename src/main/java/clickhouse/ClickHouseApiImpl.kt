package clickhouse

import app.provider.ProviderApi
import events.ClickHouseEvent
import network.storage.ApiRequest
import network.storage.HttpDataStorage
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigRepository

internal class ClickHouseApiImpl(config: RemoteConfig, httpDataStorage: HttpDataStorage, val retrofitApi: ProviderApi) : ApiRequest(httpDataStorage), RemoteConfigRepository
{
    // The lambda gets its second argument from executeRequest in ApiRequest, which is passed
    // straight to the provider call.
    override suspend fun sendEvent(event: ClickHouseEvent) {
        executeRequest {
            retrofitApi.send(event, it)
        }
    }
}
