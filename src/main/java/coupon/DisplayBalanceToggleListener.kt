package coupon

import android.view.View
import app.analytics.events.SettingsChangeEvent
import com.welteza.app.model.SettingsHelper

class DisplayBalanceToggleListener(private val fragment: CouponFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.run {
            // The value isBalanceDisplayed returns when the view is clicked is reported as the
            // setting, tagged with the coupon screen and the screen it was opened from.
            val isBalanceDisplayed = uiSettings.isBalanceDisplayed()
            appReport.report(
                event = SettingsChangeEvent(
                    settingModel = SettingsHelper.displayBalance(isBalanceDisplayed),
                    toScreen = CouponViewModel.SCREEN,
                    fromScreen = couponDialogBundle.fromScreen
                )
            )
        }
    }
}
