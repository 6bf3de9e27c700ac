/*
 * Helpers for the password login screen. The credential field accepts only digits and shows a
 * numeric keyboard, and the bottom button is themed as a registration button. Its action builds a
 * first registration step command that carries the phone only when that input is valid.
 */
package com.welteza.app.ui.authFlow.login.viaPassword

import android.content.Context
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.forScreens.authFlow.RegisterStep1NavCmd
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.uiCore.input.InputViewState
import com.welteza.app.uiCore.widget.OlimpEditTextWrapper
import com.welteza.app.util.getColorStateListFromAttr
import com.welteza.app.util.getResourceIdFromAttr

fun prepareCredentialEditText(olimpEditTextWrapper: OlimpEditTextWrapper) = with(olimpEditTextWrapper) {
    with(internalEditText) {
        keyListener = DigitsKeyListener.getInstance("0123456789")
        inputType = InputType.TYPE_CLASS_NUMBER
    }
}

fun prepareBottomActionButton(
    context: Context?,
    bottomActionButton: TextView,
    remoteSettingsGetter: RemoteSettingsGetter,
) {
    // Without a context no attribute can be resolved, so the button is left unchanged.
    if (context == null) {
        return
    }
    context.getResourceIdFromAttr(R.attr.greenButtonBackground)?.let {
        bottomActionButton.setBackgroundResource(it)
    }

    bottomActionButton.setTextColor(context.getColorStateListFromAttr(R.attr.greenButtonTextColor))

    bottomActionButton.setText(R.string.registration)
    // The button starts fully transparent and stays invisible until other code raises its alpha.
    bottomActionButton.alpha = 0.0f
}

fun createNavCmdForBottomAction(
    inputViewState: InputViewState,
    remoteSettingsGetter: RemoteSettingsGetter,
): NavCmd {
    val credentialModel =
        inputViewState.inputModels.firstOrNull { it.editTextId == R.id.phone_edit_text }

    // A missing phone model or invalid text both give an empty string, so registration opens
    // without a prefilled phone.
    val phone = if (credentialModel != null && credentialModel.isValid()) {
        credentialModel.getCurrentText()
    } else {
        ""
    }

    return RegisterStep1NavCmd(
        phone,
        null,
    )
}
