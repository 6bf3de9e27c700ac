package app.domain.auth

import app.drive.Match
import com.welteza.app.model.BrareRexUI
import com.welteza.app.model.MatchChain
import kotlinx.coroutines.flow.StateFlow

interface MatchChangeListener {
    val brareRex: StateFlow<BrareRexUI?>
    fun onMatchChainItemChanged(item: MatchChain.Item)
    fun onMatchChanged(match: Match)

    fun brareRexFlow(): StateFlow<BrareRexUI?> = brareRex
    fun onMatchChainItemSelected(item: MatchChain.Item) = onMatchChainItemChanged(item)
}
