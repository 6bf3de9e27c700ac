package app.match

import com.google.gson.annotations.SerializedName

/**
 * The reply to a placed bet: data holds the ids of the placed bets, comma-separated, and details
 * the odds each bet was accepted at.
 */
class ApiEvent<T> : BaseResponse() {
    @SerializedName("data") val data: T? = null
    @SerializedName("details") val outcomes: List<Outcome>? = null

    val ids: List<String>? get() = data?.toString()?.split(",")

    class Outcome {
        @SerializedName("odd") val coefficient: String? = null
    }
}
