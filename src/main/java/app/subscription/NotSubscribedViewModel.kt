/*
 * Drives the submit button for a beta-test application. A boolean loading flag is mapped to one of
 * two prebuilt button models and exposed as LiveData. wannaSubscribe sets the flag, waits one
 * second and submits the application through the repository. On success it clears the flag and
 * sets the status to ON_REVIEW. On failure it clears the flag and posts the mapped error.
 */
package app.subscription

import adminapi.model.BetaTestStatus
import android.app.Application
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.actions.LoadingStateHolder
import app.contracts.OfflineModeStore
import app.domain.auth.BetaTestRepository
import app.error.ErrorMessageMapper
import app.ui.player.LoadingButtonModel
import mideRix.BetaTestViewModel
import com.welteza.app.kz.R
import app.common.util.getStringOrEmpty
import com.welteza.app.model.textWrapper.toTextWrapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class NotSubscribedViewModel(
    actualizeOnStart: Boolean,
    application: Application,
    betaTestStorage: OfflineModeStore,
    betaTestRepository: BetaTestRepository,
    globalBlockLoading: LoadingStateHolder,
    errorMessageHandler: ErrorMessageMapper,
) : BetaTestViewModel(
    actualizeOnStart,
    BetaTestViewModel.SuccessConfig(),
    globalBlockLoading,
    betaTestStorage,
    betaTestRepository,
    errorMessageHandler,
) {

    /**
     * Both button models use the same label and differ only in the enabled, isLoading and
     * viewClickable flags.
     */
    private val nonLoadingButton = with(application.getStringOrEmpty(R.string.beta_test_submit_application)) {
        LoadingButtonModel(
            enabled = true,
            isLoading = false,
            textWrapper = toTextWrapper(),
            viewClickable = true
        )
    }
    private val loadingButton = with(application.getStringOrEmpty(R.string.beta_test_submit_application)) {
        LoadingButtonModel(
            enabled = false,
            isLoading = true,
            textWrapper = toTextWrapper(),
            viewClickable = false
        )
    }
    private val loadingFlow = MutableStateFlow(value = false)

    /**
     * With timeoutInMs 0, collection stops as soon as the LiveData loses its last observer. The
     * StateFlow replays its current value when the LiveData is observed again.
     */
    val buttonStateFlow = loadingFlow.map { isLoading ->
        if (isLoading) loadingButton
        else nonLoadingButton
    }.asLiveData(
        context = viewModelScope.coroutineContext,
        timeoutInMs = 0
    )

    fun wannaSubscribe() {
        launch {
            try {
                loadingFlow.value = true
                delay(1000)
                betaTestRepository.submitApplication()
            } catch (t: Throwable) {
                // A cancellation without a cause is not reported
                val exception = if (t is CancellationException) {
                    // A cancellation with a cause has that cause mapped and posted. Without a
                    // cause, the coroutine ends here and loadingFlow keeps the value true.
                    t.cause ?: return@launch
                } else {
                    t
                }
                loadingFlow.value = false
                postError(errorMessageHandler.map(exception))
                return@launch
            }

            loadingFlow.value = false
            // Reached only when submitApplication returned normally.
            betaTestRepository.updateStatus(0L, BetaTestStatus.ON_REVIEW)
        }
    }

}
