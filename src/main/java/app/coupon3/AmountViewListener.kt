package app.coupon3

import com.welteza.app.model.AmountViewFrom
import com.welteza.app.uiCore.widget.AmountView
import app.callbacks3.UserEventListener

/**
 * Routes amount widget events to view-model state updates. Plus adds the plus step to the stake,
 * minus takes the minus step off, and focus is never locked.
 */
class AmountViewListener(
    private val controller: CouponSheetController
) : AmountView.AmountListener {
    override val amountLimits: UserEventListener
        get() = controller.appReport

    override fun onMinusClick() {
        controller.viewModel.updateStateIf(RemainderAmountAction(controller.viewModel))
    }

    override val source: AmountViewFrom
        get() = AmountViewFrom.ORDINAR_DIALOG

    override fun onPlusClick() {
        controller.viewModel.updateStateIf(ViewModelBalanceProvider(controller.viewModel))
    }

    override val isFocusLocked: Boolean = false

    override fun onAmountChanged(newAmount: String) {
        controller.viewModel.updateStateIf(StringResultProvider(controller.viewModel, newAmount))
    }
}
