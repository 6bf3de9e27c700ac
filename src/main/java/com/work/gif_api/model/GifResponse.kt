/*
 * Gson target for the search reply: a "data" list of items, each holding a list of images with id,
 * type, height, width and link. Any of these may be null.
 */
package com.work.gif_api.model

import com.google.gson.annotations.SerializedName

class GifResponse {
    @SerializedName("data")
    val data: List<Item>? = null

    class Item {
        @SerializedName("images")
        val images: List<Image>? = null
    }

    class Image {
        @SerializedName("id")
        val id: String? = null

        @SerializedName("type")
        val type: String? = null

        @SerializedName("height")
        val height: Int? = null

        @SerializedName("width")
        val width: Int? = null

        @SerializedName("link")
        val link: String? = null
    }
}
