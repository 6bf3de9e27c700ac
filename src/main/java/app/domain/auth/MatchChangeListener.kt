/*
 * Receives match and match chain item changes and exposes a nullable teams logo as a StateFlow.
 */
package app.domain.auth

import app.drive.Match
import com.welteza.app.model.TeamsLogoUI
import com.welteza.app.model.MatchChain
import kotlinx.coroutines.flow.StateFlow

interface MatchChangeListener {
    val teamsLogo: StateFlow<TeamsLogoUI?>
    fun onMatchChainItemChanged(item: MatchChain.Item)
    fun onMatchChanged(match: Match)

    fun teamsLogoFlow(): StateFlow<TeamsLogoUI?> = teamsLogo
    /**
     * Forwards to onMatchChainItemChanged.
     */
    fun onMatchChainItemSelected(item: MatchChain.Item) = onMatchChainItemChanged(item)
}
