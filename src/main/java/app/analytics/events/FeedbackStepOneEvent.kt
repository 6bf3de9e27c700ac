/*
 * Defines feedback_click_step_1, sending type like when liked is true and dislike otherwise.
 */
package app.analytics.events

import java.io.Serializable

class FeedbackStepOneEvent(
    private val liked: Boolean
) : AnalyticsEvent() {

    override val name: String = "feedback_click_step_1"

    override fun buildParameters(): Map<String, Serializable?> =
        mapOf("type" to if (liked) "like" else "dislike")
}
