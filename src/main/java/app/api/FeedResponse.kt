/*
 * Gson model for a feed: a hash plus a list of sections, each of which holds its own list of
 * items. Sections and items both carry an id, link, title and weight; items add an image path and
 * blur hash, while sections add a type and the external, refresh and endpoint strings.
 */
package app.api

import com.google.gson.annotations.SerializedName

class FeedResponse {

    @SerializedName("hash")
    val hash: String? = null

    @SerializedName("data")
    val data: List<FeedSection>? = null

    class FeedItem {

        @SerializedName("id")
        val id: String? = null

        @SerializedName("link")
        val link: String? = null

        @SerializedName("weight")
        val weight: Long? = null

        @SerializedName("title")
        val title: String? = null

        /**
         * Read from the short key img_blh, not from a key named after the property.
         */
        @SerializedName("img_blh")
        val blurHash: String? = null

        @SerializedName("img_path")
        val imagePath: String? = null
    }

    class FeedSection {

        @SerializedName("id")
        val id: String? = null

        @SerializedName("type")
        val type: String? = null

        @SerializedName("link")
        val link: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("weight")
        val weight: Int? = null

        /**
         * Mapped from the key data, so the JSON nests a data array inside each element of the
         * outer data array.
         */
        @SerializedName("data")
        val items: List<FeedItem>? = null

        @SerializedName("external")
        val external: String? = null

        @SerializedName("refresh")
        val refresh: String? = null

        @SerializedName("endpoint")
        val endpoint: String? = null
    }
}
