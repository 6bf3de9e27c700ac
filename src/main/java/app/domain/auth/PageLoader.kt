/*
 * Declares paged loading of GIF models per GifResultStatus, plus setting a nullable GifModel
 * callback.
 */
package app.domain.auth

import adminapi.model.GifModel
import adminapi.model.GifPaginationWithModels
import adminapi.model.GifResultStatus

interface PageLoader {
    suspend fun loadPage(page: Int, status: GifResultStatus): GifPaginationWithModels
    fun setCallback(gif: GifModel?)
}
