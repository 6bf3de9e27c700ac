/*
 * A contract for showing match lists, championships, a current match, main matches and favourites
 * on a given screen. It also holds the current ScreenArgs through a getter and setter.
 * getEventsFlow exposes a mutable state flow of the selected item, or null.
 */
package app.actions

import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.CurrentMatchData
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.MainMatches
import com.welteza.app.model.Screen
import app.drive.ChampionshipMatches
import app.drive.MatchWithStakes

interface MatchesRouter {
    fun showMatches(matches: List<MatchWithStakes>, screen: Screen, position: Int)
    fun showChampMatches(items: List<ChampionshipMatches>, screen: Screen)
    fun showCurrentMatch(data: CurrentMatchData.Success, screen: Screen)
    fun showMainMatches(data: MainMatches?, screen: Screen)
    /**
     * Callers can write to this flow as well as observe it.
     */
    fun getEventsFlow(): kotlinx.coroutines.flow.MutableStateFlow<OrdinarItem?>
    fun showFavourites(favouritesData: FavouriteMatches.Success, screen: Screen)
    fun getScreenArgs(): ScreenArgs
    fun setScreenArgs(screenArgs: ScreenArgs)

    /**
     * Bundles an apid, a screen, a list position and a timestamp.
     */
    class ScreenArgs(
        val apid: String,
        val screen: Screen,
        val position: Int,
        val timestamp: Long
    )

    companion object {
        // This single shared instance has position 0 and timestamp 0.
        val defaultArgs = ScreenArgs("", Screen(""), 0, 0)
    }
}
