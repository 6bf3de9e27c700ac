package app.match

import com.google.gson.annotations.SerializedName as ApiField

/**
 * The reply to a placed bet: data holds the ids of the placed bets, comma-separated, and details
 * the odds each bet was accepted at.
 */
class ApiEvent<T> : BaseResponse() {
    @ApiField("data") val data: T? = null
    @ApiField("details") val outcomes: List<Outcome>? = null

    val ids: List<String>? get() = data?.toString()?.split(",")

    class Outcome {
        @ApiField("odd") val coefficient: String? = null
    }
}
