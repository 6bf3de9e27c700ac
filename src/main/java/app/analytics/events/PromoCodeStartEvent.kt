package app.analytics.events

import java.io.Serializable

/**
 * Sent when a promo code is submitted; source tells from which screen.
 */
class PromoCodeStartEvent(private val source: Source) : AnalyticsEvent() {

    override val name: String = "promo_code_start"

    override fun buildParameters(): Map<String, Serializable?> = mapOf("source" to source.value)

    enum class Source(val value: String) {
        Balance("balance"),
        Promotions("promotions"),
    }
}
