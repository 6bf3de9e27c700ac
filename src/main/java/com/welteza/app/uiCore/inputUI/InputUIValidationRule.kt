/*
 * Pairs a check on the input text with its error text.
 */
package com.welteza.app.uiCore.inputUI

@Deprecated("Use classes and logic from com.welteza.app.uiCore.input instead")
class InputUIValidationRule(
    val predicate: (String) -> Boolean,
    val errorText: String
)
