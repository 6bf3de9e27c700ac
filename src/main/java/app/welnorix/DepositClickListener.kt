/*
 * Click handler that records a deposit-click analytics event for the match screen. It then
 * navigates to deposit payments through the fragment's view model.
 */
package app.welnorix

import android.view.View
import app.analytics.events.DepositClickEvent
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.ui.welnoRix.MatchFragment
import com.welteza.app.ui.welnoRix.MatchViewModel

class DepositClickListener(private val matchFragment: MatchFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(this.matchFragment.viewModel) {
            this.appReport.trackEvent(DepositClickEvent(MatchViewModel.SCREEN))
            this.navigate(DepositPaymentsNavCmd(hideOrdinarStrategy = HideOrdinarStrategy.UI))
        }
    }
}
