package app.events

import com.google.gson.annotations.SerializedName as ApiField
import java.math.BigDecimal
import java.util.ArrayList

/**
 * Holds balanceAmount but no bet id; login goes out as "userId" and countryCode as "geo".
 */
class BetSettlement(
    @ApiField("userId")
    private val login: String,

    @ApiField("deviceId")
    private val deviceId: String?,

    @ApiField("timestamp")
    private val timestamp: Long,

    @ApiField("geo")
    private val countryCode: String,

    @ApiField("outcomeData")
    private val outcomeData: ArrayList<SportEvent>,

    @ApiField("balanceAmount")
    private val balanceAmount: BigDecimal,
    @ApiField("deviceAdditionalProps")
    private val deviceAdditionalProps: DeviceProps?
) {
    fun getTimestamp(): Long = timestamp

    /**
     * eventId may be null, but eventName, startTime and sportId are always required.
     */
    class SportEvent(
        @ApiField("sportId")
        private val sportId: Int,
        @ApiField("startTime")
        private val startTime: Long,
        @ApiField("eventId")
        private val eventId: String?,
        @ApiField("eventName")
        private val eventName: String,
        @ApiField("isLive")
        private val isLive: Boolean,
    )
}
