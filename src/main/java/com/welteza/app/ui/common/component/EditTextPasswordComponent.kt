/*
 * Toggles masking of the wrapper's edit text with its right icon. visible starts false, so the
 * field begins masked, and each tap flips the flag and calls invalidateIcon. invalidateIcon swaps
 * the transformation method and the icon together, so the two always match the flag.
 */
package com.welteza.app.ui.common.component

import android.text.method.PasswordTransformationMethod
import com.welteza.app.R
import com.welteza.app.uiCore.widget.OlimpEditTextWrapper
import com.welteza.app.util.bindSelection

internal class EditTextPasswordComponent(
    private val olimpEditTextWrapper: OlimpEditTextWrapper,
) {
    private var visible = false

    init {
        olimpEditTextWrapper.setRightImageVisible(true)
        invalidateIcon(visible)

        olimpEditTextWrapper.setRightImageOnClickListener {
            visible = !visible
            invalidateIcon(visible)
        }
    }

    private fun invalidateIcon(visible: Boolean) {
        val internalEditText = olimpEditTextWrapper.internalEditText

        val selectionStart = internalEditText.selectionStart
        val selectionEnd = internalEditText.selectionEnd

        if (visible) {
            internalEditText.transformationMethod = null // for-show-password
            olimpEditTextWrapper.setRightImage(R.drawable.ic_password_visible)
        } else {
            internalEditText.transformationMethod =
                PasswordTransformationMethod.getInstance() // for-hide-password
            olimpEditTextWrapper.setRightImage(R.drawable.ic_password_not_visible)
        }

        // The selection read before the swap is reapplied afterwards so the cursor stays where it
        // was; a value of -1 means there is no selection, and that case is skipped.
        if (selectionStart >= 0 && selectionEnd >= 0) {
            internalEditText.bindSelection(selectionStart, selectionEnd)
        }
    }
}
