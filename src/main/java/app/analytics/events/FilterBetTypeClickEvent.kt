/*
 * Defines the click_filter_bet_type event, sending match, championship and sport ids and names,
 * the live flag, the chosen type, and a label derived from eventTypeId.
 */
package app.analytics.events

import com.welteza.app.model.MatchEventType
import java.io.Serializable

class FilterBetTypeClickEvent(
    private val matchId: Long,
    private val matchName: String,
    private val champId: Long,
    private val champName: String,
    private val sportId: Int,
    private val sportName: String,
    private val isLive: Boolean,
    private val type: String,
    private val eventTypeId: String,
) : AnalyticsEvent() {

    override val name: String = "click_filter_bet_type"

    override fun buildParameters(): Map<String, Serializable?> {
        // eventTypeId is looked up through MatchEventType.getBy, and when that returns null,
        // match_id_type is sent as the string Unknown instead of null.
        val matchIdType = MatchEventType.getBy(eventTypeId)?.analyticsValue ?: "Unknown"
        return mapOf(
            "match_id" to matchId,
            "match_name" to matchName,
            "champ_id" to champId,
            "champ_name" to champName,
            "sport_id" to sportId,
            "sport_name" to sportName,
            "is_live" to isLive,
            "type" to type,
            "match_id_type" to matchIdType
        )
    }

}
