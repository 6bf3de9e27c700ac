/*
 * Rejects empty input and input made only of whitespace characters.
 */
package com.welteza.app.ui.identificationFlow.identificationNative

internal object NotBlankInputPredicate4 : (String) -> Boolean {
    override fun invoke(input: String): Boolean {
        return !input.isBlank()
    }

}
