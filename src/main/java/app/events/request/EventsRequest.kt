package app.events.request

import app.events.ActionEvent
import app.events.BetRequest
import app.events.BetSettlement
import app.events.ClickEvent
import app.events.Deposit
import app.events.OriginInfo
import app.events.PageView
import app.events.Withdrawal
import com.google.gson.annotations.SerializedName

/**
 * One ClickHouse request: where it comes from and every stored event, one list per event type.
 * The same JSON is kept on disk until the request is sent.
 */
class EventsRequest(
    @SerializedName("originInfo")
    private val originInfo: OriginInfo,

    @SerializedName("betRequest")
    private val betRequest: List<BetRequest>,

    @SerializedName("betSettlement")
    private val betSettlement: List<BetSettlement>,

    @SerializedName("actionEvent")
    private val actionEvent: List<ActionEvent>,

    @SerializedName("clickEvent")
    private val clickEvent: List<ClickEvent>,

    @SerializedName("deposit")
    private val deposit: List<Deposit>,

    @SerializedName("withdrawal")
    private val withdrawal: List<Withdrawal>,

    @SerializedName("pageView")
    private val pageView: List<PageView>
) {
    private fun timestamps(): List<Long> =
        betRequest.map { it.getTimestamp() } + betSettlement.map { it.getTimestamp() } +
            actionEvent.map { it.getTimestamp() } + clickEvent.map { it.getTimestamp() } +
            deposit.map { it.getTimestamp() } + withdrawal.map { it.getTimestamp() } +
            pageView.map { it.getTimestamp() }

    /**
     * The time of the oldest event in it, or now when it holds none.
     */
    fun timestamp(): Long = timestamps().minOrNull() ?: System.currentTimeMillis()

    /**
     * The number of events in it, of all types.
     */
    fun size(): Int = timestamps().size
}
