package app.api

import com.google.gson.annotations.SerializedName as b_2

class FeedResponse {

    @b_2("hash")
    val hash: String? = null

    /**
     * The same key is reused inside FeedSection for that section's items.
     */
    @b_2("data")
    val data: List<FeedSection>? = null

    class FeedItem {

        @b_2("id")
        val id: String? = null

        @b_2("link")
        val link: String? = null

        /**
         * Item weight is Long while section weight is Int; convert before comparing them.
         */
        @b_2("weight")
        val weight: Long? = null

        @b_2("title")
        val title: String? = null

        @b_2("img_blh")
        val blurHash: String? = null

        @b_2("img_path")
        val imagePath: String? = null
    }

    class FeedSection {

        @b_2("id")
        val id: String? = null

        @b_2("type")
        val type: String? = null

        @b_2("link")
        val link: String? = null

        @b_2("title")
        val title: String? = null

        @b_2("weight")
        val weight: Int? = null

        /**
         * Nested under the same "data" key as the top-level list, one level down.
         */
        @b_2("data")
        val items: List<FeedItem>? = null

        @b_2("external")
        val external: String? = null

        @b_2("refresh")
        val refresh: String? = null

        @b_2("endpoint")
        val endpoint: String? = null
    }
}
