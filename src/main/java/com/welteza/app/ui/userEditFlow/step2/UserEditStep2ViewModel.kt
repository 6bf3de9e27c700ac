/*
 * Runs step 2 of the user edit flow. Text changes and the send action change one mutable view
 * state object, and viewState republishes it after each change. sendAction either points the view
 * to the first invalid input or sends the code to the repository inside a coroutine, with loading
 * turned on and off around the call. On success editFinishEvent fires; on failure an error message
 * is shown.
 */
package com.welteza.app.ui.userEditFlow.step2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.Event
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.repository.UserEditRepository
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.uiCore.inputUI.InputUIViewModelSide
import com.welteza.app.uiCore.inputUI.InputUIViewState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

class UserEditStep2ViewModel(
    inputUIViewStates: List<InputUIViewState>,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val errorMessageHandler: ErrorMessageHandler,
    private val userEditRepository: UserEditRepository
) : BaseViewModel(), InputUIViewModelSide {

    /**
     * The same instance is posted on every notify, so observers get the live mutable state, not a
     * copy.
     */
    private val viewStateImpl = UserEditStep2ViewStateImpl(inputUIViewStates)

    private val _viewState = MutableLiveData<UserEditStep2ViewState>()
    val viewState: LiveData<UserEditStep2ViewState> = _viewState

    private val _scrollToIdEvent = LiveEvent<Int>()
    val scrollToIdEvent: LiveData<Int> = _scrollToIdEvent

    private val _editFinishEvent = LiveEvent<Event>()
    val editFinishEvent: LiveData<Event> = _editFinishEvent

    override fun newText(id: Int, value: String) {
        // Publishes only when newText returns true, which skips needless updates.
        if (viewStateImpl.newText(id, value)) {
            notifyViewState()
        }
    }

    private fun notifyViewState() {
        // postValue works from any thread; if several posts land before the main thread runs, only
        // the last is delivered.
        _viewState.postValue(viewStateImpl)
    }

    fun sendAction() {
        if (!viewStateImpl.validate()) {
            notifyViewState()
            _scrollToIdEvent.postValue(viewStateImpl.firstInvalidId())
        } else {
            launch {
                runCatching {
                    // Loading is set and published before the repository call, so the button shows
                    // loading and the inputs are disabled while it runs.
                    viewStateImpl.makeLoading()
                    notifyViewState()

                    userEditRepository.step2(viewStateImpl.code())
                }.onSuccess {
                    viewStateImpl.stopLoading()
                    notifyViewState()

                    // If a user is present, they are logged in again with
                    // isUserEditRequired cleared; with no user this step is skipped.
                    olimpAppEnvironment.user()?.let { user ->
                        olimpAppEnvironment.logIn(user.copy(info = user.info.copy(isUserEditRequired = false)))
                    }

                    _editFinishEvent.postValue(Event)
                }.onFailure { e ->
                    when (e) {
                        is CancellationException -> Unit
                        else -> {
                            // A cancelled job is ignored. Any other failure clears loading, goes
                            // through handleAndReport, and the result is shown as the default
                            // error message.
                            viewStateImpl.stopLoading()
                            notifyViewState()
                            sendMessage(
                                UIMessage.defaultErrorMessage(
                                    errorMessageHandler.handleAndReport(e)
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
