/*
 * Passes non-blank text that is not all digits; digit-only text must be 6 to 12 characters long,
 * so "12345" fails and "abc" passes.
 */
package app.ui.input2

import app.common.util.StringUtils

object NumberLengthPredicate : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        val trimedText = text.trim()

        if (trimedText.isBlank()) return false
        // only digit-only text is checked for its length
        if (!trimedText.matches(StringUtils.digitRegex)) return true

        val length = trimedText.length

        return length in 6..12
    }
}
