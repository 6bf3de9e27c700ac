/*
 * Builds a share command for the current match id and navigates with it if one is returned. It
 * then vibrates briefly and refreshes the header tabs.
 */
package app.welnorix

import android.view.View
import app.common.util.vibrate
import com.welteza.app.ui.welnoRix.MatchFragment

class ShareMatchClickListener(private val matchFragment: MatchFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(this.matchFragment) {
            val viewModel = this.viewModel
            viewModel.toolbarHelper.shareMatchDelegate.createShareCmd(viewModel.getCurrentMatchId())?.also(viewModel::navigate)
            this.context.vibrate(1, 20L)
            this.updateHeaderTabs()
        }
    }
}
