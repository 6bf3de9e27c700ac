/*
 * Serves settings from one JSON object: each key names a nested object converted recursively into
 * a Kotlin map, and the source counts as valid only with an "APISettings" entry.
 */
package com.welteza.app.remote

import com.welteza.app.util.get

import org.json.JSONArray
import org.json.JSONObject

class JsonConfigWrapper(private val root: JSONObject) : ConfigWrapper {
    override fun isValid(): Boolean = root.has("APISettings")

    override fun getData(key: String): Map<String, Any?>? =
        try {
            // A missing key or a value that is not an object throws, which is turned into a null
            // result.
            root.getJSONObject(key)
        } catch (e: Exception) {
            null
        }?.toMap().get()

    private fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { k ->
        when (val value = get(k)) {
            is JSONArray -> {
                // Arrays are rebuilt as objects keyed "0", "1" and so on and run through toMap, so
                // nested objects and arrays inside them are converted the same way.
                val map = (0 until value.length()).associate {
                    val k = it.toString()
                    k to value.get(it)
                }

                JSONObject(map).toMap().values.toList()
            }
            is JSONObject -> value.toMap()
            // JSON null becomes Kotlin null instead of the JSONObject.NULL marker.
            JSONObject.NULL -> null
            else -> value
        }
    }
}
