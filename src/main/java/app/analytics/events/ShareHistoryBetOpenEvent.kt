package app.analytics.events

import com.welteza.app.model.Screen
import java.io.Serializable

/**
 * Declares the share_history_bet_open event; the fromScreen value is sent under the key "screen",
 * not "from".
 */
class ShareHistoryBetOpenEvent(
    private val fromScreen: Screen
) : AnalyticsEvent() {

    override val name: String = "share_history_bet_open"

    override fun buildParameters(): Map<String, Serializable> {
        return mapOf("screen" to fromScreen.analyticsValue)
    }
}
