package app.ixtador

import android.app.Application
import app.domain.auth.getUser
import app.domain.auth.UserSession
import app.repository.impl.UserRepositoryImpl
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.model.SendCodeRequest
import ui.smsaction.SmsCodeViewModel

class ChangePasswordByCodeViewState(application: Application, userRepository: UserRepositoryImpl, inputModels: List<ValidatedInput>) : SmsCodeViewModel<ChangePasswordByCodeModel>(
    inputModels, application
) {
    val userRepository: UserSession = userRepository

    /**
     * Before any code is sent, actions are enabled only while not loading. After a code is sent,
     * the hint follows the channel that delivered it.
     */
    override fun getCodeInput(): ChangePasswordByCodeModel {
            val lastResponse = lastResponse
            if (lastResponse == null) {
                return ChangePasswordByCodeModel(changePassTitle, "", false, false, false, false, !isLoading, false, !isLoading)

            } else {
                val request = lastResponse.request
                return ChangePasswordByCodeModel(
                    codeSentMessage,
                    when (request) {
                        is SendCodeRequest.Sms -> smsHintText
                        is SendCodeRequest.Push -> pushHintText
                    },
                    true,
                    !isLoading,
                    true,
                    true,
                    false,
                    true,
                    false
                )
            }

        }

    val changePassTitle = application.getString(R.string.change_pass_title)
    val codeSentMessage = application.getString(R.string.code_has_been_send)

    override fun getPhone(): String {
        // The stored phone gets a "+" prefix, for example "7701" becomes "+7701". It is empty when
        // there is no user or phone.
        return userRepository.getUser()?.info?.phone?.let { "+" + it } ?: ""
    }

}
