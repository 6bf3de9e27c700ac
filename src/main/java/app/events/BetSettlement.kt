/*
 * Models a bet settlement for Gson. It carries the user's balance after settlement and the settled
 * sport events in outcomeData. login is written as userId and countryCode as geo; deviceId and the
 * device properties may be null.
 */
package app.events

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.ArrayList

class BetSettlement(
    @SerializedName("userId")
    private val login: String,

    @SerializedName("deviceId")
    private val deviceId: String?,

    @SerializedName("timestamp")
    private val timestamp: Long,

    @SerializedName("geo")
    private val countryCode: String,

    @SerializedName("outcomeData")
    private val outcomeData: ArrayList<SportEvent>,

    @SerializedName("balanceAmount")
    private val balanceAmount: BigDecimal,
    @SerializedName("deviceAdditionalProps")
    private val deviceAdditionalProps: DeviceProps?
) {
    fun getTimestamp(): Long = timestamp

    /**
     * Describes one settled event by sport, start time, name and live flag. The eventId may be
     * null.
     */
    class SportEvent(
        @SerializedName("sportId")
        private val sportId: Int,
        @SerializedName("startTime")
        private val startTime: Long,
        @SerializedName("eventId")
        private val eventId: String?,
        @SerializedName("eventName")
        private val eventName: String,
        @SerializedName("isLive")
        private val isLive: Boolean,
    )
}
