/*
 * Renders each non-null view state with a flag for whether over 500 ms passed since
 * lastInteractionTime. For example, 600 ms after placeBet the flag is true; 200 ms after, it is
 * false.
 */
package app.coupon3

class CouponUpdateObserver(
    private val controller: CouponSheetController
) : (OrdinarViewState?) -> Unit {

    override fun invoke(viewState: OrdinarViewState?) {
        viewState?.let {
            controller.ordinarView.render(it, System.currentTimeMillis() - controller.lastInteractionTime > 500)
        }
    }
}
