/*
 * Suspends to fetch server languages; isCached is a Boolean read without suspending.
 */
package com.welteza.app.repository

import com.welteza.app.model.ServerLanguage

interface LanguagesRepository {

    val isCached: Boolean

    suspend fun getLanguages(): List<ServerLanguage>
}
