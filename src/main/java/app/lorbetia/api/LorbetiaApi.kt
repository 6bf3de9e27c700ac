package app.lorbetia.api

import app.lorbetia.model.LorbetiaLink
import network.storage.Endpoint

/**
 * The app version service: where and how the current build for an update channel is had.
 */
interface LorbetiaApi : Endpoint {

    /** Null when the service gives no valid home URL. */
    suspend fun getLorbetiaInfo(requestKey: String, updateChannel: String): LorbetiaLink?

    /** The factory builds it from a fixed 0; the address comes with each request. */
    data class Config(val id: Int)
}
