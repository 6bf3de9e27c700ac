package app.coupon3

internal class SetFastBetFlagAction(private val presenter: CouponViewModel) : () -> Boolean {

    /**
     * Sets isBonusSelected. Returns true only if it was unset before.
     */
    override fun invoke(): Boolean {
        var changed = false
        with(presenter.betState) {
            if (!isBonusSelected) {
                changed = true
                isBonusSelected = true
            }
        }
        return changed
    }
}
