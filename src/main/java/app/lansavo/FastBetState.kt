package app.lansavo

import com.welteza.app.uiCore.widget.AmountView

/**
 * Read-only view of the amount field's state, observed by the dialog.
 */
interface FastBetState {
    val amountState: AmountView.ViewState
}
