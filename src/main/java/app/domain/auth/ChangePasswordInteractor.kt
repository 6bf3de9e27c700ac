package app.domain.auth

import com.welteza.app.model.SendCodeResponse

interface ChangePasswordInteractor {
    suspend fun changePasswordViaCode(newPassword: String, oldPassword: String, sendCodeResponse: SendCodeResponse)
    suspend fun changePassword(newPassword: String, oldPassword: String)
}
