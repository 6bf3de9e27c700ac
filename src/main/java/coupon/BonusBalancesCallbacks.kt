/*
 * Forwards bonus-balance widget events to the coupon fragment's view model. A tap opens the bonus
 * dialog, while removing a bonus or tapping add goes through updateCouponIfChanged with a lambda
 * object built around the view model.
 */
package coupon

import app.ui.support.showBonusBalanceDialog
import com.welteza.app.model.Bonus
import com.welteza.app.uiCore.widget.BonusBalancesView

class BonusBalancesCallbacks(val fragment: CouponFragment) : BonusBalancesView.BonusBalancesListener {
    override fun onBonusClick(bonus: Bonus) {
        val vm = fragment.viewModel
        vm.showBonusBalanceDialog(bonus, vm.application)
    }

    override fun onBonusRemove(bonus: Bonus) {
        fragment.viewModel.updateCouponIfChanged(SetBonusLambda(fragment.viewModel, bonus))
    }

    override fun onAddClick() {
        fragment.viewModel.updateCouponIfChanged(ToggleFlagLambda(fragment.viewModel))
    }
}
