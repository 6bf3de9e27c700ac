/*
 * Long-press handler that collects the current match's identifiers as "key: value" lines and shows
 * them in a copy dialog. The identifiers come from the repository's current match metadata, which
 * has three cases: no match loaded, a base match, or a linked match paired with a base match. When
 * a video provider is registered in the ids repository, it is added too. The click is reported as
 * consumed on every path.
 */
package app.welnorix

import android.view.View
import com.welteza.app.model.CurrentMatchMetaData
import com.welteza.app.model.betRadarId
import com.welteza.app.ui.welnoRix.MatchFragment

class MatchDetailsCopyListener(private val matchFragment: MatchFragment) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        with(this.matchFragment.viewModel) {
            val idsList = mutableListOf<Pair<String, String>>()
            val currentMatchMetaData = this.matchRepository.currentMatchMetaDataFlow().value
            when (val match = currentMatchMetaData.match) {
                null                             -> {
                    // With no match loaded, only the first tab's match id is listed. If there are
                    // no tabs, the handler returns without a dialog.
                    val matchId = currentMatchMetaData.matchTabs.firstOrNull()?.matchId ?: return true
                    idsList += "matchId" to matchId.toString()
                    this.idsRepository.getMatchVideos().get(matchId)
                        ?.provider
                        ?.let { idsList += "videoProvider" to it.toString() }
                }

                is CurrentMatchMetaData.M.Base   -> {
                    val matchId = match.match.id
                    val sportId = match.match.sport.id
                    val champId = match.match.championship.id
                    idsList += "matchId" to matchId.toString()
                    idsList += "sportId" to sportId.toString()
                    idsList += "champId" to champId.toString()
                    val betRadarId = match.match.betRadarId
                    // A betRadarId of 0 is left out of the list.
                    if (betRadarId != 0L) idsList += "ellaBex" to betRadarId.toString()
                    this.idsRepository.getMatchVideos().get(matchId)
                        ?.provider
                        ?.let { idsList += "videoProvider" to it.toString() }
                }

                is CurrentMatchMetaData.M.Linked -> {
                    val matchId = match.linkedMatch.id
                    val baseMatchId = match.baseMatch.id
                    val sportId = match.linkedMatch.sport.id
                    val champId = match.linkedMatch.championship.id
                    idsList += "matchId" to matchId.toString()
                    idsList += "baseMatchId" to baseMatchId.toString()
                    idsList += "sportId" to sportId.toString()
                    idsList += "champId" to champId.toString()
                    // For a linked match, betRadarId and the video provider come from the base
                    // match, while sport and championship come from the linked match.
                    val betRadarId = match.baseMatch.betRadarId
                    if (betRadarId != 0L) idsList += "ellaBex" to betRadarId.toString()
                    this.idsRepository.getMatchVideos().get(baseMatchId)
                        ?.provider
                        ?.let { idsList += "videoProvider" to it.toString() }
                }
            }
            // Lines are joined with newlines, for example "matchId: 5\nsportId: 1\nchampId: 7".
            this.showCopyDialog(idsList.joinToString("\n", transform = ::pairToString))
        }
        return true
    }

}

/** One line of the copy-dialog text: "matchId: 5". */
private fun pairToString(pair: Pair<String, String>): String = "${pair.first}: ${pair.second}"
