/*
 * Builds a ConfigApi from an optional base URL and optional timeout; create normalizes the URL and
 * build passes both to ConfigApiImpl.
 */
package com.work.configapi.builder

import com.work.configapi.ConfigApi
import com.work.configapi.impl.ConfigApiImpl

class ConfigApiBuilder private constructor(
    private val url: String?,
    private var timeout: Long? = null,
) {

    fun build(): ConfigApi = ConfigApiImpl(url, timeout)

    fun setTimeout(timeout: Long?): ConfigApiBuilder {
        this.timeout = timeout
        return this
    }

    companion object {
        fun create(url: String?): ConfigApiBuilder {
            val validUrl = if (url != null && !url.endsWith("/")) "$url/" else url
            return ConfigApiBuilder(validUrl)
        }
    }

}
