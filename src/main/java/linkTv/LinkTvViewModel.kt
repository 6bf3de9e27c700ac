package linkTv

import com.welteza.app.deepLink.DeepLinkAnalyzer
import app.error.ErrorMessageMapper
import app.actions.LoadingStateHolder
import app.domain.auth.LinkTvRepository
import app.domain.auth.UserSession
import app.ui.base3.BaseViewModel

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

}
