/*
 * Concrete state whose loading flag can be changed only through makeLoading and stopLoading, which
 * the view model calls. The button model is rebuilt from that flag on every read. session returns
 * the current text of the session field.
 */
package com.welteza.app.ui.authFlow.login.viaSession

import android.app.Application
import com.welteza.app.R
import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.uiCore.widget.LoadingButtonNewModel
import com.welteza.app.util.getStringSafety

class LoginViaSessionViewStateImpl(application: Application, inputModels: List<InputModel>) :
    LoginViaSessionViewState(inputModels) {

    /**
     * The button label is read once, when the state is built.
     */
    private val loginText = application.getStringSafety(R.string.enter)
    override var isLoading = false
        private set

    /**
     * When isLoading is true, the button is disabled and not clickable, and it shows its loader
     * with the text hidden.
     */
    override val loginButtonModel: LoadingButtonNewModel
        get() = LoadingButtonNewModel(
            text = loginText,
            enabled = !isLoading,
            isLoading = isLoading,
            viewClickable = !isLoading,
            textVisibleWhenIsLoading = false
        )

    val session get() = getText(R.id.session_edit_text)

    fun makeLoading() {
        isLoading = true
    }

    fun stopLoading() {
        isLoading = false
    }
}
