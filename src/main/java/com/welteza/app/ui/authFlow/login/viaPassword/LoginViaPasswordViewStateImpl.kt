/*
 * Mutable state behind the password login screen. It seeds the phone and credential fields from
 * storage and fixes pinCodeState once from the quick-login storage and biometric support. The view
 * model changes loading and method through the plain setter methods. The button model and the text
 * getters are computed from the current values on every read.
 */
package com.welteza.app.ui.authFlow.login.viaPassword

import android.app.Application

import com.welteza.app.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.LoginMethod
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.PinCodeState
import com.welteza.app.storage.LoginMethodStorage
import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.uiCore.widget.LoadingButtonNewModel
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.hasBiometric

class LoginViaPasswordViewStateImpl(
    storage: LoginMethodStorage,
    application: Application,
    inputModels: List<InputModel>,
    olimpAppEnvironment: OlimpAppEnvironment
) : LoginViaPasswordViewState(inputModels) {

    /**
     * Changes only through makeLoading and stopLoading.
     */
    override var isLoading: Boolean = false
        private set

    /**
     * Each new instance starts in phone mode, because the method is not restored from storage.
     */
    override var loginMethod: LoginMethod = LoginMethod.WITH_PHONE
        private set

    override val pinCodeState: PinCodeState

    /**
     * Resolved once at construction and reused by every button model.
     */
    private val loginText: String = application.getStringSafety(R.string.enter)

    init {
        val model = storage.getModel()

        newText(R.id.phone_edit_text, model.phone)
        newText(R.id.credential_edit_text, model.credential)

        val quickLogin = KoinHelper.quickLoginStorage.getQuickLogin()
        // No quick login gives NOTHING. Biometric is offered only when the device supports it and
        // the stored quick login has it enabled. Otherwise the state is PIN_CODE alone.
        pinCodeState = when {
            quickLogin == null -> PinCodeState.NOTHING
            application.hasBiometric() && quickLogin.biometricEnabled -> PinCodeState.PIN_CODE_AND_BIOMETRIC
            else -> PinCodeState.PIN_CODE
        }
    }

    /**
     * A new model is built on each read. While loading, the button is disabled and not clickable
     * and its text is hidden; when idle, all of these are reversed.
     */
    override val loginButtonModel: LoadingButtonNewModel
        get() {
            val isActive = !isLoading

            return LoadingButtonNewModel(
                text = loginText,
                enabled = isActive,
                isLoading = isLoading,
                viewClickable = isActive,
                textVisibleWhenIsLoading = false
            )
        }

    fun makeLoading() {
        isLoading = true
    }

    fun stopLoading() {
        isLoading = false
    }

    fun newLoginMethod(method: LoginMethod) {
        this.loginMethod = method
    }

    /**
     * Reads the current text of the input model with this id.
     */
    val phone: String
        get() = getText(R.id.phone_edit_text)

    val password: String
        get() = getText(R.id.password_edit_text)

    val credential: String
        get() = getText(R.id.credential_edit_text)
}
