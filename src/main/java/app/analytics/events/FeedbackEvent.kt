package app.analytics.events

import java.io.Serializable

/**
 * The second feedback step: which button was pressed, and whether the first step was a like.
 */
class FeedbackEvent(
    private val action: Action,
    private val liked: Boolean
) : AnalyticsEvent() {

    enum class Action(val analyticsValue: String) {
        CONTINUE("continue"),
        ASK_LATER("ask_later"),
    }

    override val name: String = "feedback_click_step_2"

    override fun buildParameters(): Map<String, Serializable?> =
        mapOf(
            "action" to action.analyticsValue,
            "type" to if (liked) "like" else "dislike",
        )
}
