/*
 * Lists what a password-login form exposes besides its validated inputs: button state, login
 * method and loading flag.
 */
package app.login.password

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.ui.player.LoadingButtonModel
import com.welteza.app.model.LoginMethod

abstract class LoginViaPasswordFormBase constructor(inputModels: List<ValidatedInput>) : ValidatedInputs(inputModels) {

    abstract fun getViewState(): LoadingButtonModel

    abstract fun getLoginMethod(): LoginMethod

    abstract fun isLoading(): Boolean
}
