/*
 * Accepts text that, once trimmed, is exactly 12 characters long and matches iinPattern.
 */
package app.ui.input2

import app.ui.support.iinPattern

object IinPredicate : Function1<String, Boolean> {
    override fun invoke(input: String): Boolean {
        val text = input.trim()

        if (text.length != 12) return false

        return text.matches(iinPattern)
    }
}
