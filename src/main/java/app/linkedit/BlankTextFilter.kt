/*
 * Passes only text that has at least one non-whitespace character.
 */
package app.linkedit

object BlankTextFilter : (String) -> Boolean {
    override fun invoke(text: String): Boolean = text.isNotBlank()
}
