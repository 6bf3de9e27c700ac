/*
 * Fallback provider tagged DEFAULT with no data: every key yields an empty map.
 */
package app.config

import com.welteza.app.model.RemoteConfigSource

object DefaultRemoteConfigProvider : RemoteConfigProvider {
    override val source: RemoteConfigSource = RemoteConfigSource.DEFAULT

    override fun getConfig(key: String): Map<String, Any?> {
        return emptyMap()
    }
}
