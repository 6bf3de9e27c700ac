/*
 * Holds the error dialog's content in a state flow that the UI reads through state. showState
 * fills it from one of three error event kinds, onDismiss resets it to empty, and onSupportClick
 * asks navigation to open support.
 */
package app.errordialog

import app.navigation.NavigationEvent
import app.navigation.NavigationEvents
import app.ui.base2.BaseComponent
import app.ui.base2.ErrorEvent
import com.arkivanov.decompose.ComponentContext
import com.welteza.app.model.KoinHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RealErrorDialogComponent(componentContext: ComponentContext) : BaseComponent(componentContext),
    ErrorDialogView {
    val navigationComponent2: NavigationEvents = KoinHelper.navigationComponent

    /**
     * onDismiss repeats these initial values, so the two places must change together.
     */
    val mutableState =
        MutableStateFlow(
            ErrorDialogState(
                null,
                "",
                null,
                "",
                null,
                false,
            )
        )
    override val state: StateFlow<ErrorDialogState> = mutableState

    override fun showState(errorEvent: ErrorEvent) {
        // CommonError fills the plain title and message, and the other two kinds fill the custom
        // fields; copy keeps every field it does not list, so values from an earlier event remain
        // until onDismiss.
        when (errorEvent) {
            is ErrorEvent.CommonError -> {
                mutableState.update {
                    it.copy(
                        errorTitle = errorEvent.errorTitle,
                        errorMessage = errorEvent.errorMessage,
                        errorUrl = errorEvent.errorUrl
                    )
                }
            }

            is ErrorEvent.SpecialError -> {
                mutableState.update {
                    it.copy(
                        customErrorTitle = errorEvent.errorTitle,
                        customErrorMessage = errorEvent.errorMessage,
                        errorUrl = errorEvent.errorUrl
                    )
                }
            }

            is ErrorEvent.HandledError -> {
                // The texts are unwrapped to strings, and the uuid is appended as the search query
                // of an issue-tracker URL.
                mutableState.update {
                    it.copy(
                        customErrorTitle = errorEvent.errorMessage.title.unwrap(),
                        customErrorMessage = errorEvent.errorMessage.message.unwrap(),
                        errorUrl = errorEvent.errorMessage.uuid.let { "https://sentry-apps.example/organizations/example-org/issues/?query=$it" }
                    )
                }
            }
        }
    }

    override fun onDismiss() {
        // This builds a fresh state instead of a copy, so every field that any event kind set is
        // cleared.
        mutableState.update { ErrorDialogState(null, "", null, "", null, false) }
    }

    override fun onSupportClick() {
        // The event is sent from a coroutine on the component's scope, so the click handler
        // returns at once.
        scope.launch {
            navigationComponent2.sendEvent(
                NavigationEvent.OpenSupport
            )
        }
    }
}
