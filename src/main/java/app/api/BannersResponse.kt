/*
 * Gson model for a list of banners, each with an id, type, link, sort order, start and end values,
 * display names, image path and blur hash. Every field defaults to null, so a key missing from the
 * JSON simply leaves that property null.
 */
package app.api

import com.google.gson.annotations.SerializedName

class BannersResponse {

    @SerializedName("data")
    val data: List<Banner2>? = null

    class Banner2 {

        @SerializedName("id")
        val id: String? = null

        @SerializedName("type")
        val type: String? = null

        @SerializedName("link")
        val link: String? = null

        @SerializedName("sort")
        val sort: Long? = null

        @SerializedName("startsAt")
        val startsAt: Long? = null

        @SerializedName("endsIn")
        val endsIn: Long? = null

        /**
         * Each display entry carries only a name string.
         */
        @SerializedName("displays")
        val displays: List<BannerDisplay2>? = null

        @SerializedName("imagePath")
        val imagePath: String? = null

        @SerializedName("blurHash")
        val blurHash: String? = null
    }

    class BannerDisplay2 {

        @SerializedName("name")
        val name: String? = null
    }
}
