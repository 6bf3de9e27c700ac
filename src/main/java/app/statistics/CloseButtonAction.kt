/*
 * Click handler that dismisses the statistics dialog, allowing dismissal even after its state has
 * been saved.
 */
package app.statistics

import android.view.View

internal class CloseButtonAction(
    private val dialog: StatisticsDialogFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismissAllowingStateLoss()
    }
}
