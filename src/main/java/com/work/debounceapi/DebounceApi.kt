/*
 * Contract for checking an email address and exposing the base URL used.
 */
package com.work.debounceapi

import com.work.debounceapi.model.DebounceResponse

interface DebounceApi {
    suspend fun checkEmail(
        email: String
    ): DebounceResponse

    val url: String
}
