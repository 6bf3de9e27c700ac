package app.usersession

import network.storage.Endpoint

/**
 * A source that loads an endpoint of type T; settings (the instance built so far) and URL may be
 * null.
 */
interface ChatSource<T : Endpoint> {
    fun getSettings(): T?
    suspend fun load(): T

    fun reset()

    fun close()
    val url: String?
    val id: String
}
