/*
 * Handles a tap on a deposit control: it reports a deposit click event for the coupon screen
 * through the fragment's view model, then navigates to deposit payments.
 */
package coupon

import android.view.View
import app.analytics.events.DepositClickEvent
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import kotlin.jvm.internal.Lambda

/**
 * Lambda(1) declares arity one, matching Function1's single View parameter.
 */
class OnDepositClickListener(private val fragment: CouponFragment) : Lambda<Unit>(1),
    Function1<View, Unit> {
    override operator fun invoke(it: View) {
        with(fragment.viewModel) {
            appReport.onEvent(DepositClickEvent(CouponViewModel.SCREEN))

            navigate(
                DepositPaymentsNavCmd(false, true)
            )
        }
    }
}
