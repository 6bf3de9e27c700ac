/*
 * Suspends to search GIFs by text query, returning GifModel results.
 */
package com.welteza.app.repository

import com.welteza.app.model.GifModel

interface GifRepository {

    suspend fun findGif(query: String): List<GifModel>
}
