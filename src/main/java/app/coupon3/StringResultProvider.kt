/*
 * Zero-argument callback that writes fixed text into the coupon's bet state and returns the result
 * of that update.
 */
package app.coupon3

class StringResultProvider(
    private val viewModel: CouponViewModel,
    private val text: String
) : () -> Boolean {
    override fun invoke(): Boolean {
        val betState = viewModel.betState
        return betState.updateAmountText(text)
    }
}
