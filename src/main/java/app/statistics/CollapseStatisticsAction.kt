/*
 * Click handler that collapses the statistics dialog and reports the collapse as an analytics
 * event.
 */
package app.statistics

import android.view.View
import app.analytics.events.StatisticsDialogEvent
import app.analytics.events.StatisticsDialogEvent.StatisticsDialogEventType

internal class CollapseStatisticsAction(
    private val dialog: StatisticsDialogFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val vm = dialog.viewModel
        // Setting false makes the view model's view-state flow emit the sized content height, with
        // only the expand button shown.
        vm.isExpanded.value = false
        val bundle = vm.bundle
        // The event carries the match details from the bundle the dialog was opened with.
        vm.appReport.onEvent(
            StatisticsDialogEvent(
                eventType = StatisticsDialogEventType.Collapse,
                sport = bundle.sport,
                isLive = bundle.isLive,
                matchId = bundle.matchId,
                matchName = bundle.matchName,
            )
        )
    }
}
