/*
 * Fetches GIFs for a query through the API obtained from gifApiProvider on each call and converts
 * the raw response into GifModel items via gifMapper.
 */
package com.welteza.app.repository.impl

import com.welteza.app.mapper.GifMapper
import com.welteza.app.model.GifModel
import com.welteza.app.network.GifApiProvider
import com.welteza.app.repository.GifRepository

class GifRepositoryImpl(
    private val gifApiProvider: GifApiProvider,
    private val gifMapper: GifMapper
) : GifRepository {

    override suspend fun findGif(query: String): List<GifModel> {
        val findGifResponse = gifApiProvider.providerGifApi().findGif(query)
        return gifMapper.mapFromResponse(findGifResponse)
    }
}
