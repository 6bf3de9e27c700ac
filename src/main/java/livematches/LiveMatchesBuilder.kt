/*
 * Defines how a live-matches snapshot is turned into a flat list of adapter items. Lookup data
 * comes in alongside the snapshot: bet radar ids, top match ids, the coupon, video entries,
 * favourites, card style and the active filter. Through MatchCardListProvider it also supplies the
 * loading lists.
 */
package livematches

import app.drive.LiveMatches
import app.match.list2.MatchCardListProvider
import adapter.ListItem
import video.MatchVideoEntry
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.LiveMatchesFilter
import com.welteza.app.model.UIMatchCardType

interface LiveMatchesBuilder : MatchCardListProvider {
    /**
     * Implementations decide what to return for empty or fully filtered input.
     */
    fun buildItems(
        liveMatches: LiveMatches,
        betRadarIds: Map<Long, BetRadarId>,
        topMatchesIds: Set<Long>,
        couponWrapper: CouponWrapper,
        matchVideoIds: Map<Long, MatchVideoEntry?>,
        uiMatchCardType: UIMatchCardType,
        favouriteMatches: FavouriteMatches,
        liveMatchesFilter: LiveMatchesFilter
    ): List<ListItem>
}
