/*
 * Bundles a Week with its winners, translation details and a flag for whether results exist.
 */
package com.welteza.app.model

import java.io.Serializable

data class WeekWithWinners(
    val week: Week,
    val winners: List<Winner>,
    val translationUrl: String,
    val translationStartDate: Long,
    val hasResults: Boolean
) : Serializable
