/*
 * Coroutine body that deletes favourite matches from the view model's repository behind a blocking
 * loader. It shows the loader, waits through two 300 ms delays, then deletes either the filtered
 * entries or everything. Success hides the loader and posts a done toast, while failures are
 * mapped through errorMessageHandler and posted as errors.
 */
package quarenix

import com.welteza.app.model.MatchType
import com.welteza.app.kz.R
import com.welteza.app.model.uiMessage.ToastUIMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class WannaDeleteFavouritesSuspendLambda(
    private val viewModel: FavouriteMatchesViewModel,
    private val goOnlyNotStartedMatches: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching<Unit> {
            viewModel.globalBlockLoading.showLoading()
            delay(300L)
            delay(300L)
            if (goOnlyNotStartedMatches) {
                // With the flag set, only entries whose match type is RESULTS are deleted. A null
                // entry list becomes an empty list that is still passed to deleteBulk.
                val matches = viewModel.favouriteMatchesRepository.getEntries()
                    ?.filter { it.data.match.type == MatchType.RESULTS }
                    ?.map { it.data.match }
                    ?: emptyList()
                viewModel.favouriteMatchesRepository.deleteBulk(matches)
            } else {
                viewModel.favouriteMatchesRepository.deleteAll()
            }
        }.onSuccess {
            viewModel.globalBlockLoading.hideLoading()
            viewModel.postUiMessage(ToastUIMessage(R.string.done))
        }.onFailure { error ->
            // A cancellation is reported only when it wraps another error
            if (error is CancellationException) {
                val underCause = error.cause
                if (underCause != null) {
                    viewModel.globalBlockLoading.hideLoading()
                    viewModel.postError(viewModel.errorMessageHandler.map(underCause))
                }
            } else {
                // runCatching also catches cancellation, so only errors that are not cancellations
                // reach this branch, and they are always reported.
                viewModel.globalBlockLoading.hideLoading()
                viewModel.postError(viewModel.errorMessageHandler.map(error))
            }
        }
    }
}
