package app.lorbetia.api

import app.lorbetia.model.AppUpdateLink
import network.storage.Endpoint

/**
 * The app version service: where and how the current build for an update channel is had.
 */
interface AppUpdateApi : Endpoint {

    /** Null when the service gives no valid home URL. */
    suspend fun getAppUpdateInfo(requestKey: String, updateChannel: String): AppUpdateLink?

    /** The factory builds it from a fixed 0; the address comes with each request. */
    data class Config(val id: Int)
}
