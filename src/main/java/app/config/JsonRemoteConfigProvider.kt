/*
 * Serves config from a JSON object whose top-level keys name config groups, each holding a JSON
 * object. Each object is converted to nested Kotlin maps and lists. isCached picks
 * CACHED_FROM_ADMIN over REMOTE_FROM_ADMIN.
 */
package app.config

import com.welteza.app.model.RemoteConfigSource
import org.json.JSONArray
import org.json.JSONObject

class JsonRemoteConfigProvider(val json: JSONObject, isCached: Boolean) : RemoteConfigProvider {

    override val source: RemoteConfigSource = if (isCached) {
        RemoteConfigSource.CACHED_FROM_ADMIN
    } else {
        RemoteConfigSource.REMOTE_FROM_ADMIN
    }

    override fun getConfig(key: String): Map<String, Any?> {
        // A missing key or a non-object value makes getJSONObject throw; that is caught and the
        // caller gets an empty map.
        val configJson: JSONObject? = try {
            json.getJSONObject(key)
        } catch (e: Throwable) {
            null
        }
        return configJson?.let { toMap(it) } ?: emptyMap()
    }

    companion object {
        /**
         * Recursive conversion: nested objects become maps, arrays become lists, and
         * JSONObject.NULL becomes null. For example, [1, {"a":2}] is keyed as {"0":1,"1":{"a":2}}
         * and comes back as the list [1, {a=2}].
         */
        private fun toMap(jsonObject: JSONObject): Map<String, Any?> = jsonObject
            .keys()
            .asSequence()
            .associateWith { key ->
                when (val v = jsonObject[key]) {
                    is JSONObject -> toMap(v)
                    is JSONArray -> {
                        // Elements are keyed by index so they get converted like object values
                        (0 until v.length()).associateBy({ it.toString() }, { v.get(it) }).let { map ->
                            toMap(JSONObject(map)).values.toList()
                        }
                    }
                    JSONObject.NULL -> null
                    else -> v
                }
            }
    }
}
