/*
 * Analytics event named fast_bet_intention, built from the bet's amount and stake model, with no
 * extras.
 */
package analytics.lansavo

import com.welteza.app.model.AmountWrapper
import com.welteza.app.model.StakeModel
import java.io.Serializable

class IntentionBetEvent(
    amount: AmountWrapper,
    stakeModel: StakeModel,
) : FastBetEvent(amount, stakeModel) {
    override val name = "fast_bet_intention"

    override val extras: Map<String, Serializable>
        get() = emptyMap()
}
