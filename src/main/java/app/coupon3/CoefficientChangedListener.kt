/*
 * Answers the panel shown after a coefficient change. Refusing either closes a fast bet or
 * consumes its flag. Accepting retries the bet through wannaPlaceBet. Picking a strategy stores it
 * in the bet settings and reports a settings change event.
 */
package app.coupon3

import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.uiCore.widget.CoefficientChangedView
import app.analytics.events.SettingsChangeEvent

class CoefficientChangedListener(
    private val controller: CouponSheetController
) : CoefficientChangedView.Listener {

    override fun onRefuse() {
        val vm = controller.viewModel
        // A fast bet is hidden with both UI and data. This calls the view model directly, so the
        // amount view reset done by the controller's hideOrdinar does not run here.
        if (vm.betState.analyticsBundle.isFastBet) {
            vm.hideOrdinar(HideOrdinarStrategy.UI_AND_DATA)
        } else {
            vm.updateStateIf(ConsumeFastBetFlagAction(vm))
        }
    }

    override fun onAccept() {
        controller.viewModel.wannaPlaceBet()
    }

    override fun onStrategyChanged(strategy: StrategyOfChangedCoefficient) {
        val vm = controller.viewModel
        // Choosing the strategy already stored does nothing, so no repeated settings write and no
        // duplicate analytics event.
        if (strategy != vm.betSettings.getCoefficientStrategy()) {
            vm.betSettings.setCoefficientStrategy(strategy)
            val betAnalyticsBundle = vm.betState.analyticsBundle
            val event = SettingsChangeEvent(
                with(SettingsHelper) { strategy.settingModel },
                betAnalyticsBundle.screen,
                betAnalyticsBundle.fromScreen
            )
            vm.appReport.onEvent(event)
        }
    }
}
