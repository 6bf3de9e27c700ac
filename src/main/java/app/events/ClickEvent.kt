/*
 * Models a click event for Gson. clickType names the click, and clickData optionally adds detail.
 * login is written as userId and countryCode as geo.
 */
package app.events

import com.google.gson.annotations.SerializedName

class ClickEvent(
    @SerializedName("userId")
    private val login: String,
    
    @SerializedName("deviceId")
    private val deviceId: String?,
    
    @SerializedName("clickType")
    private val clickType: String,
    
    @SerializedName("clickData")
    private val clickData: ClickData?,
    
    @SerializedName("timestamp")
    private val timestamp: Long,
    
    @SerializedName("geo")
    private val countryCode: String,

    @SerializedName("deviceAdditionalProps")
    private val deviceAdditionalProps: DeviceProps?
) {
    fun getTimestamp(): Long = timestamp
    
    /**
     * The property is named paymentId, but its JSON key is paymentMethod.
     */
    class ClickData(
        @SerializedName("paymentMethod")
        private val paymentId: String
    )
}
