/*
 * Defines font_scale_set, sending the chosen BigDecimal scale under the type key after conversion
 * by toPlainDecimal.
 */
package app.analytics.events

import app.common.util.toPlainDecimal
import java.io.Serializable
import java.math.BigDecimal

class FontScaleSetEvent(
    private val value: BigDecimal
) : AnalyticsEvent() {

    override val name: String = "font_scale_set"

    override fun buildParameters(): Map<String, Serializable?> =
        mapOf("type" to value.toPlainDecimal())
}
