/*
 * Holds the recovery phone state and moves on to step two only after validation passes. When no
 * phone was passed in, the phone field gets focus at start.
 */
package com.welteza.app.ui.authFlow.recovery.step1

import android.app.Application
import com.welteza.app.R
import com.welteza.app.model.forScreens.authFlow.RecoveryStep2NavCmd
import com.welteza.app.uiCore.BaseInputViewModelNew
import com.welteza.app.uiCore.input.FocusStrategy
import com.welteza.app.uiCore.input.InputModel

class RecoveryStep1ViewModel(
        phone: String,
        application: Application,
        inputModels: List<InputModel>
) : BaseInputViewModelNew<RecoveryStep1ViewState>(application) {

    private val viewStateImpl = RecoveryStep1ViewState(phone, inputModels)

    override val currentViewState: RecoveryStep1ViewState = viewStateImpl

    init {
        notifyViewState()
        // A blank phone, such as "" or "  ", leaves the field empty, so it is focused for typing.
        if (phone.isBlank()) {
            sendInputEvent(R.id.phone_edit_text, FocusStrategy.FOCUS)
        }
    }

    fun wannaNext() {
        // If validation fails, nothing is sent and the user stays on this step.
        if (!validate(FocusStrategy.FOCUS)) return

        // The phone is read from the view state, so it is the current text of the field.
        sendNavCmd(RecoveryStep2NavCmd(viewStateImpl.phone))
    }
}
