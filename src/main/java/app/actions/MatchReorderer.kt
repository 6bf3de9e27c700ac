/*
 * Reorders sports using a list of hot sport ids.
 */
package app.actions

import app.drive.Sport

interface MatchReorderer {
    fun reorderMatches(sports: List<Sport>, hotSportIds: List<Int>): List<Sport>
}
