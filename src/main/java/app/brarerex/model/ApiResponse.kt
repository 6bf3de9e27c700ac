package app.brarerex.model

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Every field may be null, so readers must handle missing data, log, content or pattern.
 */
class ApiResponse {

    @ApiField("data")
    val data: List<ContentItem>? = null

    @ApiField("log")
    val log: String? = null

    class ContentItem {
        @ApiField("content")
        val content: PageContent? = null

        @ApiField("pattern")
        val pattern: String? = null
    }

    class PageContent {
        @ApiField("url")
        val url: String? = null

        @ApiField("html")
        val html: String? = null
    }
}
