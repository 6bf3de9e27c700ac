/*
 * Handles a tap on statistics. When a base match exists, it logs MatchStatisticsClickEvent and
 * asks statisticsChecker to resolve where statistics come from. It then acts on the result type.
 * The ordinar item is hidden in every case, including when no match is found.
 */
package app.welnorix

import android.view.View
import app.actions.BetRadarUrlResolver
import app.analytics.events.MatchStatisticsClickEvent
import app.drive.isLive
import com.welteza.app.model.StatisticsDialogBundle
import com.welteza.app.model.StatisticsUIFormat
import com.welteza.app.model.navCmd.StatisticsDialogNavCmd
import com.welteza.app.ui.welnoRix.MatchFragment
import kotlinx.coroutines.launch

class StatisticsClickHandler(
    private val fragment: MatchFragment,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.viewModel.getCurrentBaseMatch()?.let {
            fragment.viewModel.appReport.onEvent(MatchStatisticsClickEvent(it.sport, it.id, it.name))
            fragment.viewModel.run {
                // A BetRadar result opens a statistics dialog with its url, marked BET_RADAR and
                // live when the match type is live. Unavailable does nothing. EventCenterUFC is
                // handed to a coroutine.
                when (val result = statisticsChecker.resolve(it, statisticsChecker.createParams())) {
                    is BetRadarUrlResolver.Result.BetRadar -> {
                        navigate(
                            StatisticsDialogBundle(
                                url = result.url,
                                sport = it.sport,
                                isLive = it.type.isLive(),
                                format = StatisticsUIFormat.BET_RADAR,
                                matchId = it.id,
                                matchName = it.name,
                            ).let(::StatisticsDialogNavCmd),
                        )
                    }
                    BetRadarUrlResolver.Result.Unavailable -> {
                    }
                    is BetRadarUrlResolver.Result.EventCenterUFC -> {
                        // The coroutine is launched inside run on the view model, and this@run
                        // passes that view model to wannaSeeStatisticsCoroutine along with the
                        // result and the match.
                        launch { wannaSeeStatisticsCoroutine(this@run, result, it) }
                    }
                }
            }
        }
        fragment.hideOrdinarItem()
    }
}
