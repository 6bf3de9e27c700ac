/*
 * Declares the click_amount_minus event; its single parameter, "from", holds the name string of
 * the given AmountViewFrom.
 */
package app.analytics.events

import com.welteza.app.model.AmountViewFrom
import java.io.Serializable

class ClickAmountMinusEvent(
    private val from: AmountViewFrom
) : AnalyticsEvent() {

    override val name: String = "click_amount_minus"

    override fun buildParameters(): Map<String, Serializable> {
        return mapOf("from" to from.name)
    }
}
