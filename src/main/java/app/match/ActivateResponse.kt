package app.match

import com.google.gson.annotations.SerializedName

/** The reply to enrolling in the car-prize promo: status "ok" when it worked. */
class ActivateResponse {
    @SerializedName("status") val status: String? = null
}
