/*
 * Serializable pair of a week number and its number within the year.
 */
package com.welteza.app.model

import java.io.Serializable

data class Week(
    val weekNumber: Int,
    val weekNumberInYear: Int
) : Serializable
