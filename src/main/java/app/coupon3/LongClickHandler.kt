/*
 * A long-click listener whose type picks the target. Type 0 sets the fast-bet flag on a coupon
 * sheet controller, and any other type offers to copy the current match's betRadarId from a match
 * fragment.
 */
package app.coupon3

import android.view.View
import com.welteza.app.model.betRadarId
import com.welteza.app.ui.welnoRix.MatchFragment

class LongClickHandler(private val type: Int, private val target: Any) :
    View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        when (type) {
            0 -> {
                // Both casts throw ClassCastException when type and target do not match.
                val controller = target as CouponSheetController
                controller.viewModel.updateStateIf(SetFastBetFlagAction(controller.viewModel))
                return true
            }
            else -> {
                val fragment = target as MatchFragment

                val viewModel = fragment.viewModel

                val match = viewModel.getCurrentBaseMatch()
                // With no current match nothing is shown, but the long click is still consumed.
                if (match != null) {
                    viewModel.showCopyDialog("${match.betRadarId}")
                }
                return true
            }
        }
    }
}
