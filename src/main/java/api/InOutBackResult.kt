package api

import com.google.gson.annotations.SerializedName

/** The answer of cancelling a transaction: status "success" when it was cancelled. */
class InOutBackResult {
    @SerializedName("status") val status: String? = null
}

/** The answer of cancelling a transaction by its id: status "success" when it was cancelled. */
class InOutLtolBackResult {
    @SerializedName("status") val status: String? = null
}
