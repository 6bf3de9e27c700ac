package app.tallenix

import app.match.list2.MatchCardListProvider
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.ChampMatchesFilter
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.UIMatchCardType
import video.MatchVideoEntry
import app.drive.ChampionshipMatches
import adapter.ListItem
/**
 * Строитель карточек матчей
 */
interface ChampMatchesItemsBuilder : MatchCardListProvider {
    /**
     * Turns championship matches into list items, applying the filter; when no matches are given
     * or all are filtered out, an error item or placeholder items are returned instead.
     */
    fun createItems(
        betRadarIds: Map<Long, BetRadarId>,
        topMatchesIds: Set<Long>,
        couponWrapper: CouponWrapper,
        matchVideoIds: Map<Long, MatchVideoEntry>,
        uiMatchCardType: UIMatchCardType,
        favouriteMatches: FavouriteMatches,
        champMatchesFilter: ChampMatchesFilter,
        championshipMatches: List<ChampionshipMatches>,
    ): List<ListItem>
}
