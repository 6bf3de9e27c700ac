package app.coupon3

import com.welteza.app.model.Bonus
import com.welteza.app.uiCore.widget.BonusBalancesView
import app.ui.support.showBonusBalanceDialog

class BonusBalancesListener(private val owner: CouponSheetController) :
    BonusBalancesView.BonusBalancesListener {

    override fun onBonusClick(bonus: Bonus) {
        with(owner.viewModel) { showBonusBalanceDialog(this, bonus, application) }
    }

    /**
     * Removal goes through SelectBonusAction with the same bonus, not through ClearBonusAction.
     */
    override fun onBonusRemove(bonus: Bonus) {
        with(owner.viewModel) { updateStateIf(SelectBonusAction(this, bonus)) }
    }

    /**
     * The add click only toggles isBonusApplied.
     */
    override fun onAddClick() {
        with(owner.viewModel) { updateStateIf(ToggleFlagAction(this)) }
    }
}
