package app.coupon3

internal class ConsumeFastBetFlagAction(private val presenter: CouponViewModel) : () -> Boolean {

    /**
     * Clears isBonusSelected. Returns true only if it was set before.
     */
    override fun invoke(): Boolean {
        var changed = false
        with(presenter.betState) {
            if (isBonusSelected) {
                isBonusSelected = false
                changed = true
            }
        }
        return changed
    }
}
