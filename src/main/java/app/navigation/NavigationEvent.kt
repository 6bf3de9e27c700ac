/*
 * Lists the navigation targets of the authorization flow as a sealed hierarchy; each target
 * carries the data its screen needs and a flag that says whether to replace the current screen.
 */
package app.navigation

import com.welteza.app.model.NewPasswordBundle
import com.welteza.app.model.RegistrationBundle

/**
 * Subclasses that expose isReplaceCurrent override it and also pass it to this constructor, so
 * both copies of the flag agree; the other subclasses keep false.
 */
sealed class NavigationEvent(open val isReplaceCurrent: Boolean = false) {

    data class OpenSignUp(
        val registrationBundle: RegistrationBundle? = null,
        override val isReplaceCurrent: Boolean = false
    ) : NavigationEvent(isReplaceCurrent)


    data class OpenSignIn(
        val phoneNumber: String,
        override val isReplaceCurrent: Boolean = false
    ) : NavigationEvent(isReplaceCurrent)


    data class OpenMessageSignIn(
        val phone: String,
        val needPasswordRecovery: Boolean,
        override val isReplaceCurrent: Boolean = false,
    ) : NavigationEvent(isReplaceCurrent)


    data class OpenCredentialsSignIn(
        val phoneNumber: String,
        override val isReplaceCurrent: Boolean = false
    ) : NavigationEvent(isReplaceCurrent)


    data class OpenPasswordRecovery(
        val phone: String?,
        override val isReplaceCurrent: Boolean = false
    ) : NavigationEvent(isReplaceCurrent)


    /**
     * Always replaces the current screen, and callers cannot choose otherwise.
     */
    data class OpenNewPassword(
        val newPasswordBundle: NewPasswordBundle
    ) : NavigationEvent(true)


    data class ExitAuthorization(
        val withUserLogin: String? = null,
        val withNewPasswordBundle: NewPasswordBundle? = null
    ) : NavigationEvent()


    data object OpenSecretScreen : NavigationEvent()
    data object OpenSupport : NavigationEvent()
}
