package app.contracts

import com.welteza.app.model.checkPasswordTo.CheckPasswordTo

/**
 * Declares recording a password check by type and asking whether one is allowed.
 */
interface PasswordCheckStore {
    fun setPasswordCheck(type: CheckPasswordTo)
    fun isPasswordCheckAllowed(type: CheckPasswordTo): Boolean
}
