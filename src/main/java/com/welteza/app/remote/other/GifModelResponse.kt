/*
 * Holds one GIF entry's fields as read from JSON and rebuilds one from a loosely typed value
 * through a Gson round trip.
 */
package com.welteza.app.remote.other

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class GifModelResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("sort") val sort: Int? = null,
    @SerializedName("emotions") val emotions: List<String>? = null,
    @SerializedName("filter") val filter: List<String>? = null,
) {

    companion object {

        fun create(gson: Gson, any: Any?): GifModelResponse? {
            return try {
                // Serializes the input to JSON and parses it back as this class, so a Map from
                // generic parsing becomes typed fields; keys absent from the JSON stay null.
                gson.fromJson(gson.toJson(any), GifModelResponse::class.java)
            } catch (ex: Throwable) {
                // Any failure, such as a shape Gson cannot map, yields null instead of throwing.
                null
            }
        }
    }
}
