/*
 * Builds a MockConfigApiImpl from a fixed JSON string, with the same create, setTimeout and build
 * calls as ConfigApiBuilder.
 */
package com.work.configapi.impl

import com.work.configapi.ConfigApi

class MockConfigApiBuilder private constructor(
    private var json: String? = null,
) {

    @Throws
    fun build(): ConfigApi {
        // Throws IllegalStateException if no JSON is set.
        val json = json ?: throw IllegalStateException()
        return MockConfigApiImpl(json)
    }

    /**
     * The timeout is ignored because the mock makes no network calls.
     */
    fun setTimeout(timeout: Long?): MockConfigApiBuilder {
        return this
    }

    fun setJson(json: String) {
        this.json = json
    }

    companion object {
        fun create(json: String): MockConfigApiBuilder {
            return MockConfigApiBuilder(json)
        }
    }
}
