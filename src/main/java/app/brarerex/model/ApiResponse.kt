/*
 * Gson fills this response model: a list of items, each pairing a pattern string with page content
 * (url and html), plus a log string; any field missing from the JSON stays null.
 */
package app.brarerex.model

import com.google.gson.annotations.SerializedName

class ApiResponse {

    @SerializedName("data")
    val data: List<ContentItem>? = null

    @SerializedName("log")
    val log: String? = null

    class ContentItem {
        @SerializedName("content")
        val content: PageContent? = null

        @SerializedName("pattern")
        val pattern: String? = null
    }

    class PageContent {
        @SerializedName("url")
        val url: String? = null

        @SerializedName("html")
        val html: String? = null
    }
}
