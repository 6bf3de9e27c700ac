/*
 * Declares the click_amount_ok event with two parameters: "from", the AmountViewFrom's name
 * string, and "amount_changed", the flag exactly as passed in.
 */
package app.analytics.events

import com.welteza.app.model.AmountViewFrom
import java.io.Serializable

class ClickAmountOkEvent(
    private val from: AmountViewFrom,
    private val amountChanged: Boolean
) : AnalyticsEvent() {

    override val name: String = "click_amount_ok"

    override fun buildParameters(): Map<String, Serializable> {
        return mapOf(
            "from" to from.name,
            "amount_changed" to amountChanged
        )
    }
}
