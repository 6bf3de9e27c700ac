/*
 * Gson model for a list of offers with an image path, timing values and a display cap. All of
 * these, the cap included, arrive as nullable strings rather than numbers.
 */
package app.api

import com.google.gson.annotations.SerializedName

class OffersResponse {

    @SerializedName("data")
    val data: List<Offer>? = null

    class Offer {

        @SerializedName("id")
        val id: String? = null

        @SerializedName("img_path")
        val imagePath: String? = null

        @SerializedName("ends_in")
        val endsIn: String? = null

        @SerializedName("starts_at")
        val startsAt: String? = null

        @SerializedName("max_shown_count")
        val maxShownCount: String? = null
    }
}
