/*
 * Gson model for a response whose data object holds a single promocode string.
 */
package app.api

import com.google.gson.annotations.SerializedName

class PromoResponse {

    @SerializedName("data")
    val data: PromoData? = null

    class PromoData {

        @SerializedName("promocode")
        val promocode: String? = null
    }
}
