package app.api

import com.google.gson.annotations.SerializedName as b_2

class OffersResponse {

    @b_2("data")
    val data: List<Offer>? = null

    class Offer {

        @b_2("id")
        val id: String? = null

        @b_2("img_path")
        val imagePath: String? = null

        /**
         * Times and maxShownCount are strings; parse before arithmetic or comparison.
         */
        @b_2("ends_in")
        val endsIn: String? = null

        @b_2("starts_at")
        val startsAt: String? = null

        @b_2("max_shown_count")
        val maxShownCount: String? = null
    }
}
