/*
 * Holds every week with winners, plus the selected week and the current week.
 */
package com.welteza.app.model

import java.io.Serializable

data class WinnersTable(
    val weekWithWinners: List<WeekWithWinners>,
    val selectedWeekWithWinners: WeekWithWinners,
    val currentWeekWithWinners: WeekWithWinners
) : Serializable
