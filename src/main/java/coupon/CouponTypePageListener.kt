/*
 * Reacts to a coupon-type page swipe by selecting the matching tab, storing the type in
 * CouponCache and updating the coupon.
 */
package coupon

import androidx.viewpager2.widget.ViewPager2
import com.welteza.app.model.CouponCache
import com.welteza.app.model.CouponType

class CouponTypePageListener(
    private val fragment: CouponFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // Positions with no CouponType end the callback with no change.
        val couponType = CouponType.ofPosition(position) ?: return
        fragment.selectCouponTab(couponType)
        val viewModel = fragment.viewModel
        CouponCache.selectedCouponType = couponType
        viewModel.updateCouponIfChanged(SetCouponTypeLambda(viewModel, couponType))
    }

}
