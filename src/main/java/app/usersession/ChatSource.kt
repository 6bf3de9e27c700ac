package app.usersession

import app.api2.ServiceProvider
import network.storage.Endpoint

/**
 * A source that loads an endpoint of type T; settings and URL may be null.
 */
interface ChatSource<T : Endpoint> {
    fun getSettings(): ServiceProvider?
    suspend fun load(): T

    fun reset()

    fun close()
    fun getUrl(): String?
    fun getId(): String
}
