package analytics.lansavo

import app.analytics.events.AnalyticsEvent
import app.drive.MatchTypes
import com.welteza.app.model.AmountWrapper
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.StakeModel
import com.welteza.app.model.getBetCurrency
import java.io.Serializable

abstract class FastBetEvent(
    private val amount: AmountWrapper,
    private val stakeModel: StakeModel,
) : AnalyticsEvent() {
    /**
     * extras are added last, so a subclass key equal to a base key such as "sum" replaces the base
     * value.
     */
    override fun buildParameters(): Map<String, Serializable?> {
        // A blank currency code is sent as null.
        return mapOf(
            "sum" to amount.amountStr,
            "is_live" to MatchTypes.isLive(stakeModel.match.type),
            "currency" to KoinHelper.userRepository.user.getBetCurrency().code.ifBlank { null },
            "sport_id" to stakeModel.match.sport.id,
            "match_id" to stakeModel.match.id,
            "sport_name" to stakeModel.match.sport.name,
            "match_name" to stakeModel.match.name,
        ) + extras
    }

    /**
     * Event-specific parameters merged into the shared fast-bet parameters.
     */
    abstract val extras: Map<String, Serializable>
}
