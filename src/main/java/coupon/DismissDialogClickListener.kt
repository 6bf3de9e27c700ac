/*
 * Dismisses the coupon dialog on click, allowing state loss.
 */
package coupon

import android.view.View

class DismissDialogClickListener(private val dialog: CouponFragment): (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismissAllowingStateLoss()
    }

}
