/*
 * Renders a pair as its two elements, comma-joined in brackets; for example, (1, 2) gives [1,2].
 */
package api.impl

import kotlin.Pair

class PairToStringMapper : (Pair<*, *>) -> String {
    override fun invoke(pair: Pair<*, *>): String {
        return "[" + pair.first + "," + pair.second + "]"
    }
}
