/*
 * Turns a deep link into an opened stake by sending a ShowOrdinarNavCmd for the loaded
 * OrdinarItem. loadItem checks three things in order: first a signed-in user, then a user problem
 * that has its own navigation command, and then the cached match type of eventId. A null result
 * from loadItem ends the flow without emitting, so collect shows nothing. The login and problem
 * paths send their own commands instead of an item.
 */
package app.actions

import android.net.Uri
import com.welteza.app.model.MatchType
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.model.navCmd.ShowOrdinarNavCmd
import com.welteza.app.model.toUserProblemsBundle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ExecuteStakeCoroutine(
    private val executor: StakeExecutor,
    private val uri: Uri?,
    private val eventId: Long,
    private val itemId: Long,
) {
    suspend fun run() = flow<OrdinarItem> {
        // return@flow on null completes the flow empty, so the collect block never runs.
        emit(loadItem() ?: return@flow)
    }.catch {
        // failures are ignored
    }.collect { item: OrdinarItem ->
        executor.navCmdPipeline.sendNavCmd(
            ShowOrdinarNavCmd(
                item,
                null,
                OrdinarAnalyticsBundle(Screen.ORDINAR_BET, false, Screen.DEEPLINK, null, null),
                null
            )
        )
    }

    private suspend fun loadItem(): OrdinarItem? {
        return when (val currentUser = executor.userRepository.user) {
            null -> {
                // Waits 500 ms, then sends the login command with the deep-link uri attached.
                delay(500)
                executor.navCmdPipeline.sendNavCmd(LoginNavCmd(deepLink = uri))
                null
            }
            else -> {
                when (val navCmd = currentUser.toUserProblemsBundle().problemStakeNavCmd) {
                    null -> {
                        val matchTypeWrapper = executor.apiScope.getCacheStore().load().preferences
                            .getMatchType(eventId)
                            .let {
                                when (it.matchType) {
                                    MatchType.LIVE,
                                    MatchType.LINE -> it
                                    // Results matches give no stake to open, so the null here
                                    // leaves loadItem through the ?: return null below.
                                    MatchType.RESULTS -> null
                                }
                            } ?: return null

                        executor.loadOrdinarItem(itemId, matchTypeWrapper)
                    }
                    else -> {
                        // The same 500 ms wait applies before the user-problem command is sent.
                        delay(500)
                        executor.navCmdPipeline.sendNavCmd(navCmd)
                        null
                    }
                }
            }
        }
    }
}
