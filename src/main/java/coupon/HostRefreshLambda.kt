/*
 * When invoked, makes the fragment resolve its shake state, passing itself.
 */
package coupon

class HostRefreshLambda(
	private val couponFragment: CouponFragment,
) : Function0<Unit> {
	override fun invoke() {
		couponFragment.resolveShakeState(couponFragment)
	}
}
