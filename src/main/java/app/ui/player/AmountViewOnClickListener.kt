/*
 * Handles the minus click of an AmountView by hiding the default value, then logging a minus event
 * with the listener's source and calling onMinusClick.
 */
package app.ui.player

import android.view.View
import com.welteza.app.uiCore.widget.AmountView
import app.analytics.events.ClickAmountMinusEvent

class AmountViewOnClickListener(private val amountView: AmountView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The default is hidden even when no listener is set.
        amountView.isDefaultVisible = false
        amountView.listener?.let {
            val from = it.source
            it.amountLimits.onEvent(ClickAmountMinusEvent(from))
            it.onMinusClick()
        }
    }
}
