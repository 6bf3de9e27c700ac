package app.statistics

import android.view.View

internal class DismissStatisticsDialogAction(
    private val dialog: StatisticsDialogFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Allows state loss, so dismissing after the state is saved doesn't throw.
        dialog.dismissAllowingStateLoss()
    }
}
