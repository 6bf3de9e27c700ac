/*
 * Declares the search screen's list sources: one turns found matches into list rows, the other
 * turns saved search queries into rows, both returned as ListItem lists.
 */
package app.matchsearch

import app.drive.MatchWithStakes
import adapter.ListItem
import app.match.list2.MatchCardListProvider
import video.MatchVideoEntry
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.UIMatchCardType

interface SearchMatchesSource : MatchCardListProvider {

    fun buildMatchItems(
        matches: List<MatchWithStakes>,
        topMatchesIds: Set<Long>,
        matchVideoIds: Map<Long, MatchVideoEntry>,
        uiMatchCardType: UIMatchCardType,
        favouriteMatches: FavouriteMatches,
    ): List<ListItem>

    fun buildSearchQueryItems(searchQueries: List<String>): List<ListItem>
}
