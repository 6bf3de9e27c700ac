/*
 * Defines the click_champ analytics event, whose parameters are the screen value and the sport and
 * championship ids and names.
 */
package app.analytics.events

import app.common.util.emptyToNull
import com.welteza.app.model.Screen
import java.io.Serializable

class ChampClickEvent(
    private val screen: Screen,
    private val sportId: Int,
    private val champId: Long,
    private val champName: String,
    private val sportName: String,
) : AnalyticsEvent() {

    override val name: String = "click_champ"

    override fun buildParameters(): Map<String, Serializable?> {
        return mapOf(
            "screen" to screen.analyticsValue,
            "sport_id" to sportId.takeIf { it != 0 },
            "champ_id" to champId.takeIf { it != 0L },
            "sport_name" to sportName.emptyToNull(),
            "champ_name" to champName.emptyToNull()
        )
    }
}
