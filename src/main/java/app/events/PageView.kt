package app.events

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Same fields as ActionEvent except pageType; login goes out as "userId".
 */
class PageView(
    @ApiField("userId")
    private val login: String,
    
    @ApiField("deviceId")
    private val deviceId: String?,
    
    @ApiField("pageType")
    private val pageType: String,
    
    @ApiField("timestamp")
    private val timestamp: Long,
    
    @ApiField("geo")
    private val countryCode: String,

    @ApiField ("deviceAdditionalProps")
    private val deviceAdditionalProps: DeviceProps?
) {
    fun getTimestamp(): Long = timestamp
}
