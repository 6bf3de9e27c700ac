/*
 * Keeps one attached OrdinarBundle (a match, one of its stakes and the source it came from)
 * current as fresh match-list or match-stakes data arrives, and publishes every change through
 * LiveData. attach must be called first; each proceed method returns at once when nothing is
 * attached or when the bundle's from value names the other source. If the match has vanished from
 * the data or its stake is no longer offered, the bundle is republished with the match marked
 * FINISHED; otherwise a new bundle carrying the current match and stake replaces it. detach clears
 * the shared state and posts null.
 */
package com.welteza.app.other.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welteza.app.model.LightMatch
import app.drive.Match
import com.welteza.app.model.asLightMatch
import com.welteza.app.model.MatchStakes
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchWithStakes
import com.welteza.app.model.MatchWithStakesAndLinkedMatches
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.model.Stake
import com.welteza.app.other.OrdinarBridgeInput
import com.welteza.app.other.OrdinarBridgeOutput

class OrdinarBridge : OrdinarBridgeInput, OrdinarBridgeOutput {

    // input

    private var attachedOrdinarBundle: OrdinarBundle? = null

    override fun proceedFromMatchList(data: List<MatchWithStakesAndLinkedMatches>) {
        // Precondition for any update: without an attached bundle incoming data is ignored and
        // nothing is posted.
        val localAttachedOrdinarBundle = attachedOrdinarBundle ?: return
        if (localAttachedOrdinarBundle.from != OrdinarBundle.From.MATCH_LIST) {
            return
        }

        // Flattens each entry's main match and its linked matches into one list, so a bundle
        // attached to a linked match is found too; two entries with one linked match each give
        // four candidates.
        val matches = ArrayList<MatchWithStakes>()
        data.forEach { matchWithStakesAndLinkedMatches ->
            matches.add(matchWithStakesAndLinkedMatches.matchWithStakes)
            matchWithStakesAndLinkedMatches.linkedMatchesWithStakes.forEach { linkedMatchWithStakes ->
                matches.add(linkedMatchWithStakes)
            }
        }

        // Match is found by id and isLive together, so a live entry and a non-live entry sharing
        // an id count as different matches; the first hit wins.
        val preferableMatchWithStakes = matches.find { matchWithStakes ->
            matchWithStakes.match.id == localAttachedOrdinarBundle.match.id && matchWithStakes.match.isLive == localAttachedOrdinarBundle.match.isLive
        }
        // The match is gone from the list: the old match is kept but marked FINISHED, and the old
        // stake stays.
        if (preferableMatchWithStakes == null) {
            val newOrdinarBundle = localAttachedOrdinarBundle.copy(
                match = localAttachedOrdinarBundle.match.copy(status = MatchStatus.FINISHED)
            )
            // State is updated before posting so the next proceed call compares against the newest
            // bundle, not the one first attached.
            attachedOrdinarBundle = newOrdinarBundle
            // postValue may be called off the main thread; observers get the value on the main
            // thread, and rapid posts can collapse into the last one.
            _ordinarBundleLiveData.postValue(newOrdinarBundle)
        } else {

            val preferableStake = preferableMatchWithStakes.stakes.find { stake ->
                stake.apid == localAttachedOrdinarBundle.stake.apid
            }
            // The match exists but no stake with the same apid does: fresh match data marked
            // FINISHED is paired with the previously attached stake.
            if (preferableStake == null) {
                val newOrdinarBundle = localAttachedOrdinarBundle.copy(
                    match = preferableMatchWithStakes.match.copy(status = MatchStatus.FINISHED).asLightMatch()
                )
                attachedOrdinarBundle = newOrdinarBundle
                _ordinarBundleLiveData.postValue(newOrdinarBundle)
            } else {

                // Both found: a new bundle with the current match and stake, still tagged
                // MATCH_LIST so later list updates keep applying.
                val newOrdinarBundle = OrdinarBundle(
                    match = preferableMatchWithStakes.match.asLightMatch(),
                    stake = preferableStake,
                    from = OrdinarBundle.From.MATCH_LIST
                )
                attachedOrdinarBundle = newOrdinarBundle
                _ordinarBundleLiveData.postValue(newOrdinarBundle)
            }
        }
    }

    override fun proceedFromMatchStakes(matchStakes: MatchStakes) {
        val localAttachedOrdinarBundle = attachedOrdinarBundle ?: return

        val matchWithStakes = matchStakes.bundle.preferableMatch
        val categories = matchStakes.categories

        if (localAttachedOrdinarBundle.from != OrdinarBundle.From.STAKES) {
            return
        }

        // Data for any other match, or the same id with a different isLive, leaves the bundle
        // untouched and posts nothing.
        if (matchWithStakes.id == localAttachedOrdinarBundle.match.id && matchWithStakes.isLive == localAttachedOrdinarBundle.match.isLive) {

            // Every category is scanned without stopping, so if several categories hold a stake
            // with the same apid the last one found is used.
            var preferableStake: Stake? = null
            categories.forEach { category ->
                category.stakes.find { stake ->
                    stake.apid == localAttachedOrdinarBundle.stake.apid
                }?.let {
                    preferableStake = it
                }
            }

            val localPreferableStake = preferableStake
            // Stake no longer offered for this match: the match is marked FINISHED and the old
            // stake is kept.
            if (localPreferableStake == null) {
                val newOrdinarBundle = localAttachedOrdinarBundle.copy(
                    match = matchWithStakes.copy(status = MatchStatus.FINISHED).asLightMatch()
                )
                attachedOrdinarBundle = newOrdinarBundle
                _ordinarBundleLiveData.postValue(newOrdinarBundle)
            } else {
                val newOrdinarBundle = OrdinarBundle(
                    match = matchWithStakes.asLightMatch(),
                    stake = localPreferableStake,
                    from = OrdinarBundle.From.STAKES
                )
                attachedOrdinarBundle = newOrdinarBundle
                _ordinarBundleLiveData.postValue(newOrdinarBundle)
            }
        }
    }

    /**
     * Only stores the bundle; nothing is posted until a proceed call produces an update.
     */
    override fun attach(ordinarBundle: OrdinarBundle) {
        attachedOrdinarBundle = ordinarBundle
    }

    /**
     * Posting null tells observers the bundle is gone; later proceed calls do nothing until attach
     * is called again.
     */
    override fun detach() {
        attachedOrdinarBundle = null
        _ordinarBundleLiveData.postValue(null)
    }

    // output

    private val _ordinarBundleLiveData = MutableLiveData<OrdinarBundle?>()
    override fun getOrdinarBundleLiveData(): LiveData<OrdinarBundle?> = _ordinarBundleLiveData
}
