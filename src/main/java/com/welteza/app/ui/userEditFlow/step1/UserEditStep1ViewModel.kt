/*
 * Holds the step 1 form in a UserEditStep1ViewStateImpl and reposts it whenever text changes,
 * validation fails or loading toggles. nextAction stops on failed validation and emits the first
 * invalid id for scrolling. Otherwise it sends all fields to userEditRepository.step1 in a
 * coroutine. On success it emits the email as the event that leads to step 2, and on failure it
 * shows an error message.
 */
package com.welteza.app.ui.userEditFlow.step1

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.UserEditBundle
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.repository.UserEditRepository
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.uiCore.inputUI.InputUIViewModelSide
import com.welteza.app.uiCore.inputUI.InputUIViewState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

class UserEditStep1ViewModel(
    inputUIViewStates: List<InputUIViewState>,
    private val errorMessageHandler: ErrorMessageHandler,
    private val userEditRepository: UserEditRepository,
    bundle: UserEditBundle,
) : BaseViewModel(), InputUIViewModelSide {

    /**
     * The same mutable object is posted every time, so observers read its current contents rather
     * than a copy.
     */
    private val viewStateImpl = UserEditStep1ViewStateImpl(inputUIViewStates, bundle)

    private val _viewState = MutableLiveData<UserEditStep1ViewState>()
    val viewState: LiveData<UserEditStep1ViewState> = _viewState

    private val _selectedSecret = LiveEvent<String>()
    val secret: LiveData<String> = _selectedSecret

    private val _editStep2Event = LiveEvent<String>()
    val editStep2Event: LiveData<String> = _editStep2Event

    private val _scrollToIdEvent = LiveEvent<Int>()
    val scrollToIdEvent: LiveData<Int> = _scrollToIdEvent

    /**
     * Posts the initial form so the screen can render before any input arrives.
     */
    init {
        notifyViewState()
    }

    override fun newText(id: Int, value: String) {
        // Reposts only when the state reports that the new text changed something.
        if (viewStateImpl.newText(id, value)) {
            notifyViewState()
        }
    }

    private fun notifyViewState() {
        _viewState.postValue(viewStateImpl)
    }

    fun chooseSecret() {
        _selectedSecret.postValue(viewStateImpl.controlQuestion())
    }

    fun nextAction() {
        if (!viewStateImpl.validate()) {
            notifyViewState()
            _scrollToIdEvent.postValue(viewStateImpl.firstInvalidId())
            return
        }

        launch {
            runCatching {
                viewStateImpl.makeLoading()
                notifyViewState()
                // Fields go in the order firstName, lastName, patronymic, which differs from the
                // input id order; keep this matched to the parameters of step1.
                userEditRepository.step1(
                    viewStateImpl.firstName(),
                    viewStateImpl.lastName(),
                    viewStateImpl.patronymic(),
                    viewStateImpl.email(),
                    viewStateImpl.phone(),
                    viewStateImpl.passportSeriesAndNumber(),
                    viewStateImpl.controlQuestion(),
                    viewStateImpl.answer(),
                )
            }.onSuccess {
                viewStateImpl.stopLoading()
                notifyViewState()
                // Loading is cleared and reposted before the email event goes out.
                _editStep2Event.postValue(viewStateImpl.email())
            }.onFailure { e ->
                if (e !is CancellationException) {
                    viewStateImpl.stopLoading()
                    notifyViewState()
                    sendMessage(UIMessage.defaultErrorMessage(errorMessageHandler.handleAndReport(e)))
                }
            }
        }
    }
}
