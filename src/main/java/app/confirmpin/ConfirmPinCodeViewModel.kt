/*
 * Holds the PIN confirmation screen's state, meaning the digits typed so far and the pin view's
 * status, along with the collaborators that the save and error coroutines use. viewState
 * recomputes the view state through stateHolder whenever either flow changes.
 */
package app.confirmpin

import android.app.Application
import androidx.lifecycle.asLiveData
import app.callbacks3.UserEventListener
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Screen
import com.welteza.app.widget.PinCodeView
import app.error.ErrorMessageMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.actions.NavCmdRouter
import app.domain.auth.QuickLoginRepository

class ConfirmPinCodeViewModel(
    val step1Code: String,
    val appReport: UserEventListener,
    val application: Application,
    val mainNavCmdPipeline: NavCmdRouter,
    val errorMessageHandler: ErrorMessageMapper,
    val saveQuickLoginRepository: QuickLoginRepository,
) : BaseViewModel() {

    companion object {
        val screen = Screen.CONFIRM_PIN_CODE
    }

    val stateHolder = ConfirmPinCodeUiState()
    val codeFlow = MutableStateFlow("")
    val statusFlow = MutableStateFlow(PinCodeView.PinCodeState.Status.NORMAL)
    /**
     * With a timeout of 0L, the LiveData stops collecting as soon as it loses its last active
     * observer.
     */
    val viewState = combine(codeFlow, statusFlow) { code, status ->
        stateHolder.getViewState(code, status)
    }.asLiveData(coroutineContext, 0L)
}
