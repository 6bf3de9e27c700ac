/*
 * Models a withdrawal for Gson. It mirrors the deposit layout, using the withdraw-prefixed keys
 * for amount, id, type and status. Its private var properties have no setters in this class.
 */
package app.events

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class Withdrawal(
    @SerializedName("userId")
    private var userId: String,

    @SerializedName("withdrawAmount")
    private var withdrawAmount: BigDecimal,

    @SerializedName("currency")
    private var currency: String,

    @SerializedName("deviceId")
    private var deviceId: String?,

    @SerializedName("withdrawId")
    private var withdrawId: String,

    @SerializedName("timestamp")
    private var timestamp: Long,

    @SerializedName("geo")
    private var geo: String,

    @SerializedName("withdrawType")
    private var withdrawType: String,

    @SerializedName("withdrawStatus")
    private var withdrawStatus: String,

    @SerializedName("deviceAdditionalProps")
    private var deviceAdditionalProps: DeviceProps?
) {
    /**
     * This is the only public accessor; the other fields reach JSON through Gson reflection.
     */
    fun getTimestamp(): Long = timestamp
}
