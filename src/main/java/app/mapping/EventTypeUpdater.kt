/*
 * Replaces an event's match type with one looked up by match id.
 */
package app.mapping

import app.drive.Bet
import com.welteza.app.model.MatchType

fun Bet.Event2.applyTypes(types: Map<Long, MatchType>): Bet.Event2 {
    val resolvedType = types[match.id] ?: match.type
    // Copies only on a real change, so an unchanged event is returned as the same instance.
    return if (resolvedType != match.type) {
        copy(
            match = match.copy(type = resolvedType)
        )
    } else this
}
