/*
 * On tap, selects HeaderTab.INFO in the match view model and then hides the ordinar item.
 */
package app.welnorix

import android.view.View
import app.timeline2.HeaderTab
import com.welteza.app.ui.welnoRix.MatchFragment

class InfoTabClickHandler(
    private val fragment: MatchFragment,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.viewModel.selectHeaderTab(HeaderTab.INFO)
        fragment.hideOrdinarItem()
    }
}
