/*
 * Long-press handler that shows the current base match's betRadarId in a copy dialog. It does
 * nothing when there is no base match, and it always consumes the click.
 */
package app.welnorix

import android.view.View
import com.welteza.app.model.betRadarId
import com.welteza.app.ui.welnoRix.MatchFragment

class MatchLongClickListener(private val matchFragment: MatchFragment) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        with(this.matchFragment.viewModel) {
            val match = this.getCurrentBaseMatch()
            if (match != null) {
                this.showCopyDialog(match.betRadarId.toString())
            }
        }
        return true
    }
}
