package app.api

import com.google.gson.annotations.SerializedName as b_2

class EmotionsResponse {

    @b_2("data")
    val data: List<Emotion>? = null

    @b_2("pagination")
    val pagination: Pagination? = null

    /**
     * All fields are nullable; width and height must both be non-null before computing a ratio.
     */
    class Emotion {

        @b_2("id")
        val id: String? = null

        @b_2("emotion")
        val emotion: String? = null

        @b_2("url")
        val url: String? = null

        @b_2("small_url")
        val smallUrl: String? = null

        @b_2("width")
        val width: Int? = null

        @b_2("height")
        val height: Int? = null

        @b_2("size")
        val size: Long? = null

        @b_2("type")
        val type: String? = null

        @b_2("sort")
        val sort: Int? = null
    }

    /**
     * Either page number may be null; check before comparing currentPage with totalPages.
     */
    class Pagination {

        @b_2("current_page")
        val currentPage: Int? = null

        @b_2("total_pages")
        val totalPages: Int? = null
    }
}
