package app.match

import com.google.gson.annotations.SerializedName as ApiField

/** The reply to enrolling in the car-prize promo: status "ok" when it worked. */
class ActivateResponse {
    @ApiField("status") val status: String? = null
}
