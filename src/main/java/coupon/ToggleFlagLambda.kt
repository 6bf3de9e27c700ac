package coupon

class ToggleFlagLambda(private val viewModel: CouponViewModel) : Function0<Boolean> {

	override fun invoke(): Boolean {
		return with(viewModel.couponState) {
			// Always reports a change, because the flag flips on every call.
			isExpanded = !isExpanded
			true
		}
	}
}
