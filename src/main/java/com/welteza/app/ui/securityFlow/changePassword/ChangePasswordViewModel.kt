/*
 * Drives the change-password screen. Text edits update one shared ChangePasswordViewStateImpl, and
 * that same object is re-posted to viewState whenever it changes. changeAction checks field
 * validation, then whether the two new-password fields match, and only then calls the repository,
 * setting loading before the call and clearing it after. A failed call shows either an error on
 * the current-password field followed by a scroll, or a general message. Success and scroll
 * targets go out as one-shot LiveEvents.
 */
package com.welteza.app.ui.securityFlow.changePassword

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.Event
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.repository.ChangePasswordRepository
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.uiCore.inputUI.InputUIViewModelSide
import com.welteza.app.uiCore.inputUI.InputUIViewState
import com.welteza.app.util.getStringSafety
import com.work.api_common.exceptions.OlimpNetworkException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class ChangePasswordViewModel(
    inputUIViewStates: List<InputUIViewState>,
    private val changePasswordRepository: ChangePasswordRepository,
    private val errorMessageHandler: ErrorMessageHandler,
    private val application: Application
) : BaseViewModel(), InputUIViewModelSide {

    private val _scrollToIdEvent = LiveEvent<Int?>()
    val scrollToIdEvent: LiveData<Int?> = _scrollToIdEvent

    private val viewStateImpl = ChangePasswordViewStateImpl(inputUIViewStates)

    private val _viewState = MutableLiveData<ChangePasswordViewState>()
    val viewState: LiveData<ChangePasswordViewState> = _viewState

    private val _successEvent = LiveEvent<Event>()
    val successEvent: LiveData<Event> = _successEvent

    init {
        notifyViewState()
    }

    /**
     * State is re-posted only when newText reports a change, so input that changes nothing causes
     * no redraw.
     */
    override fun newText(id: Int, value: String) {
        if (viewStateImpl.newText(id, value)) notifyViewState()
    }

    fun changeAction() {
        if (!viewStateImpl.validate()) {
            notifyViewState()

            // Errors are posted first, then the view is told which field id to scroll to; the
            // event type allows null.
            _scrollToIdEvent.postValue(viewStateImpl.firstInvalidId())

            return
        }

        // This check runs only after validation passes; for example, "abc" against "abd" puts the
        // mismatch error on the repeat field.
        if (viewStateImpl.newPassword() != viewStateImpl.newPasswordRepeat()) {
            viewStateImpl.newError(
                ChangePasswordViewStateImpl.NEW_PASSWORD_REPEAT_ID,
                application.getStringSafety(R.string.validation_repeat_password_not_match)
            )

            notifyViewState()

            _scrollToIdEvent.postValue(viewStateImpl.firstInvalidId())

            return
        }

        launch {
            try {
                viewStateImpl.makeLoading()
                notifyViewState()

                changePasswordRepository.changePassword(
                    oldPassword = viewStateImpl.currentPassword(),
                    newPassword = viewStateImpl.newPassword()
                )

                viewStateImpl.stopLoading()
                notifyViewState()
                _successEvent.postValue(Event)
            } catch (e: Throwable) {
                // On cancellation it leaves at once, without clearing loading or posting anything.
                if (e is CancellationException) return@launch

                viewStateImpl.stopLoading()
                notifyViewState()

                // A 400 is treated as a rejected current password, and the server's message is
                // shown under that field. The scroll event is sent 200 ms after this error state
                // is posted.
                if (e is OlimpNetworkException && e.code == 400) {
                    viewStateImpl.newError(ChangePasswordViewStateImpl.CURRENT_PASSWORD_ID, e.msg)

                    notifyViewState()

                    delay(200)

                    _scrollToIdEvent.postValue(viewStateImpl.firstInvalidId())
                } else sendMessage(UIMessage.defaultErrorMessage(errorMessageHandler.handleAndReport(e)))
            }
        }
    }

    /**
     * The same mutable object is posted every time, so observers read its current contents rather
     * than a snapshot.
     */
    private fun notifyViewState() {
        _viewState.postValue(viewStateImpl)
    }
}
