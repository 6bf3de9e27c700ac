/*
 * Routes the changed-coefficient widget's three actions on the coupon screen to the fragment's
 * view model. Accepting places the bet, unless a system or express coupon still holds an item with
 * a multi constraint, in which case an alert event is posted. Choosing a strategy stores it and
 * reports the setting change with the screen it came from.
 */
package coupon

import app.analytics.events.SettingsChangeEvent
import app.domain.auth.couponWrapper
import com.welteza.app.model.CouponItemConstraints
import com.welteza.app.model.Event
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.uiCore.widget.CoefficientChangedView

class CoefficientChangedCallbacks(private val fragment: CouponFragment) : CoefficientChangedView.Listener {
    override fun onRefuse() {
        // Refusing the changed coefficient clears the flag through the view model and places no
        // bet.
        fragment.viewModel.updateCouponIfChanged(DisallowCoefficientChangeLambda(fragment.viewModel))
    }

    override fun onAccept() {
        // Only the three strategy types checked below react, so with any other strategy, accepting
        // does nothing.
        val studio = fragment.viewModel.couponState.couponStrategy
        if (studio is OrdinarWinningsCalculator) {
            fragment.viewModel.wannaPlaceBet()
        } else if (studio is SystemWinningsCalculator || studio is ExpressBet) {
            val items = fragment.viewModel.couponRepository.couponWrapper.coupon.items
            // Any item whose forMulti is not NOTHING blocks the bet here; posting Event lets
            // observers of alertEventLive react instead of a bet being placed.
            if (items.any { it.constraints.forMulti != CouponItemConstraints.ForMulti.NOTHING }) {
                fragment.viewModel.alertEventLive.postValue(Event)
            } else {
                fragment.viewModel.wannaPlaceBet()
            }
        }
    }

    override fun onStrategyChanged(strategy: StrategyOfChangedCoefficient) {
        fragment.viewModel.run {
            betSettings.run {
                // Choosing the strategy already stored is a no-op, so no duplicate analytics event
                // is sent.
                if (strategy != getCoefficientStrategy()) {
                    setCoefficientStrategy(strategy)

                    val settingModel = SettingsHelper.getSettingModel(strategy)
                    val fromScreen = couponDialogBundle.fromScreen
                    val event = SettingsChangeEvent(settingModel, CouponViewModel.SCREEN, fromScreen)

                    appReport.report(event)
                }
            }
        }
    }
}
