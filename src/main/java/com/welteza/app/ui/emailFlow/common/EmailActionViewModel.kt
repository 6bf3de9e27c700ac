/*
 * Holds the logic shared by email-action view models: text input, validation with scroll-to-error,
 * completion and refreshing the user. newText forwards to the view state and republishes only when
 * it reports a change. A failed validation republishes the state and posts the first invalid id,
 * which the fragment turns into a scroll. sendReadyEvent ends the flow through the single-delivery
 * ready event.
 */
package com.welteza.app.ui.emailFlow.common

import androidx.lifecycle.LiveData
import com.welteza.app.model.Event
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.repository.UserRefresher
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.uiCore.inputUI.InputUIViewModelSide
import com.welteza.app.uiCore.inputUI.InputUIViewStateSide

abstract class EmailActionViewModel(
    private val userRefresher: UserRefresher,
    protected val olimpAppEnvironment: OlimpAppEnvironment
) : BaseViewModel(), InputUIViewModelSide {

    protected val scrollToIdEventImpl: LiveEvent<Int> = LiveEvent()
    val scrollToIdEvent: LiveData<Int> = scrollToIdEventImpl

    /**
     * The ready event is delivered once, so a newly attached observer does not receive it
     * again.
     */
    private val _readyEvent: LiveEvent<Event> = LiveEvent()
    val readyEvent: LiveData<Event> = _readyEvent

    protected abstract fun getInputUIViewStateSide(): InputUIViewStateSide

    /**
     * Returns true when validation fails, so a caller can stop early on that result.
     */
    protected fun validationNotSuccess(): Boolean {
        val validationNotSuccess = !getInputUIViewStateSide().validate()
        if (validationNotSuccess) {
            // The state is published before the scroll request, so error states reach the view
            // along with it.
            notifyViewState()
            scrollToIdEventImpl.postValue(getInputUIViewStateSide().firstInvalidId())
        }
        return validationNotSuccess
    }

    protected abstract fun notifyViewState()

    fun sendReadyEvent() {
        _readyEvent.postValue(Event)
    }

    override fun newText(id: Int, value: String) {
        // A false result from the view state means no change, so nothing is republished.
        if (getInputUIViewStateSide().newText(id, value)) {
            notifyViewState()
        }
    }

    suspend fun tryRefreshUserInfo(action: () -> Unit) {
        // Any exception from the refresh is caught and dropped, so the action runs whether or not
        // the refresh succeeded.
        kotlin.runCatching { userRefresher.refreshUserInfoSync() }
        action.invoke()
    }
}
