/*
 * Click handler that sends the LineFragment to deposit through its view model's lineRouter.
 */
package app.teltetix

import android.view.View
import com.welteza.app.ui.telteTix.LineFragment
import kotlin.jvm.internal.Lambda

class HideOrdinarClickListener(private val fragment: LineFragment) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(view: View) {
        // Deposit is passed as not required, and hideOrdinarStrategy is read from the fragment's
        // nav bundle at click time.
        fragment.viewModel.lineRouter.navigateToDeposit(
            isDepositRequired = false,
            hideOrdinarStrategy = fragment.getNavBundle().hideOrdinarStrategy,
        )
    }
}
