/*
 * Drives the session-ID sign-in screen. The UI sends typed text through onSessionUpdate and taps
 * through onSessionSignIn, and every result lands in one state flow that the UI collects. A
 * sign-in first rejects empty input. It then, in the component scope, marks loading, waits 300 ms
 * and calls the login repository with the session ID. Success clears loading and leaves
 * authorization. Failures go through handleLoginError, which shows an inline message for a 401,
 * stays silent when the attempt checker is enabled for session attempts, and otherwise emits a
 * mapped error event.
 */
package app.authorization.sessionsignin

import app.actions.EnabledChecker
import app.domain.auth.LoginRepository
import app.error.ErrorMessageMapper
import app.navigation.NavigationEvent
import app.ui.base2.BaseComponent
import app.ui.base2.ErrorEvent
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.ComponentContext
import topbar.RealTopBarComponent
import com.welteza.app.kz.R
import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.LoginBy
import com.welteza.app.model.PostLoginParams
import com.work.networkext.exceptions.BaseNetworkException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class RealSessionSignInComponent(
  componentContext: ComponentContext,
  private val loginRepository: LoginRepository,
  private val authAttemptChecker: EnabledChecker?,
  private val errorMessageHandler: ErrorMessageMapper,
) : BaseComponent(componentContext), SuccessDialogFragment {

  /**
   * Holds all of this screen's state; every write goes through update, so each change is applied
   * atomically to the latest value.
   */
  private val mutableState = MutableStateFlow(SessionSignInState())

  override val state = mutableState

  /**
   * The top bar's navigation action calls reset, so it also exits authorization.
   */
  private val topBarModel = RealTopBarComponent(
    componentContext = childContext("session_sign_in_top_bar"),
    screenName = R.string.authorization,
    performNavigation = { reset() },
  )

  override fun topBarComponent(): RealTopBarComponent = topBarModel

  override fun selectTab(index: Int, initialDeeplink: Boolean) {
    topBarModel.updateScreenState(index, initialDeeplink)
  }

  /** A single screen: going back leaves authorization. */
  override fun reset() {
    sendNavCommand(NavigationEvent.ExitAuthorization(null, null))
  }

  override fun onSessionSignIn() {
    val currentState = mutableState.value
    // Ignores taps while a login is already in flight.
    if (currentState.isLoading) return

    // Empty input never reaches the repository; it only sets the inline validation message.
    if (currentState.sessionText.isEmpty()) {
      mutableState.update {
        it.copy(sessionError = R.string.validation_session_empty)
      }
      return
    }

    // The session ID sent is the one read before launch, so edits made during the delay do not
    // change the request.
    scope.launch {
      runCatching {
        mutableState.update { it.copy(isLoading = true) }
        delay(300)
        loginRepository.login(
          sessionId = currentState.sessionText,
          params = PostLoginParams(LoginBy.SESSION, deleteQuickLogin = true, sendAdditionalSecurityEvent = true)
        )
      }
        .onSuccess {
          mutableState.update { it.copy(isLoading = false) }
          sendNavCommand(NavigationEvent.ExitAuthorization(null, null))
        }
        .onFailure { throwable ->
          if (throwable is CancellationException) {
            throwable.cause?.let { originalThrowable ->
              handleLoginError(originalThrowable)
            }
          } else {
            handleLoginError(throwable)
          }
        }
    }
  }

  private suspend fun handleLoginError(error: Throwable) {
    // A 401 counts as a wrong session ID and is shown inline under the field, not as an error
    // event.
    if (error is BaseNetworkException && error.code == 401) {
      mutableState.update {
        it.copy(
          sessionError = R.string.validation_session_not_correct,
          isLoading = false
        )
      }
      return
    }

    // No error message when the checker accepts this failed attempt
    if (authAttemptChecker != null && authAttemptChecker.takeIf {
        it.isEnabled(AuthAttempt.Session(LoginBy.SESSION))
      } != null) {
      // Resets the loading state and returns without an error message.
      mutableState.update { it.copy(isLoading = false) }
      return
    }

    mutableState.update { it.copy(isLoading = false) }
    emitError(ErrorEvent.HandledError(errorMessageHandler.map(error)))
  }

  /**
   * Any edit clears the previous error, so the message goes away as soon as the user types.
   */
  override fun onSessionUpdate(sessionText: String) {
    mutableState.update {
      it.copy(sessionText = sessionText, sessionError = null)
    }
  }
}
