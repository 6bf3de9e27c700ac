package events

import app.analytics.events.AnalyticsEvent
import com.welteza.app.model.Screen
import java.io.Serializable

/**
 * Reports a sport chosen by the user on a screen, by a tap or by swiping to its page.
 */
class SportSelectedEvent(
    private val source: Source,
    private val screen: Screen,
    private val sportId: Int,
    private val sportName: String,
) : AnalyticsEvent() {

    enum class Source(val analyticsValue: String) {
        BY_CLICK("click"),
        BY_SWIPE("swipe"),
    }

    override val name: String = "select_sport"

    override fun buildParameters(): Map<String, Serializable?> {
        return mapOf(
            "source" to source.analyticsValue,
            "screen" to screen.analyticsValue,
            "sport_id" to sportId,
            "sport_name" to sportName,
        )
    }
}

typealias SportSelectEvent = SportSelectedEvent
