/*
 * Accepts only input exactly twelve characters long, whitespace characters included.
 */
package com.welteza.app.ui.identificationFlow.identificationNative

internal object InputLengthIs12Predicate : (String) -> Boolean {
    override fun invoke(input: String): Boolean {
        return input.length == 12
    }

}
