/*
 * Selects the video header tab in the view model, then has the fragment refresh its header tabs.
 */
package app.welnorix

import android.view.View
import app.timeline2.HeaderTab
import com.welteza.app.ui.welnoRix.MatchFragment

class SelectVideoListener(private val matchFragment: MatchFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        this.matchFragment.viewModel.selectHeaderTab(HeaderTab.VIDEO)
        this.matchFragment.updateHeaderTabs()
    }
}
