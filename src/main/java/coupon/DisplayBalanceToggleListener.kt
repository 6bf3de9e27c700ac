package coupon

import android.view.View
import app.analytics.events.SettingsChangeEvent
import com.welteza.app.model.SettingsHelper

class DisplayBalanceToggleListener(private val fragment: CouponFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.run {
            // The stored flag (isAnimationsEnabled) hides the balance. A tap flips it, and the new
            // value is reported as the setting, tagged with the coupon screen and the screen it
            // was opened from.
            val isBalanceHidden = !uiSettings.isAnimationsEnabled()
            uiSettings.setAnimationsEnabled(isBalanceHidden)
            appReport.report(
                event = SettingsChangeEvent(
                    model = SettingsHelper.displayBalance(isBalanceHidden),
                    screen = CouponViewModel.SCREEN,
                    fromScreen = couponDialogBundle.fromScreen
                )
            )
        }
    }
}
