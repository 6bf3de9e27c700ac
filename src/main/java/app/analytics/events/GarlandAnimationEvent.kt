/*
 * Defines animation_garland, sending type on when enabled is true and off otherwise.
 */
package app.analytics.events

import java.io.Serializable

class GarlandAnimationEvent(
    private val enabled: Boolean
) : AnalyticsEvent() {

    override val name: String = "animation_garland"

    override fun buildParameters(): Map<String, Serializable?> =
        mapOf("type" to if (enabled) "on" else "off")
}
