/*
 * Analytics event named fast_bet_fail for a failed fast bet, whose extras hold only the cause's
 * name under the key cause.
 */
package analytics.lansavo

import com.welteza.app.model.AmountWrapper
import com.welteza.app.model.StakeModel
import java.io.Serializable
import util.StringFormat

class FailedBetEvent(
    amount: AmountWrapper,
    stakeModel: StakeModel,
    private val cause: FailedBetCause,
) : FastBetEvent(amount, stakeModel) {
    override val name = "fast_bet_fail"

    override val extras: Map<String, Serializable>
        get() = StringFormat.singletonMap("cause", cause.name)
}
