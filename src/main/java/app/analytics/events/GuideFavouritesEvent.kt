package app.analytics.events

import com.welteza.app.model.Screen
import java.io.Serializable

class GuideFavouritesEvent(
    private val screen: Screen,
) : AnalyticsEvent() {

    override val name: String = "guide_favourites"

    /**
     * Carries a single parameter, the screen's analytics value.
     */
    override fun buildParameters(): Map<String, Serializable?> =
        mapOf("screen" to screen.analyticsValue)
}
