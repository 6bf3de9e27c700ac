/*
 * Models a deposit for Gson: its amount as a BigDecimal, currency, id, type, status and geo. The
 * JSON keys match the property names. The properties are private vars, and this class declares no
 * setters.
 */
package app.events

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class Deposit(
    @SerializedName("userId")
    private var userId: String,
    
    @SerializedName("depositAmount")
    private var depositAmount: BigDecimal,
    
    @SerializedName("currency")
    private var currency: String,
    
    @SerializedName("deviceId")
    private var deviceId: String?,

    @SerializedName("depositId")
    private var depositId: String,

    @SerializedName("timestamp")
    private var timestamp: Long,
    
    @SerializedName("geo")
    private var geo: String,
    
    @SerializedName("depositType")
    private var depositType: String,
    
    @SerializedName("depositStatus")
    private var depositStatus: String,

    @SerializedName("deviceAdditionalProps")
    private var deviceAdditionalProps: DeviceProps?
) {
    /**
     * This is the only accessor; every other field is written to JSON through Gson reflection.
     */
    fun getTimestamp(): Long = timestamp
}
