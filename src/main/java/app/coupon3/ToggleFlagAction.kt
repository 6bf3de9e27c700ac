/*
 * Flips isBonusApplied on each call and always reports a change.
 */
package app.coupon3

internal class ToggleFlagAction(private val presenter: CouponViewModel) : () -> Boolean {

    override fun invoke(): Boolean {
        presenter.betState.isBonusApplied = !presenter.betState.isBonusApplied
        return true
    }
}
