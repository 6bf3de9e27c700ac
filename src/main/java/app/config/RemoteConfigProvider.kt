/*
 * Common source of config maps looked up by key, tagged with their origin.
 */
package app.config

import com.welteza.app.model.RemoteConfigSource

interface RemoteConfigProvider {
    val source: RemoteConfigSource
    fun getConfig(key: String): Map<String, Any?>
}
