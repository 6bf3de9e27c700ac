/*
 * Suspends to fetch the rules URL as a String.
 */
package com.welteza.app.repository

interface RulesRepository {

    suspend fun getRulesUrl(): String
}
