/*
 * Writes the given source text as the strategy's amount text and returns what updateAmountText
 * reports.
 */
package coupon

class FormatSourceAmountLambda(private val viewModel: CouponViewModel, private val sourceAmountText: String) : Function0<Boolean> {

	override fun invoke(): Boolean {
		return with(viewModel.couponState) {
			couponStrategy.updateAmountText(sourceAmountText)
		}
	}
}
