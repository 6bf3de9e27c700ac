/*
 * Opens the coupon screen, choosing the coupon type from how many items the current coupon holds.
 */
package app.coupon3

import android.view.View
import com.welteza.app.model.CouponType
import com.welteza.app.model.navCmd.CouponNavCmd

class CouponNavClickListener(
    private val controller: CouponSheetController
) : (View) -> Unit {

    override fun invoke(view: View) {
        val couponCount = controller.viewModel.couponRepository.getCouponWrapper().coupon.items.size
        // Two or more items give EXPRESS. One item, or an empty coupon, gives ORDINAR.
        val couponType = when {
            couponCount > 1 -> CouponType.EXPRESS
            else -> CouponType.ORDINAR
        }
        controller.viewModel.navigate(CouponNavCmd(couponType))
    }
}
