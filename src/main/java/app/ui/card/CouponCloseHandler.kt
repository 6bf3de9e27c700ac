/*
 * A zero-argument callback that tells the owner's callback the coupon was cleared.
 */
package app.ui.card

class CouponCloseHandler(
    private val owner: StakeItemView
) : Function0<Unit> {

    override fun invoke() {
        owner.callback?.onCouponCleared()
    }
}
