/*
 * Phone input rules for one country code; the derived texts and cursor positions are computed
 * once, when the object is built.
 */
package com.welteza.app.model

import android.text.InputFilter
import java.io.Serializable

data class UIPhoneRules(
    val code: String,
    val example: String,
    val lengthFilter: InputFilter,
    val allowClearCode: Boolean = true,
) : Serializable {
    val firstSymbol = "+"
    val hint = "+$code$example"
    val onFocusedText = "+$code"
    val onFocusedSelection = onFocusedText.length
    /**
     * With allowClearCode false the code is kept, so code "7" gives "+7" and selection 2;
     * otherwise "+" and selection 1.
     */
    val afterTextChangedText = if (allowClearCode.not()) "+$code" else "+"
    val afterTextChangedSelection = afterTextChangedText.length
}
