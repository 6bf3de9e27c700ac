/*
 * Declares the click_amount_plus event; buildParameters sends one entry, "from", set to the given
 * AmountViewFrom's name string.
 */
package app.analytics.events

import com.welteza.app.model.AmountViewFrom
import java.io.Serializable

class ClickAmountPlusEvent(
    private val from: AmountViewFrom
) : AnalyticsEvent() {

    override val name: String = "click_amount_plus"

    override fun buildParameters(): Map<String, Serializable> {
        return mapOf("from" to from.name)
    }
}
