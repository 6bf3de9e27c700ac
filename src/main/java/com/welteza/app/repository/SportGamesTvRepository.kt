/*
 * Suspends to fetch a URL string for the sport games TV.
 */
package com.welteza.app.repository

interface SportGamesTvRepository {

    suspend fun getUrl(): String
}
