/*
 * Ignores the path and parses the stored JSON string into a new JSONObject on each call.
 */
package com.work.configapi.impl

import com.work.configapi.ConfigApi
import org.json.JSONObject

class MockConfigApiImpl(val json: String) : ConfigApi {
    override suspend fun getConfig(path: String): JSONObject? {
        return JSONObject(json)
    }
}
