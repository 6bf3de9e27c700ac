/*
 * Sends the sheet's current stake to the coupon when the coupon does not already hold it and it is
 * not already being added. Every branch, including an empty apid, ends by hiding the single-bet
 * sheet with UI_AND_DATA. The add request passes the stake, the match and a screen label.
 */
package app.coupon3

import android.view.View
import com.welteza.app.model.HideOrdinarStrategy
import kotlin.jvm.internal.Lambda

class AddToCouponClickHandler(val owner: CouponSheetController) : Lambda<Unit>(1), Function1<View, Unit> {
    override operator fun invoke(v: View) {
        val viewModel = owner.viewModel
        val ordinarModel = viewModel.betState
        val ordinarItem = ordinarModel.ordinarItem
        if (ordinarItem.stake.apid != "") {
            val couponRepository = viewModel.couponRepository
            val wrapper = couponRepository.getCouponWrapper()
            // Coupon items are matched to the sheet's stake by apid alone.
            val couponItem = wrapper.coupon.items.find { it.stake.apid == ordinarItem.stake.apid }
            if (couponItem != null) {
                viewModel.hideOrdinar(HideOrdinarStrategy.UI_AND_DATA)
            } else if (wrapper.addingItems[ordinarItem.stake.apid] != null) {
                // already being added to the coupon
                viewModel.hideOrdinar(HideOrdinarStrategy.UI_AND_DATA)
            } else {
                val analyticsBundle = ordinarModel.analyticsBundle
                // The screen label is fromScreen when it is non-null and falls back to screen
                // otherwise.
                couponRepository.addToCoupon(
                    ordinarItem.stake,
                    ordinarItem.match,
                    analyticsBundle.fromScreen ?: analyticsBundle.screen
                )
                viewModel.hideOrdinar(HideOrdinarStrategy.UI_AND_DATA)
            }
        } else {
            viewModel.hideOrdinar(HideOrdinarStrategy.UI_AND_DATA)
        }
    }
}
