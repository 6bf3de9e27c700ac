package coupon

import app.callbacks3.UserEventListener
import com.welteza.app.model.AmountViewFrom
import com.welteza.app.uiCore.widget.AmountView

class CouponAmountViewListener(
    private val fragment: CouponFragment
) : AmountView.AmountListener {

    override val amountSource = AmountViewFrom.COUPON_SCREEN
    override val amountState: UserEventListener = fragment.amountState

    override fun onPlusClick() {
        // Plus and minus only mark the coupon data as actual. They leave formattedAmount unchanged
        // here.
        fragment.viewModel.updateCouponIfChanged { copy(couponDataIsActual = true) }
    }

    override fun onMinusClick() {
        fragment.viewModel.updateCouponIfChanged { copy(couponDataIsActual = true) }
    }

    override fun onAmountChanged(amount: String) {
        // The typed amount is stored as formattedAmount and the data is marked actual.
        fragment.viewModel.updateCouponIfChanged { copy(formattedAmount = amount, couponDataIsActual = true) }
    }

    /**
     * Focus is never locked for the coupon amount field.
     */
    override fun isFocusLocked(): Boolean = false

}
