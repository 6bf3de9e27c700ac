/*
 * Contract for loading a config document at a path as a nullable JSONObject.
 */
package com.work.configapi

import org.json.JSONObject

interface ConfigApi {
    suspend fun getConfig(path: String): JSONObject?
}
