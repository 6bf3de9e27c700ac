/*
 * A long click enables coefficient changes through the view model, and the event is always
 * consumed.
 */
package coupon

import android.view.View

class LongClickListener(private val couponFragment: CouponFragment) : View.OnLongClickListener {

	override fun onLongClick(v: View): Boolean {
		val viewModel = couponFragment.viewModel
		viewModel.updateCouponIfChanged(AllowCoefficientChangeLambda(viewModel))
        return true
    }
}
