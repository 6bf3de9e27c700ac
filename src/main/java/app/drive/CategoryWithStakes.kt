/*
 * Pairs one category with its list of stakes as one serializable value.
 */
package app.drive

import java.io.Serializable

data class CategoryWithStakes(
    val stakes: List<Stake>,
    val category: Category
) : Serializable
