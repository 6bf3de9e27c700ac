/*
 * Holds the screen state of the SMS login form. It preloads the phone field from the shared phone
 * holder and turns lastResponse into the LoginViaSmsModel shown. Before any code is sent, the
 * model shows the login-or-register title and the password option but no code field. After a code
 * is sent, it shows a push or SMS hint.
 */
package app.args.loginsms

import android.app.Application
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.model.SendCodeRequest
import com.welteza.app.model.SharedLoginPhone
import ui.smsaction.SmsCodeViewModel

class SmsLoginViewState(
    application: Application,
    inputModels: List<ValidatedInput>,
    sharedLoginPhone: SharedLoginPhone,
) : SmsCodeViewModel<LoginViaSmsModel>(inputModels, application) {

    val loginOrRegisterTitle = application.getString(R.string.to_login_or_register)
    val codeSentMessage = application.getString(R.string.code_has_been_send)

    override fun getPhone(): String = getTextById(R.id.phone_edit_text)

    init {
        setValueById(R.id.phone_edit_text, sharedLoginPhone.phone)
    }

    /**
     * The hint follows the type of the last request, Push or Sms, and the code field stays
     * disabled while a login is loading.
     */
    override fun getCodeInput(): LoginViaSmsModel = lastResponse
        ?.let {
            LoginViaSmsModel(
                when (it.request) {
                    is SendCodeRequest.Push -> pushHintText
                    is SendCodeRequest.Sms -> smsHintText
                },
                codeSentMessage,
                5,
                isRepeatButtonVisible = true,
                isCodeEditTextVisible = true,
                isCodeEditTextEnabled = isLoading().not(),
                isLoginViaPasswordVisible = false,
            )
        }
        ?: LoginViaSmsModel("", loginOrRegisterTitle, 6, isRepeatButtonVisible = false, isCodeEditTextVisible = false, isCodeEditTextEnabled = false, isLoginViaPasswordVisible = true)
}
