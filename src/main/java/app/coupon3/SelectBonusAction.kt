/*
 * Sets the selected bonus to the given one if it differs, then replaces it with the result of
 * findSelectedBonus. The action still reports a change whatever that call returns.
 */
package app.coupon3

import com.welteza.app.model.Bonus

internal class SelectBonusAction(private val presenter: CouponViewModel, private val bonus: Bonus) :
    () -> Boolean {

    override fun invoke(): Boolean {
        var changed = false

        with(presenter.betState) {
            if (selectedBonus != bonus) {
                changed = true
                selectedBonus = bonus

                selectedBonus = findSelectedBonus()
            }
        }

        return changed
    }
}
