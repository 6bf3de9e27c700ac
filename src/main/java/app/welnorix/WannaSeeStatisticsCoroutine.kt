/*
 * Opens the UFC event-center statistics dialog for a match. It shows the global blocking loader,
 * waits 300 ms, and loads the statistics URL for the event center's matchId. It then hides the
 * loader and navigates with a bundle built from the match, or hides the loader and posts a mapped
 * error.
 */
package app.welnorix

import app.actions.BetRadarUrlResolver
import app.drive.Match
import app.drive.isLive
import com.welteza.app.model.StatisticsDialogBundle
import com.welteza.app.model.StatisticsUIFormat
import com.welteza.app.model.navCmd.StatisticsDialogNavCmd
import com.welteza.app.ui.welnoRix.MatchViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal suspend fun wannaSeeStatisticsCoroutine(
    viewModel: MatchViewModel,
    eventCenter: BetRadarUrlResolver.Result.EventCenterUFC,
    event: Match
) {
    runCatching {
        viewModel.globalBlockLoading.showLoading()
        // delay is a suspension point, so cancelling the caller at this point ends up in
        // onFailure.
        delay(300)

        viewModel.idsRepository.loadStatistics(eventCenter.matchId)
    }.onSuccess { url ->
        with(viewModel.globalBlockLoading) { hideLoading() }
        // The URL comes from the loader, while sport, live state, id and name all come from event
        // rather than from eventCenter.
        viewModel.navigate(
            StatisticsDialogNavCmd(
                StatisticsDialogBundle(
                    url = url,
                    sport = event.sport,
                    isLive = event.type.isLive(),
                    format = StatisticsUIFormat.EVENT_CENTER_UFC,
                    matchId = event.id,
                    matchName = event.name,
                )
            )
        )
    }.onFailure { throwable ->
        // A cancellation is only reported when it wraps an underlying cause
        val err = if (throwable is CancellationException) throwable.cause else throwable
        // A bare cancellation skips this block, so in that case the loader shown above is not
        // hidden.
        err?.let {
            with(viewModel.globalBlockLoading) { hideLoading() }
            viewModel.postError(viewModel.errorMessageHandler.map(it))
        }
    }
}
