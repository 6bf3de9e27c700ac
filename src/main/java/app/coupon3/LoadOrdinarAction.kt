/*
 * Loads a single stake into the coupon's bet state as a () -> Boolean action that always reports a
 * change. It replaces the item and the analytics bundle and resets the stored coefficient changes
 * to this stake's entry alone. It then sets the amount text and clears the amount, bonus and
 * confirmation state.
 */
package app.coupon3

import com.welteza.app.model.CoefficientsChanges
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.OrdinarItem

internal class LoadOrdinarAction(
    private val presenter: CouponViewModel,
    private val ordinarItem: OrdinarItem,
    private val key: String?,
    private val coefficientChanges: CoefficientsChanges?,
    private val analyticsBundle: OrdinarAnalyticsBundle
) : () -> Boolean {

    override fun invoke(): Boolean {
        // Local copies are needed because inside with(betState) the bare names resolve to
        // betState's own properties.
        val ordinarItem = this.ordinarItem
        val analyticsBundle = this.analyticsBundle
        with(presenter.betState) {
            this.ordinarItem = ordinarItem
            this.analyticsBundle = analyticsBundle
            // Clearing first leaves exactly one entry, keyed by this stake's id.
            coeffChangesStorage.removeAll()
            if (coefficientChanges != null) {
                coeffChangesStorage.putChanges(ordinarItem.stake.id, coefficientChanges)
            } else {
                coeffChangesStorage.putChanges(
                    ordinarItem.stake.id, CoefficientsChanges.nothingChanged(
                        ordinarItem.stake.id, ordinarItem.stake.coefficient
                    )
                )
            }
            val fastBet = analyticsBundle.isFastBet
            // A non-null key wins; otherwise the text is formatted from the item just assigned to
            // betState.
            sourceAmountText = key ?: OrdinarViewModel.formatStakeAmount(
                this@with.ordinarItem, gameSettings
            )
            amount = null
            selectedBonus = null
            isBonusApplied = false
            isConfirmed = false
            // The bonus-selected flag follows the analytics bundle's fast-bet flag.
            isBonusSelected = fastBet
        }
        return true
    }
}
