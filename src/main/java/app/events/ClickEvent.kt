package app.events

import com.google.gson.annotations.SerializedName as ApiField

/**
 * clickData may be null; when present, its single field is keyed "paymentMethod".
 */
class ClickEvent(
    @ApiField("userId")
    private val login: String,
    
    @ApiField("deviceId")
    private val deviceId: String?,
    
    @ApiField("clickType")
    private val clickType: String,
    
    @ApiField("clickData")
    private val clickData: ClickData?,
    
    @ApiField("timestamp")
    private val timestamp: Long,
    
    @ApiField("geo")
    private val countryCode: String,

    @ApiField("deviceAdditionalProps")
    private val deviceAdditionalProps: DeviceProps?
) {
    fun getTimestamp(): Long = timestamp
    
    /**
     * The property is named paymentId but is sent under the key "paymentMethod".
     */
    class ClickData(
        @ApiField("paymentMethod")
        private val paymentId: String
    )
}
