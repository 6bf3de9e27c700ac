/*
 * Tracks the loading state of the recovery step's ready button and reads the two password fields
 * by view id. The button model is rebuilt on every read, so calling makeLoading or stopLoading
 * only changes what the next read of readyButtonModel returns.
 */
package com.welteza.app.ui.authFlow.recovery.step4

import android.app.Application
import com.welteza.app.R
import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.uiCore.widget.LoadingButtonNewModel
import com.welteza.app.util.getStringSafety

class RecoveryStep4ViewStateImpl(
    application: Application,
    inputModels: List<InputModel>
) : RecoveryStep4ViewState(inputModels) {

    private var isLoading: Boolean = false

    override fun isLoading(): Boolean = isLoading

    private val readyButtonText = application.getStringSafety(R.string.done)

    /**
     * A new model is built on each read from the current isLoading value. While loading,
     * viewClickable is false, which blocks repeat taps, and enabled stays true.
     */
    override val readyButtonModel: LoadingButtonNewModel
        get() = LoadingButtonNewModel(
            text = readyButtonText,
            enabled = true,
            isLoading = isLoading,
            viewClickable = !isLoading,
            textVisibleWhenIsLoading = false
        )

    val password: String
        get() = getText(R.id.password_edit_text)

    val rePassword: String
        get() = getText(R.id.re_password_edit_text)

    fun makeLoading() {
        isLoading = true
    }

    fun stopLoading() {
        isLoading = false
    }
}
