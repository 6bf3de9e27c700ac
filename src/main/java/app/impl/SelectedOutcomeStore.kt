/*
 * Keeps one selected outcome, a stake with its match, in a StateFlow for a screen that is still
 * loading. setScreenArgs records the wanted apid and screen; each show* method receives a screen's
 * loaded data, ignores it unless the stored args name that screen, then searches the stakes for
 * the apid and publishes the stake with its match, or marks the earlier item suspended when the
 * apid is absent. getScreenArgs hands the args over once and resets them.
 */
package app.impl

import app.actions.MatchesRouter
import com.welteza.app.model.MatchStatus
import app.drive.MatchWithStakes
import app.drive.ChampionshipMatches
import app.drive.Match
import app.drive.Stake
import com.welteza.app.model.CurrentMatchData
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.MainMatches
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.Screen
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Сохранение исхода для отображения после загрузки данных на соответствующем экране.
 */
class SelectedOutcomeStore : MatchesRouter {

    /**
     * defaultArgs means no pending request; every show* method returns early while request equals
     * it.
     */
    private var request = MatchesRouter.defaultArgs
    /**
     * Null until a first stake is found, and makeSuspended leaves it null.
     */
    private val itemFlow = MutableStateFlow<OrdinarItem?>(null)
    override fun getEventsFlow() = itemFlow

    override fun showMainMatches(data: MainMatches?, screen: Screen) {
        // Main-list matches keep stakes in separate market groups, so they are gathered per match
        // in a fixed order: 1, X, 2, then totals, handicaps and double chances.
        if (request == MatchesRouter.defaultArgs || request.screen != screen) return

        val sList = data?.list
        if (sList != null) {
            for (championshipMatches in sList) {
                for (match in championshipMatches.matches) {
                    match.run {
                        val stakes = mutableListOf<Stake>()
                        mainMG?.run {
                            if (outcome1 != null) stakes.add(outcome1)
                            if (outcomeX != null) stakes.add(outcomeX)
                            if (outcome2 != null) stakes.add(outcome2)
                        }
                        totalsMG?.run {
                            stakes.add(outcome1)
                            stakes.add(outcome2)
                        }

                        handicapsMG?.run {
                            stakes.add(outcome1)
                            stakes.add(outcome2)
                        }

                        doubleChancesMG?.run {
                            stakes.add(outcome1X)
                            stakes.add(outcome12)
                            stakes.add(outcomeX2)
                        }
                        stakes.find { it.apid == request.apid }?.let {
                            setItem(it, match.match)
                            // This return leaves showMainMatches itself from inside the run
                            // lambda, so the first matching stake wins and makeSuspended is
                            // skipped.
                            return
                        }
                    }
                }
            }
        }
        // Reached when data or its list is null or no stake has the apid: the old item stays but
        // its match status becomes SUSPENDED.
        makeSuspended()
    }

    override fun showFavourites(data: FavouriteMatches.Success, screen: Screen) {
        if (request == MatchesRouter.defaultArgs || request.screen != screen) return
        for (it in data.entries) {
            val item = it.data
            val stake = item.stakes.find { it.apid == request.apid }
            if (stake != null) {
                setItem(stake, item.match)
                return
            }
        }
        makeSuspended()
    }

    override fun showChampMatches(data: List<ChampionshipMatches>, screen: Screen) {
        if (request == MatchesRouter.defaultArgs || request.screen != screen) return
        for (it in data) {
            for (match in it.matches) {
                val stake = match.stakes.find { it.apid == request.apid }
                if (stake != null) {
                    setItem(stake, match.match)
                    return
                }
            }
        }
        makeSuspended()
    }

    override fun showCurrentMatch(data: CurrentMatchData.Success, screen: Screen) {
        if (request == MatchesRouter.defaultArgs || request.screen != screen) return
        // The current-match screen also needs timestamp to equal data.matchId; for example, args
        // with 7 ignore data for match 8 without suspending anything.
        if (request.timestamp != data.matchId) return

        for (it in data.categories) {
            val stake = it.stakes.find { it.apid == request.apid }
            if (stake != null) {
                setItem(stake, data.match.preferableMatch)
                return
            }
        }
        makeSuspended()
    }

    override fun showMatches(data: List<MatchWithStakes>, screen: Screen, position: Int) {
        // Position is compared too, so data arriving for position 2 is ignored when the request
        // was made for position 1.
        if (request == MatchesRouter.defaultArgs || request.screen != screen || request.position != position) return
        for (match in data) {
            val stake = match.stakes.find { it.apid == request.apid }
            if (stake != null) {
                setItem(stake, match.match)
                return
            }
        }
        makeSuspended()
    }

    override fun setScreenArgs(data: MatchesRouter.ScreenArgs) {
        request = data
    }

    /**
     * Read-once: a second call without a new setScreenArgs returns defaultArgs, which also stops
     * later show* calls from matching.
     */
    override fun getScreenArgs(): MatchesRouter.ScreenArgs {
        val result = request
        request = MatchesRouter.defaultArgs
        return result
    }

    private fun setItem(stake: Stake, match: Match) {
        itemFlow.value = OrdinarItem(stake, match)
    }

    private fun makeSuspended() {
        itemFlow.value?.let { old ->
            itemFlow.value = old.copy(
                match = old.match.copy(status = MatchStatus.SUSPENDED)
            )
        }
    }
}
