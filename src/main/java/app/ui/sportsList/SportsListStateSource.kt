/*
 * Contract for building the sports list states: loading, failure from a throwable, and content
 * with an optional selected sport.
 */
package app.ui.sportsList

import app.drive.Sport
import app.teltetix.LineContentState
import com.welteza.app.model.LineChampionships

interface SportsListStateSource {
    fun loadingState(): LineContentState
    fun errorState(throwable: Throwable): LineContentState
    fun contentState(
        sports: List<Sport>,
        selectedSportId: Int?,
        championships: List<LineChampionships>
    ): LineContentState
}
