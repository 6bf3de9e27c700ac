/*
 * Holds several text forms of one stake name: full, short, category, technical, and total or
 * handicap value.
 */
package app.drive

import java.io.Serializable

data class StakeName(
        val value: String,
        val shortValue: String,
        val categoryName: String,
        val technicalValue: String,
        val totalOrHandicapValue: String,
) : Serializable
