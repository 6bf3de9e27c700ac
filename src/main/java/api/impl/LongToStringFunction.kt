/*
 * Converts any Number to a whole-number string, truncating fractions: 2.9 gives "2".
 */
package api.impl

object LongToStringFunction: (Number) -> String {
    override fun invoke(p1: Number): String {
        return p1.toLong().toString()
    }
}
