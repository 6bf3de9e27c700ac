/*
 * Forwards any click to the owner's view model as wannaPlaceBet; the clicked view itself is
 * ignored.
 */
package app.coupon3

import android.view.View
import kotlin.jvm.internal.Lambda

class ResetClickHandler(val owner: CouponSheetController) : Lambda<Unit>(1), Function1<View, Unit> {
    override operator fun invoke(v: View) {
        owner.viewModel.wannaPlaceBet()
    }
}
