/*
 * Reports the next-match tap on the match screen, with the source screen plus the chained item's
 * match id and sport id.
 */
package app.analytics.events

import com.welteza.app.model.MatchChain
import com.welteza.app.model.Screen
import java.io.Serializable

class NextMatchClickEvent(
    private val item: MatchChain.Item,
    private val fromScreen: Screen,
) : AnalyticsEvent() {

    override val name = "match_screen_click_next_match"

    override fun buildParameters(): Map<String, Serializable?> = mapOf(
        "screen" to fromScreen.analyticsValue,
        "match_id" to item.matchId,
        "sport_id" to item.sport.id,
    )

}
