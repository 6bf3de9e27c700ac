package app.analytics.events

import java.io.Serializable

/**
 * Sent when a submitted promo code has been applied; source tells from which screen.
 */
class PromoCodeFinishEvent(private val source: Source) : AnalyticsEvent() {

    override val name: String = "promo_code_finish"

    override fun buildParameters(): Map<String, Serializable?> = mapOf("source" to source.value)

    enum class Source(val value: String) {
        Balance("balance"),
        Promotions("promotions"),
    }
}
