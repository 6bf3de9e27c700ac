/*
 * Click action that clears a field by passing an empty string to onValueChange.
 */
package app.credentials.signin

internal class ClearTextLambda(
    private val onValueChange: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onValueChange("")
    }
}
