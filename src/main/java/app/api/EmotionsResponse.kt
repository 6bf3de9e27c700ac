/*
 * Gson model for one page of emotion entries together with pagination data. Each entry carries an
 * id, its emotion text, a full and a small URL, width and height, a size, a type and a sort value.
 */
package app.api

import com.google.gson.annotations.SerializedName

class EmotionsResponse {

    @SerializedName("data")
    val data: List<Emotion>? = null

    @SerializedName("pagination")
    val pagination: Pagination? = null

    class Emotion {

        @SerializedName("id")
        val id: String? = null

        @SerializedName("emotion")
        val emotion: String? = null

        @SerializedName("url")
        val url: String? = null

        @SerializedName("small_url")
        val smallUrl: String? = null

        @SerializedName("width")
        val width: Int? = null

        @SerializedName("height")
        val height: Int? = null

        @SerializedName("size")
        val size: Long? = null

        @SerializedName("type")
        val type: String? = null

        @SerializedName("sort")
        val sort: Int? = null
    }

    class Pagination {

        /**
         * Both page values come from snake_case keys and stay null when the server omits them.
         */
        @SerializedName("current_page")
        val currentPage: Int? = null

        @SerializedName("total_pages")
        val totalPages: Int? = null
    }
}
