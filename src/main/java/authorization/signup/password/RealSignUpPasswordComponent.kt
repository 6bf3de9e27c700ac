/*
 * Drives the password step of sign-up, keeping its state in a MutableStateFlow that is exposed
 * read-only. On apply it validates the password, then submits it together with the earlier
 * registration result on the component's scope. Success marks the registration done, clears
 * loading and sends an exit-authorization navigation event. Failures are mapped to an error
 * message and emitted. If the component is destroyed before registration completes, it calls
 * remove on the router and navigates to the additional security popup.
 */
package authorization.signup.password

import app.actions.NavCmdRouter
import app.common.util.StringUtils
import app.domain.auth.RegistrationService
import app.error.ErrorMessageMapper
import app.navigation.NavigationEvent
import app.ui.base2.BaseComponent
import app.ui.base2.ErrorEvent
import com.welteza.app.kz.R
import com.welteza.app.model.RegistrationResult
import com.welteza.app.model.navCmd.AdditionalSecurityPopupNavCmd
import com.arkivanov.essenty.lifecycle.Lifecycle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.arkivanov.decompose.ComponentContext

class RealSignUpPasswordComponent(
    componentContext: ComponentContext,
    private val mainNavCmdPipeline: NavCmdRouter,
    private val registrationResult: RegistrationResult,
    private val errorMessageHandler: ErrorMessageMapper,
    private val registrationRepository: RegistrationService,
) : BaseComponent(componentContext), PasswordSignUpComponent {

    /**
     * Starts with an empty, hidden password, no error and no loading.
     */
    private val mutableState = MutableStateFlow(
        PasswordSignUpComponentState("", false, null, false)
    )
    override val state: StateFlow<PasswordSignUpComponentState> = mutableState
    /**
     * Set only after handleResult returns normally; the destroy handling reads it to decide
     * whether to open the popup.
     */
    private var isRegistered = false

    init {
        // Leaving this screen without a completed registration opens the additional security popup
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            if (!isRegistered) {
                mainNavCmdPipeline.remove()
                mainNavCmdPipeline.navigateWithCode(
                    45932,
                    AdditionalSecurityPopupNavCmd
                )
            }
        } else {
            lifecycle.subscribe(object : Lifecycle.Callbacks {
                override fun onDestroy() {
                    if (!isRegistered) {
                        mainNavCmdPipeline.remove()
                        mainNavCmdPipeline.navigateWithCode(
                            45932,
                            AdditionalSecurityPopupNavCmd
                        )
                    }
                }
            })
        }
    }

    override fun applyPassword() {
        // Captured once, so the password submitted later is the one validated here, even if the
        // field is edited while the request runs.
        val currentState = state.value
        val success = currentState.run {
            // This non-local return leaves applyPassword entirely, so taps during a running
            // request do nothing.
            if (isLoading) return
            // Checks run in order: an empty string gives validation_password_is_empty, a non-empty
            // one failing passwordRegex gives validation_password_is_very_easy_2, and anything
            // else gives null.
            val error = when {
                password.isEmpty() -> {
                    R.string.validation_password_is_empty
                }

                !StringUtils.passwordRegex.matches(password) -> {
                    R.string.validation_password_is_very_easy_2
                }

                else -> {
                    null
                }
            }

            // Written even when the password is valid, so a passing attempt clears the previous
            // error.
            mutableState.update {
                it.copy(passwordError = error)
            }

            return@run error == null
        }

        if (!success) return

        scope.launch {
            try {
                mutableState.update { it.copy(isLoading = true) }
                // Waits 300 ms after showing the loading state before calling the service.
                delay(300)
                // A normal return from handleResult counts as success; anything thrown lands in
                // the catches below.
                registrationRepository.handleResult(registrationResult, currentState.password)
            } catch (e: CancellationException) {
                // Coroutine cancellation also arrives as this type. Only a cancellation carrying a
                // cause is reported; a bare one ends the coroutine without resetting isLoading or
                // emitting anything.
                e.cause?.let {
                    mutableState.update { it.copy(isLoading = false) }
                    emitError(
                        errorEvent = ErrorEvent.HandledError(
                            errorMessage = errorMessageHandler.map(it)
                        )
                    )
                }
                return@launch
            } catch (e: Throwable) {
                // Every other failure resets loading and shows the mapped message, leaving
                // isRegistered false.
                mutableState.update { it.copy(isLoading = false) }
                emitError(
                    errorEvent = ErrorEvent.HandledError(
                        errorMessage = errorMessageHandler.map(e)
                    )
                )
                return@launch
            }
            // Set before navigating, so a later destroy of this component skips the popup.
            isRegistered = true
            mutableState.update { it.copy(isLoading = false) }
            sendNavCommand(NavigationEvent.ExitAuthorization(null, null))
        }
    }

    override fun updatePassword(password: String) {
        // Only stores the text; validation waits until applyPassword.
        mutableState.update { it.copy(password = password) }
    }

    override fun togglePasswordVisibility() {
        // Inverts the value read inside update, so back-to-back toggles each flip the latest
        // state.
        mutableState.update { it.copy(isPasswordVisible = !it.isPasswordVisible) }
    }
}
