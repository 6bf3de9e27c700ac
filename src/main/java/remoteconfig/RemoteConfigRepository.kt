package remoteconfig

import app.events.request.EventsRequest as ConfigUpdate
import java.io.Serializable
import network.storage.Endpoint

/**
 * Takes config updates through the suspending submit. Its Serializable Config pairs an address
 * with a Long timeout.
 */
interface RemoteConfigRepository : Endpoint {
    /**
     * Получение события об обновлении конфига
     *
     * @param update обновление конфига
     */
    suspend fun submit(update: ConfigUpdate)

    /**
     * Конфиг с адресом и таймаутом
     */
    data class Config(val url: String, val timeoutMs: Long) : Serializable
}
