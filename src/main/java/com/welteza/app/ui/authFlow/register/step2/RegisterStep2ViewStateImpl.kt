/*
 * Holds one mutable loading flag, which the view model sets and clears around each request. Both
 * isLoading and the next button model are derived from that flag.
 */
package com.welteza.app.ui.authFlow.register.step2

import android.app.Application
import com.welteza.app.R
import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.uiCore.widget.LoadingButtonNewModel
import com.welteza.app.util.getStringSafety

class RegisterStep2ViewStateImpl(application: Application, inputModels: List<InputModel>) : RegisterStep2ViewState(inputModels) {

    private val nextButtonText = application.getStringSafety(R.string.next)

    private var _isLoading: Boolean = false

    /**
     * Reads the current text of the code field on every access.
     */
    val smsCode: String
        get() = getText(R.id.sms_code_edit_text)

    override val isLoading: Boolean
        get() = _isLoading

    override val nextButtonModel: LoadingButtonNewModel
        get() = LoadingButtonNewModel(
            nextButtonText,
            true,
            _isLoading,
            !_isLoading,
            false
        )

    fun makeLoading() {
        _isLoading = true
    }

    fun stopLoading() {
        _isLoading = false
    }
}
