/*
 * Exposes the current AmountView state for observers of a holder.
 */
package app.stake

import com.welteza.app.uiCore.widget.AmountView

interface AmountStateHolder {
    val amountState: AmountView.ViewState
}
