/*
 * Seeds the phone input with the given text and reads back the field's current text by its id.
 */
package com.welteza.app.ui.authFlow.recovery.step1

import com.welteza.app.R
import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.uiCore.input.InputViewState

class RecoveryStep1ViewState(
        phone: String,
        inputModels: List<InputModel>
) : InputViewState(inputModels) {

    init {
        newText(R.id.phone_edit_text, phone)
    }

    val phone: String get() = getText(R.id.phone_edit_text)
}
