/*
 * When the view is tapped, starts bet placement through the fragment's view model.
 */
package coupon

import android.view.View

class SubmitClickListener(private val fragment: CouponFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel.wannaPlaceBet()
    }
}
