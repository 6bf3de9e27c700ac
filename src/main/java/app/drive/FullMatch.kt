/*
 * Bundles two Match values with their tabs and stake categories into one serializable value.
 */
package app.drive

import java.io.Serializable

data class FullMatch(
        val match: Match,
        val baseMatch: Match,
        val matchTabs: List<MatchTab>,
        val categories: List<CategoryWithStakes>
) : Serializable
