/*
 * Finishes a registration by setting the account password, logging in with the phone credential
 * and showing the password-set popup. Subclasses supply the rest of RegistrationService and can
 * reuse the shared postLoginParams.
 */
package app.repository.impl

import app.actions.NavCmdRouter
import app.domain.auth.ChangePasswordInteractor
import app.domain.auth.LoginRepository
import app.domain.auth.RegistrationService
import com.welteza.app.model.AuthCredential
import com.welteza.app.model.PhoneModelCreator
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.RegistrationResult
import com.welteza.app.model.navCmd.AdditionalSecurityPopupNavCmd
import com.welteza.app.model.navCmd.PasswordSetPopupNavCmd

abstract class AbstractRegistrationRepository(
    private val loginRepository: LoginRepository,
    private val mainNavCmdPipeline: NavCmdRouter,
    private val changePasswordRepository: ChangePasswordInteractor,
) : RegistrationService {

    protected val postLoginParams = PostLoginParams(null, true, false)

    /**
     * The steps run in a fixed order. The password changes from result.password to the login value
     * before logging in. The router then drops the current command before pushing the popup, which
     * carries AdditionalSecurityPopupNavCmd as its follow-up.
     */
    final override suspend fun attachPassword(result: RegistrationResult, login: String) {
        changePasswordRepository.changePassword(newPassword = login, oldPassword = result.password)
        loginRepository.login(login, AuthCredential.PHONE(PhoneModelCreator.createByAnyPhone(result.credential)), PostLoginParams(null, true, false))
        mainNavCmdPipeline.remove()
        mainNavCmdPipeline.navigate(PasswordSetPopupNavCmd(PasswordSetPopupNavCmd.Type.SET, AdditionalSecurityPopupNavCmd))
    }
}
