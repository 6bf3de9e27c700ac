/*
 * Pairs an error message with the predicate that the text must satisfy.
 */
package app.ui.input2

class ValidationRule(
    val message: String,
    val predicate: (String) -> Boolean
)
