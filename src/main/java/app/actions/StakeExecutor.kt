/*
 * Launches the stake-opening coroutine in its own scope and supplies the repositories, mapper and
 * pipeline that the coroutine reads. loadOrdinarItem loads the match from cached preferences and
 * maps it with CurrentMatchMapper. It then scans the stakes of each category for the requested id.
 */
package app.actions

import android.net.Uri
import app.coroutines.ContextFactory
import app.domain.auth.UserSession
import app.leaderboard.contract.ServiceProvider
import app.mapping2.CurrentMatchMapper
import app.drive.MatchTypeWrapper
import app.drive.isLive
import com.welteza.app.model.OrdinarItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StakeExecutor(
    val apiScope: ServiceProvider,
    val matchMapper: CurrentMatchMapper,
    val navCmdPipeline: NavCmdPipeline,
    val userRepository: UserSession,
) : CoroutineScope {
    override val coroutineContext: CoroutineContext =
        ContextFactory.createIOCoroutineScope(Dispatchers.IO, "context", Dispatchers.IO)

    /** Opens the stake stakeId of match matchId from a deep link, in this executor's scope. */
    fun execute(uri: Uri?, matchId: Long, stakeId: Long) {
        // execute returns at once, because the job runs in this executor's coroutineContext and
        // not in the caller's.
        launch { ExecuteStakeCoroutine(this@StakeExecutor, uri, matchId, stakeId).run() }
    }

    suspend fun loadOrdinarItem(itemId: Long, matchTypeWrapper: MatchTypeWrapper): OrdinarItem? {
        val mr = apiScope.getCacheStore().load().preferences
            .getMatchesByDate(matchTypeWrapper.matchType.isLive(), matchTypeWrapper.matchId, matchTypeWrapper.sportId)

        val currentMatch = matchMapper.fromFullMatch(mr)

        // The first match wins, and the non-local return leaves loadOrdinarItem from inside
        // forEach. A stake id found in categories 1 and 3 yields the stake from category 1.
        currentMatch.categories.forEach { category ->
            category.stakes.find { it.stakeId == itemId }?.let { stake ->
                return OrdinarItem(stake, currentMatch.match.preferableMatch)
            }
        }

        // Reached only when no category holds itemId.
        return null
    }
}
