/*
 * Validates the sign-in fields and writes an error resource id, or null, for phone, login and
 * password into the component's state. The three checks run as async children of the given scope
 * and are all awaited before one state update; the call then reports whether every field passed.
 */
package app.credentials.signin

import com.welteza.app.kz.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update

internal class VerifyCredentialsLambda(
    private val signInType: CredentialsSignInState.SignInType,
    private val component: RealCredentialsSignInFlowComponent,
    private val phone: String,
    private val login: String,
    private val password: String,
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        // awaitAll keeps argument order, so the list is phone, login, password, matching the
        // destructuring below.
        val errors = awaitAll(
            scope.async { phoneError() },
            scope.async { loginError() },
            scope.async { passwordError() }
        )
        val (phoneError, loginError, passwordError) = errors
        // All three errors are replaced at once, so a field that now passes loses its old error.
        component.mutableState.update {
            it.copy(
                phoneError = phoneError,
                loginError = loginError,
                passwordError = passwordError
            )
        }
        // Example: LoginType with an empty password gives [null, null, field_required], so the
        // result is false.
        return errors.all { it == null }
    }

    private fun loginError(): Int? {
        // Login is skipped for PhoneType and phone for LoginType, while the password is checked
        // for every type.
        if (signInType == CredentialsSignInState.SignInType.PhoneType) return null

        return if (login.isEmpty()) R.string.field_required else null
    }

    private fun passwordError(): Int? {
        return if (password.isEmpty()) R.string.field_required else null
    }

    private fun phoneError(): Int? {
        if (signInType == CredentialsSignInState.SignInType.LoginType) return null

        if (phone.isEmpty()) {
            return R.string.field_required
        }

        // Checked against the region in the component's current state, not one captured when this
        // object was built.
        if (!component.phoneHelper.matchesCountry(
                regionCode = component.state.value.countryInfo.regionCode,
                cleanPhone = phone
            )
        ) {
            return R.string.incorrect_phone_number
        }

        return null
    }
}
