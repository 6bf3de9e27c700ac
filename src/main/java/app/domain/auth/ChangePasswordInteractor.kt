/*
 * Changes the password either with a sent code and its SendCodeResponse, or with the old password.
 */
package app.domain.auth

import com.welteza.app.model.SendCodeResponse

interface ChangePasswordInteractor {
    suspend fun changePasswordViaCode(code: String, pwdNew: String, sendCodeResponse: SendCodeResponse)
    /**
     * The new password comes first and the old one second; swapped arguments still compile.
     */
    suspend fun changePassword(newPassword: String, oldPassword: String)
}
