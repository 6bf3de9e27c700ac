package app.events

import com.google.gson.annotations.SerializedName as ApiField
import java.math.BigDecimal

/**
 * Field-for-field like Deposit under withdraw-prefixed keys; only deviceId and
 * deviceAdditionalProps accept null.
 */
class Withdrawal(
    @ApiField("userId")
    private var userId: String,

    @ApiField("withdrawAmount")
    private var withdrawAmount: BigDecimal,

    @ApiField("currency")
    private var currency: String,

    @ApiField("deviceId")
    private var deviceId: String?,

    @ApiField("withdrawId")
    private var withdrawId: String,

    @ApiField("timestamp")
    private var timestamp: Long,

    @ApiField("geo")
    private var geo: String,

    @ApiField("withdrawType")
    private var withdrawType: String,

    @ApiField("withdrawStatus")
    private var withdrawStatus: String,

    @ApiField("deviceAdditionalProps")
    private var deviceAdditionalProps: DeviceProps?
) {
    fun getTimestamp(): Long = timestamp
}
