/*
 * Turns one GifResponse into a list of GifModel entries.
 */
package com.welteza.app.mapper

import com.welteza.app.model.GifModel
import com.work.gif_api.model.GifResponse

interface GifMapper {
    fun mapFromResponse(response: GifResponse): List<GifModel>
}
