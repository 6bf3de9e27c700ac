package coupon

import app.callbacks3.UserEventListener
import com.welteza.app.model.AmountViewFrom
import com.welteza.app.uiCore.widget.AmountView

class CouponAmountViewListener(
    private val fragment: CouponFragment
) : AmountView.AmountListener {

    override val source = AmountViewFrom.COUPON_SCREEN
    override val amountLimits: UserEventListener = fragment.viewModel.appReport

    override fun onPlusClick() {
        // Plus and minus move the amount by one step.
        fragment.viewModel.updateCouponIfChanged(AddAmountLambda(fragment.viewModel))
    }

    override fun onMinusClick() {
        fragment.viewModel.updateCouponIfChanged(SubtractAmountLambda(fragment.viewModel))
    }

    override fun onAmountChanged(amount: String) {
        // The typed amount becomes the current strategy's amount text.
        fragment.viewModel.updateCouponIfChanged(FormatSourceAmountLambda(fragment.viewModel, amount))
    }

    /**
     * Focus is never locked for the coupon amount field.
     */
    override val isFocusLocked: Boolean = false

}
