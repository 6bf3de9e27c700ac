/*
 * Models a page view for Gson. pageType names the page; login is written as userId and countryCode
 * as geo.
 */
package app.events

import com.google.gson.annotations.SerializedName

class PageView(
    @SerializedName("userId")
    private val login: String,
    
    @SerializedName("deviceId")
    private val deviceId: String?,
    
    @SerializedName("pageType")
    private val pageType: String,
    
    @SerializedName("timestamp")
    private val timestamp: Long,
    
    @SerializedName("geo")
    private val countryCode: String,

    @SerializedName ("deviceAdditionalProps")
    private val deviceAdditionalProps: DeviceProps?
) {
    /**
     * This is the only public read; Gson serializes the private fields through reflection.
     */
    fun getTimestamp(): Long = timestamp
}
