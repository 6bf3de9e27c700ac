/*
 * Mutable state for the step. The view model toggles the loading flag, and the button model is
 * derived from that flag on every read.
 */
package com.welteza.app.ui.authFlow.register.step3

import android.app.Application
import com.welteza.app.R
import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.uiCore.widget.LoadingButtonNewModel
import com.welteza.app.util.getStringSafety

class RegisterStep3ViewStateImpl(
    application: Application,
    inputModels: List<InputModel>
) : RegisterStep3ViewState(inputModels) {

    private val readyButtonText = application.getStringSafety(R.string.done)
    private var isLoading = false

    override fun isLoading(): Boolean {
        return isLoading
    }

    /**
     * Built fresh on each read: while loading, the button is not clickable and hides its text, and
     * otherwise it is clickable and shows the done text.
     */
    override val readyButtonModel: LoadingButtonNewModel
        get() {
            return LoadingButtonNewModel(
                text = readyButtonText,
                enabled = true,
                isLoading = isLoading,
                viewClickable = !isLoading,
                textVisibleWhenIsLoading = false,
            )
        }

    /**
     * Both texts are read live from the input models by view id, so each access reflects what the
     * fields currently hold.
     */
    val password: String get() = getText(R.id.password_edit_text)
    val rePassword: String get() = getText(R.id.re_password_edit_text)

    fun makeLoading() {
        isLoading = true
    }

    fun stopLoading() {
        isLoading = false
    }

}
