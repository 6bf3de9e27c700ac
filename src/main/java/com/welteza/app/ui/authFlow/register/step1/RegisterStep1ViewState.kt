/*
 * Read-only contract the step 1 screen renders from: the loading and agreement flags, the currency
 * label, the register button model and currency button visibility, on top of InputViewState's
 * fields.
 */
package com.welteza.app.ui.authFlow.register.step1

import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.uiCore.input.InputViewState
import com.welteza.app.uiCore.widget.LoadingButtonNewModel

abstract class RegisterStep1ViewState(inputModels: List<InputModel>) : InputViewState(inputModels) {
    abstract fun isLoading(): Boolean
    abstract fun isAgreementAccepted(): Boolean
    abstract fun getCurrencyShortName(): String
    abstract fun getRegisterButtonModel(): LoadingButtonNewModel
    abstract fun isVisibleCurrencyButton(): Boolean
}
