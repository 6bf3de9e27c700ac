/*
 * Collects wide GIF images from a gif API response. An image is kept only if its type is exactly
 * "image/gif", id, width, height and link are all non-null, height is positive and width divided
 * by height exceeds 1.2. For example, 480x360 (ratio 1.33) is kept and 400x400 (ratio 1.0) is
 * dropped.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.GifMapper
import com.welteza.app.model.GifEmotion
import com.welteza.app.model.GifModel
import com.work.gif_api.model.GifResponse

class GifMapperImpl : GifMapper {

    override fun mapFromResponse(response: GifResponse): List<GifModel> {
        val list = ArrayList<GifModel>()
        response.data?.forEach { d ->
            d.images?.forEach { i ->
                if (i.type == "image/gif") {
                    val id = i.id
                    val width = i.width
                    val height = i.height
                    val link = i.link

                    // The height check comes first because float division by zero gives Infinity,
                    // which would pass the ratio test.
                    if (id != null && width != null && height != null && link != null
                        && height > 0 && width.toFloat() / height > 1.2f
                    ) {
                        list.add(GifModel(id, GifEmotion.allKinds, width, height, 0, link))
                    }
                }
            }
        }
        return list
    }
}
