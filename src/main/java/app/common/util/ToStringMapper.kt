/*
 * Function object mapping any value to its toString, reused by joinWithComma.
 */
package app.common.util

object ToStringMapper : (Any) -> String {
    override fun invoke(value: Any): String {
        return value.toString()
    }
}
