/*
 * Formats any pair as its two values joined by " = ", so (a, 1) becomes "a = 1".
 */
package app.welnorix

object PairFormatter : (Pair<*, *>) -> String {
    override fun invoke(pair: Pair<*, *>) = "${pair.first} = ${pair.second}"
}
