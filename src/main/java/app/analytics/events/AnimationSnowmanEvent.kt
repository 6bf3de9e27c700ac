package app.analytics.events

import java.io.Serializable

/**
 * A single shared instance; it holds no state and sends no parameters.
 */
object AnimationSnowmanEvent : AnalyticsEvent(){

    override val name: String = "animation_snowman"

    override fun buildParameters(): Map<String, Serializable> {
        return emptyMap()
    }
}
