/*
 * Applies each posted sheet state to the behavior, then posts null to hideStepLiveData to clear
 * it. A null arriving here is skipped.
 */
package app.coupon3

class SheetStateObserver(
    private val controller: CouponSheetController
) : (Int?) -> Unit {

    override fun invoke(newState: Int?) {
        newState?.let {
            controller.bottomSheetBehavior.state = it
            controller.viewModel.hideStepLiveData.postValue(null)
        }
    }
}
