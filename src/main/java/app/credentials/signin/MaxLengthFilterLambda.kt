/*
 * Forwards an edit only if its length is at most maxLength; a longer value is dropped whole, not
 * trimmed.
 */
package app.credentials.signin

internal class MaxLengthFilterLambda(
    private val maxLength: Int,
    private val onValueChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.length <= maxLength) {
            onValueChange(value)
        }
    }
}
