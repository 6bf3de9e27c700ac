package com.work.gif_api

import com.work.gif_api.model.GifResponse

/**
 * Searches gifs on the gif service that the builder points at.
 */
interface GifApi {
    suspend fun findGif(query: String): GifResponse

    /** The base URL this instance was built with. */
    fun getUrl(): String
}
