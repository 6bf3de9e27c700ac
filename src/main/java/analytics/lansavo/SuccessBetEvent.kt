/*
 * Analytics event named fast_bet_success, built from the bet's amount, stake model and a latency,
 * and reporting an empty extras map.
 */
package analytics.lansavo

import com.welteza.app.model.AmountWrapper
import com.welteza.app.model.StakeModel
import java.io.Serializable

class SuccessBetEvent(
    amount: AmountWrapper,
    stakeModel: StakeModel,
    private val latency: Long,
) : FastBetEvent(amount, stakeModel) {
    override val name = "fast_bet_success"

    override val extras: Map<String, Serializable>
        get() = emptyMap()
}
