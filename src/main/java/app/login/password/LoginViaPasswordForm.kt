/*
 * Holds the password-login form state: a loading flag and the chosen login method. At
 * construction, the phone field is prefilled from the shared login phone and the credential field
 * from the stored login model.
 */
package app.login.password

import app.contracts.LoginStorage
import app.ui.input2.ValidatedInput
import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R
import com.welteza.app.model.LoginMethod
import com.welteza.app.model.SharedLoginPhone
import com.welteza.app.model.textWrapper.toTextWrapper

class LoginViaPasswordForm constructor(
    inputModels: List<ValidatedInput>,
    loginStorage: LoginStorage,
    sharedLoginPhone: SharedLoginPhone,
) : LoginViaPasswordFormBase(inputModels) {

    internal var isLoading = false
    /**
     * Read once from storage at construction. The view model replaces it through setLoginMethod.
     */
    internal var loginMethod = loginStorage.getLoginMethod()

    init {
        run {
            val phone = sharedLoginPhone.phone
            setValueById(R.id.phone_edit_text, phone)
        }
        run {
            val credential = loginStorage.getLoginMethodModel().credential
            setValueById(R.id.credential_edit_text, credential)
        }
    }

    /**
     * The button model depends only on isLoading: while loading, the button is disabled, not
     * clickable and shows progress.
     */
    override fun getViewState(): LoadingButtonModel {
        return LoadingButtonModel(
            textWrapper = R.string.enter.toTextWrapper(),

            enabled = !isLoading,
            viewClickable = !isLoading,
            isLoading = isLoading,
        )
    }

    override fun getLoginMethod(): LoginMethod = loginMethod

    override fun isLoading(): Boolean = isLoading
}
