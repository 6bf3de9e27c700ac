/*
 * Serializable GIF description with emotion tags, size and sort order.
 */
package com.welteza.app.model

import java.io.Serializable

data class GifModel(
        val id: String,
        val emotions: List<GifEmotion>,
        val width: Int,
        val height: Int,
        val sort: Int,
        val url: String
) : Serializable {
    /**
     * Height divided by width, so 200 over 100 gives 2.0.
     */
    val heightRatio: Float = height.toFloat() / width
}
