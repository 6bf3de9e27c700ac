/*
 * Models a placed bet for JSON serialization with Gson. Keys come from SerializedName, so login
 * becomes userId and countryCode becomes geo. Each outcome nests as an object in the outcomeData
 * array.
 */
package app.events

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class BetRequest(
    @SerializedName("betId")
    private val betId: Long,
    
    @SerializedName("userId")
    private val login: String,
    
    @SerializedName("isBonus")
    private val isBonus: Boolean,
    
    @SerializedName("currency")
    private val currency: String,
    
    @SerializedName("deviceId")
    private val deviceId: String?,
    
    @SerializedName("betAmount")
    private val betAmount: BigDecimal,
    
    @SerializedName("timestamp")
    private val timestamp: Long,
    
    @SerializedName("geo")
    private val countryCode: String,
    
    @SerializedName("outcomeData")
    private val outcomeData: List<Outcome>,

    @SerializedName("deviceAdditionalProps")
    private val deviceAdditionalProps: DeviceProps?
) {
    /**
     * This is not a constructor parameter. Every instance starts with "UNSETTLED", and no member
     * of this class changes it, yet it is still written as betResultType.
     */
    @SerializedName("betResultType")
    private val betResultType: String = "UNSETTLED"

    fun getTimestamp(): Long = timestamp
    
    /**
     * Describes one bet selection: whether it is live, and its sport id.
     */
    class Outcome(
        @SerializedName("isLive")
        private val isLive: Boolean,
        
        @SerializedName("sportId")
        private val sportId: Int,
    )
}
