/*
 * Holds a placed bet's id and its coefficients; betId just returns the same id.
 */
package app.drive

import java.io.Serializable

data class PlaceBetResult(
    val id: Long,
    val coefficients: List<Coefficient>
): Serializable {
    val betId: Long get() = id
}
