/*
 * Click handler that expands the statistics dialog and reports the expansion as an analytics
 * event.
 */
package app.statistics

import android.view.View
import app.analytics.events.StatisticsDialogEvent
import app.analytics.events.StatisticsDialogEvent.StatisticsDialogEventType

internal class ExpandStatisticsAction(
    private val dialog: StatisticsDialogFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val vm = dialog.viewModel
        // Setting true makes the view-state flow emit MATCH_PARENT height, with only the collapse
        // button shown.
        vm.isExpanded.value = true
        val bundle = vm.bundle
        // The event carries the match details from the bundle the dialog was opened with.
        vm.appReport.onEvent(
            StatisticsDialogEvent(
                eventType = StatisticsDialogEventType.Expand,
                sport = bundle.sport,
                isLive = bundle.isLive,
                matchId = bundle.matchId,
                matchName = bundle.matchName,
            )
        )
    }
}
