/*
 * A ChatSource of AppConfig that can also look up a nullable ApiClient by id.
 */
package app.usersession

import app.client.ApiClient
import appconfig.AppConfig

interface ChatSourceWithLookup : ChatSource<AppConfig> {
    fun findById(id: String): ApiClient?
}
