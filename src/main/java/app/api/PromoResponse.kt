package app.api

import com.google.gson.annotations.SerializedName as b_2

class PromoResponse {

    @b_2("data")
    val data: PromoData? = null

    /**
     * promocode may be null even when data is present.
     */
    class PromoData {

        @b_2("promocode")
        val promocode: String? = null
    }
}
