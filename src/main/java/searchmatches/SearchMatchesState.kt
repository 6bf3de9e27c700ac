/*
 * Models the three states of match search: nothing searched yet, a list of found matches with
 * stakes, or a failure.
 */
package searchmatches

import app.drive.MatchWithStakes

sealed class SearchMatchesState {
    data class Error(val throwable: Throwable) : SearchMatchesState()
    data class Matches(val matches: List<MatchWithStakes>) : SearchMatchesState()
    object Idle : SearchMatchesState()
}
