package linkTv

import com.welteza.app.deepLink.DeepLinkAnalyzer
import app.error.ErrorMessageMapper
import app.actions.LoadingStateHolder
import app.domain.auth.LinkTvRepository
import app.domain.auth.UserSession
import app.ui.base3.BaseViewModel
import com.journeyapps.barcodescanner.ScanIntentResult
import kotlinx.coroutines.launch

/**
 * Holds the dependencies used by the wannaHandleData extension; it adds no behaviour beyond
 * BaseViewModel.
 */
class LinkTvViewModel(
    val userRepository: UserSession,
    val deepLinkAnalyzer: DeepLinkAnalyzer,
    val linkTvRepository: LinkTvRepository,
    val globalBlockLoading: LoadingStateHolder,
    val errorMessageHandler: ErrorMessageMapper
) : BaseViewModel() {

    /**
     * The scanner's answer: a scanned code is handed to wannaHandleData; a cancelled scan (no
     * contents) does nothing.
     */
    fun onPermissionsResult(result: ScanIntentResult) {
        val data = result.contents ?: return
        launch { wannaHandleData(data) }
    }
}
