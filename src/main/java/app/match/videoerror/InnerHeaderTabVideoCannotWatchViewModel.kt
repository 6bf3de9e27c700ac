/*
 * Turns a loading flag into the state of a refresh button. Setting isLoadingFlow makes
 * refreshButtonState emit one of two prebuilt models from RefreshButtonModels, wrapped in
 * RefreshButtonState and delivered as LiveData.
 */
package app.match.videoerror

import android.app.Application
import androidx.lifecycle.asLiveData
import app.domain.auth.UserSession
import app.error.ErrorMessageMapper
import app.ui.base3.BaseViewModel
import app.ui.base3.EmptyFocusRequestData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class InnerHeaderTabVideoCannotWatchViewModel(
    application: Application,
    private val userRepository: UserSession,
    private val errorMessageHandler: ErrorMessageMapper,
) : BaseViewModel() {

    private val buttonModels = RefreshButtonModels(application)

    /**
     * Public and mutable, so callers set the value directly; it starts false, so the first state
     * is the enabled button.
     */
    val isLoadingFlow = MutableStateFlow(false)

    /**
     * Because the timeout is zero, the mapping is cancelled as soon as the LiveData loses its last
     * active observer.
     */
    val refreshButtonState = isLoadingFlow.map { isLoading ->
        val buttonModel = if (isLoading) {
            buttonModels.loadingButtonModel
        } else {
            buttonModels.enabledButtonModel
        }
        RefreshButtonState(buttonModel)
    }.asLiveData(timeoutInMs = 0L)

    private val focusRequestData = EmptyFocusRequestData<Unit>()
}
