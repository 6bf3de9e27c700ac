package app.api

import com.google.gson.annotations.SerializedName as b_2

class BannersResponse {

    @b_2("data")
    val data: List<Banner2>? = null

    /**
     * All fields are nullable and start as null; check each before use.
     */
    class Banner2 {

        @b_2("id")
        val id: String? = null

        @b_2("type")
        val type: String? = null

        @b_2("link")
        val link: String? = null

        /**
         * sort, startsAt and endsIn are Long here, whereas OffersResponse carries times as
         * strings.
         */
        @b_2("sort")
        val sort: Long? = null

        @b_2("startsAt")
        val startsAt: Long? = null

        @b_2("endsIn")
        val endsIn: Long? = null

        @b_2("displays")
        val displays: List<BannerDisplay2>? = null

        @b_2("imagePath")
        val imagePath: String? = null

        @b_2("blurHash")
        val blurHash: String? = null
    }

    class BannerDisplay2 {

        @b_2("name")
        val name: String? = null
    }
}
