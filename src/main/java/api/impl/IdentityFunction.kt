/*
 * A single shared function object that returns its string argument unchanged.
 */
package api.impl

object IdentityFunction : (String) -> String {
    override operator fun invoke(it: String): String = it
}
