/*
 * Attaches a scanned token while a blocking loading indicator is shown. The indicator is hidden on
 * success and on failure, and a failure is mapped to a message and posted.
 */
package linkTv

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

suspend fun LinkTvViewModel.wannaHandleData(data: String) {
    try {
        globalBlockLoading.showLoading()
        // The loading indicator stays up for at least 300 ms before the repository call starts.
        delay(300)
        linkTvRepository.attachToken(data)
    } catch (ex: Throwable) {
        globalBlockLoading.hideLoading()
        // A cancellation is only reported when it carries a cause
        val finalEx = if (ex is CancellationException) ex.cause ?: return else ex

        postError(errorMessageHandler.map(finalEx))
        return
    }
    globalBlockLoading.hideLoading()
}
