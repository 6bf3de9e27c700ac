/*
 * Chooses between native and web support chat. The native chat opens only when it is enabled. If
 * no chat URL is stored yet, a URL is fetched first behind a blocking loader. Any failure falls
 * back to the web chat.
 */
package app.ui.support

import com.welteza.app.model.exception.LivechatNativeDisabledException
import com.welteza.app.model.navCmd.LivechatNativeNavCmd
import com.welteza.app.model.navCmd.LivechatWebNavCmd
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

suspend fun AppViewModel.wannaOpenSupportChat() {
    runCatching {
        if (!supportRepository.isNativeLivechatEnabled) {
            throw LivechatNativeDisabledException
        }

        if (supportRepository.nativeLivechatUrl == null) {
            globalBlockLoading.showLoading()
            delay(300L)
            supportRepository.fetchLivechatUrl(renew = false)
        }
    }.onFailure { error ->
        when (error) {
            is CancellationException -> {
                // A cancellation that has a cause is treated as a failure and opens the web chat.
                // A cancellation without a cause does nothing, and the loader is left as it is.
                error.cause?.let {
                    globalBlockLoading.hideLoading()
                    navigate(LivechatWebNavCmd())
                }
            }

            else -> {
                globalBlockLoading.hideLoading()
                navigate(LivechatWebNavCmd())
            }
        }
    }.onSuccess {
        globalBlockLoading.hideLoading()
        navigate(LivechatNativeNavCmd)
    }
}
