/*
 * Handles the plus click of an AmountView by hiding the default value, then logging a plus event
 * with the listener's source and calling onPlusClick.
 */
package app.ui.player

import android.view.View
import com.welteza.app.uiCore.widget.AmountView
import app.analytics.events.ClickAmountPlusEvent

class AmountViewSecondOnClickListener(private val amountView: AmountView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The default is hidden even when no listener is set.
        amountView.isDefaultVisible = false
        amountView.listener?.let {
            val from = it.source
            it.amountLimits.onEvent(ClickAmountPlusEvent(from))
            it.onPlusClick()
        }
    }
}
