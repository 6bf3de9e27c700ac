/*
 * Defines the click_fab analytics event, with a fixed bonus type and the screen value.
 */
package app.analytics.events

import com.welteza.app.model.Screen
import events.FabBonusType
import java.io.Serializable

class FabClickEvent(
    private val screen: Screen?
) : AnalyticsEvent() {

    /**
     * Every instance sends NEW_BONUS, because no constructor argument sets this.
     */
    private val bonusType = FabBonusType.NEW_BONUS

    override val name: String = "click_fab"

    override fun buildParameters(): Map<String, Serializable?> {
        // A null screen keeps the screen key, with a null value.
        return mapOf(
            "type" to bonusType.analyticsValue,
            "screen" to screen?.analyticsValue
        )
    }
}
