package app.ui.card

/**
 * Used as the couponCloseHandler. It calls onCouponCleared and does nothing without a callback.
 */
class FastBetAction(val owner: StakeRowBinder.StakeCell) : () -> Unit {
    override operator fun invoke() {
        owner.callback?.onCouponCleared()
    }
}
