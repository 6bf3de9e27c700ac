/*
 * Keeps the coupon button in line with the view model's button state. It binds the view state on
 * every non-null value, then shows or hides the button by the enabled flag.
 */
package app.coupon3

class CouponButtonObserver(
    private val controller: CouponSheetController
) : (CouponButtonState?) -> Unit {

    override fun invoke(state: CouponButtonState?) {
        state?.let {
            controller.couponButton.bindViewState(it.viewState)
            var isChanged = false
            if (it.enabled) {
                if (!controller.couponButton.isVisible()) {
                    isChanged = true
                    controller.couponButton.show()
                }
            } else {
                if (controller.couponButton.isVisible()) {
                    isChanged = true
                    controller.couponButton.hide()
                }
            }
            // The controller's visibility callback fires only on a real flip. For example, an
            // enabled state while the button is already visible binds new content but reports
            // nothing.
            if (isChanged) {
                controller.onVisibilityChanged(it.enabled)
            }
        }
    }
}
