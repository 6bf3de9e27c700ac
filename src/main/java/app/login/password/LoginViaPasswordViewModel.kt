/*
 * Runs the password login screen around a LoginViaPasswordForm and keeps the shared phone in sync
 * with the phone field. wannaLogin checks the fields, sets the loading flag and calls
 * LoginRepository.login in a coroutine. On success it saves the method and navigates to the finish
 * screen; on failure it may post a mapped error. The phone observer added in init is removed in
 * onCleared, which also persists the entered phone and credential.
 */
package app.login.password

import android.app.Application
import app.actions.EnabledChecker
import app.common.util.emptyToNull
import app.contracts.LoginStorage
import app.domain.auth.LoginRepository
import app.error.ErrorMessageMapper
import app.ui.base3.FocusViewModel
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import com.welteza.app.kz.R
import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.AuthCredential
import com.welteza.app.model.LoginBy
import com.welteza.app.model.LoginMethod
import com.welteza.app.model.PhoneModelCreator
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.SharedLoginPhone
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

class LoginViaPasswordViewModel(
    application: Application,
    inputModels: List<ValidatedInput>,
    private val loginStorage: LoginStorage,
    private val loginRepository: LoginRepository,
    private val loginAttemptGuard: EnabledChecker?,
    val sharedLoginPhone: SharedLoginPhone,
    private val errorMessageHandler: ErrorMessageMapper,
) : FocusViewModel<LoginViaPasswordFormBase>(application) {

    /**
     * Declared above the init block so the form already exists when notifyStateChanged runs there.
     */
    private val form = LoginViaPasswordForm(inputModels, loginStorage, sharedLoginPhone)
    override fun getValidatedInputs(): LoginViaPasswordFormBase = form

    private val phoneObserver = PhoneTextObserver(this)

    init {
        notifyStateChanged()

        // observeForever has no lifecycle, so the removeObserver call in onCleared is needed to
        // detach this observer.
        sharedLoginPhone.phoneLiveData.observeForever(phoneObserver)
    }

    /** The form, read by the click actions. */
    val formState: LoginViaPasswordForm get() = form

    /** Set once the entered phone has been handed to the SMS login screen. */
    var phoneForwarded = false

    /**
     * Changes only the form's method and refreshes state; storage is updated only after a
     * successful login.
     */
    fun setLoginMethod(loginMethod: LoginMethod) {
        form.loginMethod = loginMethod
        notifyStateChanged()
    }

    /**
     * Every phone field edit is copied into sharedLoginPhone after the base update, whatever
     * result that update returns.
     */
    override fun updateValue(id: Int, value: String): Boolean {
        val result = super.updateValue(id, value)

        if (id == R.id.phone_edit_text) {
            sharedLoginPhone.setPhone(value)
        }

        return result
    }

    fun wannaLogin() {
        val smclToFocus = when (form.loginMethod) {
            LoginMethod.WITH_PHONE -> listOf(R.id.credential_edit_text)
            LoginMethod.WITH_CREDENTIAL -> listOf(R.id.phone_edit_text)
        }
        // Returns without starting a request when focusIfInvalidIds returns false for the field
        // listed above.
        if (!focusIfInvalidIds(smclToFocus, FocusStrategy.FOCUS)) return

        // Prevents a second request while one is running; the flag itself is set inside the
        // coroutine.
        if (form.isLoading) return

        launch {
            form.isLoading = true
            notifyStateChanged()

            // Captured before the request, so the method saved on success is the one used even if
            // setLoginMethod runs in the meantime.
            val loginMethod = form.loginMethod

            val loginBy = when (loginMethod) {
                LoginMethod.WITH_PHONE -> LoginBy.PHONE_AND_PASSWORD
                LoginMethod.WITH_CREDENTIAL -> LoginBy.LOGIN_AND_PASSWORD
            }

            val authCredential: AuthCredential = when (form.loginMethod) {
                // The phone text is passed through PhoneModelCreator.createByAnyPhone; the login
                // text is passed as typed.
                LoginMethod.WITH_PHONE -> AuthCredential.PHONE(PhoneModelCreator.createByAnyPhone(form.getTextById(R.id.phone_edit_text)))
                LoginMethod.WITH_CREDENTIAL -> AuthCredential.LOGIN(form.getTextById(R.id.credential_edit_text))
            }

            val password = form.getTextById(R.id.password_edit_text)

            runCatching {
                val fakeDelay = 300
                delay(fakeDelay.toLong())

                val postLoginParams = PostLoginParams(
                    sendLoginEvent = loginBy,
                    deleteQuickLogin = true,
                    sendAdditionalSecurityEvent = true,
                )

                loginRepository.login(
                    password = password,
                    authCredential = authCredential,
                    postLoginParams = postLoginParams,
                )
            }.onSuccess {
                // Saved so that a later form built from storage starts with this method.
                loginStorage.saveLoginMethod(loginMethod)

                form.isLoading = false
                notifyStateChanged()

                navigate(AuthFinishNavCmd)
            }.onFailure { throwable ->
                // a cancellation is only reported through the error it wraps
                val error = if (throwable is CancellationException) {
                    throwable.cause ?: return@onFailure
                } else {
                    throwable
                }

                form.isLoading = false
                notifyStateChanged()

                // Copied to a local so the null check smart-casts it. When a guard exists, its
                // isEnabled result decides whether the error is suppressed; without a guard, every
                // failure is posted.
                val guard = loginAttemptGuard
                val isHandled = if (guard != null) {
                    AuthAttempt.Password(loginBy, password, form.loginMethod, authCredential)
                    guard.isEnabled()
                } else {
                    false
                }
                if (!isHandled) {
                    postError(errorMessageHandler.map(error))
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Empty text becomes null here, and null means the stored value for that field is kept.
        val phone = form.getValidTextById(R.id.phone_edit_text).emptyToNull()
        val credential = form.getValidTextById(R.id.credential_edit_text).emptyToNull()
        // Example: with stored phone A and credential B, entering phone C and leaving the
        // credential empty saves phone C with credential B.
        loginStorage.saveLoginMethodModel(
            run {
                val temp = loginStorage.getLoginMethodModel()
                if (phone != null) return@run temp.copy(phone = phone)
                else return@run temp
            }.run {
                if (credential != null) return@run copy(credential = credential)
                else return@run this
            }
        )

        sharedLoginPhone.phoneLiveData.removeObserver(phoneObserver)
    }
}
