/*
 * Declares the delete_history_bet event; its screen is a plain String sent as given, not a Screen.
 */
package app.analytics.events

import java.io.Serializable

class DeleteHistoryBetEvent(
    private val screen: String
) : AnalyticsEvent() {

    override val name: String = "delete_history_bet"

    override fun buildParameters(): Map<String, Serializable> {
        return mapOf("screen" to screen)
    }
}
