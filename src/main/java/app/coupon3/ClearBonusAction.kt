/*
 * Clears the selected bonus on the bet state and returns true only when one was set, so a repeated
 * call returns false.
 */
package app.coupon3

internal class ClearBonusAction(private val presenter: CouponViewModel) : () -> Boolean {

    override fun invoke(): Boolean {
        var changed = false

        with(presenter.betState) {
            if (selectedBonus != null) {
                changed = true
                selectedBonus = null
            }
        }

        return changed
    }
}
