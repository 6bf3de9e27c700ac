package app.events

import com.google.gson.annotations.SerializedName as ApiField
import java.math.BigDecimal

/**
 * Wire keys come from the annotations, not property names: login is sent as "userId" and
 * countryCode as "geo".
 */
class BetRequest(
    @ApiField("betId")
    private val betId: Long,
    
    @ApiField("userId")
    private val login: String,
    
    @ApiField("isBonus")
    private val isBonus: Boolean,
    
    @ApiField("currency")
    private val currency: String,
    
    @ApiField("deviceId")
    private val deviceId: String?,
    
    @ApiField("betAmount")
    private val betAmount: BigDecimal,
    
    @ApiField("timestamp")
    private val timestamp: Long,
    
    @ApiField("geo")
    private val countryCode: String,
    
    @ApiField("outcomeData")
    private val outcomeData: List<Outcome>,

    @ApiField("deviceAdditionalProps")
    private val deviceAdditionalProps: DeviceProps?
) {
    /**
     * Not a constructor parameter, so every instance holds "UNSETTLED".
     */
    @ApiField("betResultType")
    private val betResultType: String = "UNSETTLED"

    fun getTimestamp(): Long = timestamp
    
    /**
     * One entry per outcome in outcomeData; both fields are required.
     */
    class Outcome(
        @ApiField("isLive")
        private val isLive: Boolean,
        
        @ApiField("sportId")
        private val sportId: Int,
    )
}
