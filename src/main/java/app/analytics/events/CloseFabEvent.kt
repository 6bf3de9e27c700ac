/*
 * Declares the close_fab event, which sends the fixed FAB type's analytics value and the screen's,
 * if a screen is given.
 */
package app.analytics.events

import com.welteza.app.model.Screen
import events.FabBonusType
import java.io.Serializable

class CloseFabEvent(
    private val screen: Screen?
) : AnalyticsEvent() {

    override val name: String = "close_fab"

    // The closed FAB is always the new-bonus one
    private val type = FabBonusType.NEW_BONUS

    override fun buildParameters(): Map<String, Serializable?> {
        // When screen is null, the "screen" key stays in the map with a null value.
        return mapOf(
            "type" to type.analyticsValue,
            "screen" to screen?.analyticsValue
        )
    }
}
