package app.actions

import com.welteza.app.model.AuthAttempt

/**
 * A yes-or-no query, plain or about one sign-in attempt; the state lives in the implementation.
 */
interface EnabledChecker {
    fun isEnabled(): Boolean
    fun isEnabled(authAttempt: AuthAttempt): Boolean
}
