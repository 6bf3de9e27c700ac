/*
 * Runs the screen where the user sets a new password after confirming a code. Typing and
 * visibility toggles update one state flow. Submit checks both fields locally, then starts a
 * coroutine that changes the password using the code and send-code response from the bundle. That
 * coroutine then logs in with the phone number from that response and exits authorization.
 * Failures other than a cause-less cancellation clear loading and are reported through emitError
 * as a mapped message.
 */
package newpassword

import app.common.util.StringUtils
import app.domain.auth.ChangePasswordInteractor
import app.domain.auth.LoginRepository
import app.error.ErrorMessageMapper
import app.error2.HttpStatusErrorMapper
import app.navigation.NavigationEvent
import app.repository.impl.ChangePasswordRepositoryImpl
import app.repository.impl.LoginRepositoryImpl
import topbar.RealTopBarComponent
import app.ui.base2.BaseComponent
import app.ui.base2.ErrorEvent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.welteza.app.kz.R
import com.welteza.app.model.AuthCredential
import com.welteza.app.model.LoginBy
import com.welteza.app.model.NewPasswordBundle
import com.welteza.app.model.PhoneModelCreator
import com.welteza.app.model.PostLoginParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class RealNewPasswordComponent(
    componentContext: ComponentContext,
    loginRepository: LoginRepositoryImpl,
    private val newPasswordBundle: NewPasswordBundle,
    errorMessageHandler: HttpStatusErrorMapper,
    changePasswordRepository: ChangePasswordRepositoryImpl,
) : NewPasswordComponent, BaseComponent(componentContext) {

    /**
     * The constructor takes concrete implementations but keeps them behind their interface types,
     * so the rest of the class only calls interface members.
     */
    private val loginRepository: LoginRepository = loginRepository

    private val errorMessageHandler: ErrorMessageMapper = errorMessageHandler

    private val changePasswordRepository: ChangePasswordInteractor = changePasswordRepository

    /**
     * Error fields hold string resource ids, and null means no error is shown.
     */
    private val mutableState = MutableStateFlow(
        NewPasswordComponentState(
            password = "",
            isPasswordVisible = false,
            passwordError = null,
            repeatedPassword = "",
            isRepeatedPasswordVisible = false,
            repeatedPasswordError = null,
            isLoading = false,
        )
    )

    /**
     * This is exposed read-only, and every change goes through mutableState.update.
     */
    override val state: StateFlow<NewPasswordComponentState> = mutableState

    /**
     * The top bar's back action calls onBackClicked, so it leaves authorization just like the
     * screen's own back.
     */
    private val topBar = RealTopBarComponent(
        componentContext = childContext("new_password_top_bar"),
        screenName = R.string.new_password,
        performNavigation = ::onBackClicked
    )

    override fun topBar(): RealTopBarComponent = topBar

    override fun onBackClicked() {
        sendNavCommand(NavigationEvent.ExitAuthorization())
    }

    /**
     * Editing clears only this field's error, so a mismatch error on the repeated field stays
     * until that field is edited too.
     */
    override fun updatePassword(password: String) {
        mutableState.update {
            it.copy(
                password = password,
                passwordError = null
            )
        }
    }

    override fun updateRepeatedPassword(password: String) {
        mutableState.update {
            it.copy(
                repeatedPassword = password,
                repeatedPasswordError = null
            )
        }
    }

    override fun togglePasswordVisibility() {
        mutableState.update {
            it.copy(isPasswordVisible = !it.isPasswordVisible)
        }
    }

    override fun toggleRepeatedPasswordVisibility() {
        mutableState.update {
            it.copy(isRepeatedPasswordVisible = !it.isRepeatedPasswordVisible)
        }
    }

    /**
     * Only the first failing rule is shown, and the order matters. For example, "abc" against
     * "abd" marks both fields as not matching. Two empty strings pass the match check, so they get
     * the empty message on the first field only.
     */
    override fun submit() {
        val currentState = state.value
        if (currentState.isLoading) return // Если загрузка уже идет, то не продолжаем

        val password = currentState.password
        val repeatedPassword = currentState.repeatedPassword

        // Проверяем, совпадают ли введенные пароли
        if (password != repeatedPassword) {
            mutableState.update {
                it.copy(
                    passwordError = R.string.validation_repeat_password_not_match,
                    repeatedPasswordError = R.string.validation_repeat_password_not_match
                )
            }
            return // Выходим из функции, если пароли не совпадают
        }

        // Проверяем, что пароль не пустой
        if (password.isEmpty()) {
            mutableState.update {
                it.copy(
                    passwordError = R.string.validation_new_password_is_empty
                )
            }
            return // Выходим, если пароль пустой
        }

        // Проверяем сложность пароля
        if (!StringUtils.passwordRegex.matches(password)) {
            mutableState.update {
                it.copy(
                    passwordError = R.string.validation_password_is_very_easy_2
                )
            }
            return // Выходим, если пароль не соответствует требованиям
        }

        scope.launch {
            try {
                mutableState.update { it.copy(isLoading = true) }
                // Loading is shown before the network call, and a cancellation during this wait
                // lands in the catch below.
                delay(300)

                // The change must finish before logging in, since the login uses the new password.
                changePasswordRepository.changePasswordViaCode(
                    code = newPasswordBundle.code,
                    pwdNew = password,
                    sendCodeResponse = newPasswordBundle.sendCodeResponse
                )

                // The phone is rebuilt from the request kept in the send-code response, so the
                // login uses the number the code was sent to.
                val phone = AuthCredential.PHONE(
                    phoneModel = PhoneModelCreator.createByAnyPhone(
                        value = newPasswordBundle.sendCodeResponse.request.phone
                    )
                )
                loginRepository.loginByPassword(
                    password = password,
                    credential = phone,
                    params = PostLoginParams(sendLoginEvent = LoginBy.LOGIN_AND_PASSWORD, deleteQuickLogin = true, sendAdditionalSecurityEvent = false)
                )
            } catch (throwable: Throwable) {
                // A cancellation that carries a cause is reported using that cause. One with no
                // cause produces no message and leaves isLoading as it is.
                if (throwable is CancellationException) {
                    throwable.cause?.let {
                        mutableState.update { it.copy(isLoading = false) }
                        emitError(ErrorEvent.HandledError(errorMessageHandler.map(it)))
                    }
                } else {
                    mutableState.update { it.copy(isLoading = false) }
                    emitError(ErrorEvent.HandledError(errorMessageHandler.map(throwable)))
                }
                // Returning here keeps the success steps below from running after an error.
                return@launch
            }
            // This is reached only when both the change and the login complete without throwing.
            mutableState.update { it.copy(isLoading = false) }
            sendNavCommand(NavigationEvent.ExitAuthorization())
        }
    }
}
