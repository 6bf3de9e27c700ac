package app.analytics.events

import java.io.Serializable

/**
 * Built anew for each send, so it carries the time of that send; it sends no parameters.
 */
class AnimationSnowmanEvent : AnalyticsEvent(){

    override val name: String = "animation_snowman"

    override fun buildParameters(): Map<String, Serializable> {
        return emptyMap()
    }
}
