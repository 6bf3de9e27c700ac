package app.events

import com.google.gson.annotations.SerializedName as ApiField
import java.math.BigDecimal

/**
 * Properties keep their wire names; only deviceId and deviceAdditionalProps accept null, and the
 * rest must be supplied.
 */
class Deposit(
    @ApiField("userId")
    private var userId: String,
    
    @ApiField("depositAmount")
    private var depositAmount: BigDecimal,
    
    @ApiField("currency")
    private var currency: String,
    
    @ApiField("deviceId")
    private var deviceId: String?,

    @ApiField("depositId")
    private var depositId: String,

    @ApiField("timestamp")
    private var timestamp: Long,
    
    @ApiField("geo")
    private var geo: String,
    
    @ApiField("depositType")
    private var depositType: String,
    
    @ApiField("depositStatus")
    private var depositStatus: String,

    @ApiField("deviceAdditionalProps")
    private var deviceAdditionalProps: DeviceProps?
) {
    fun getTimestamp(): Long = timestamp
}
