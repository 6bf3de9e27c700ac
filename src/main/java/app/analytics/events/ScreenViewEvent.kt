package app.analytics.events

import com.welteza.app.model.Screen
import java.io.Serializable

/**
 * Declares the screen_view event from the screen's analytics value and an optional class name;
 * screenParameters is public, but buildParameters does not send it.
 */
class ScreenViewEvent(
    val screen: Screen,
    private val screenClass: String?,
    val screenParameters: Map<String, Any>
) : AnalyticsEvent() {

    override val name: String = "screen_view"

    override fun buildParameters(): Map<String, Serializable?> {
        return mapOf(
            "screen_name" to screen.analyticsValue,
            "screen_class" to screenClass
        )
    }
}
