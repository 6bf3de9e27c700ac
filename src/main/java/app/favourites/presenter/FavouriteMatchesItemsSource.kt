package app.favourites.presenter

import adapter.ListItem
import adapter.PageItem
import app.drive.Sport
import app.match.list2.MatchCardListProvider
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchesFilter
import com.welteza.app.model.UIMatchCardType
import video.MatchVideoEntry

interface FavouriteMatchesItemsSource : MatchCardListProvider {

    /**
     * Turns favourite entries into list rows for lastSelectedSportId, applying the time filter and
     * the optional match filters.
     */
    fun buildItems(
        lastSelectedSportId: Int,
        entries: List<FavouriteMatches.Entry>,
        betRadarIds: Map<Long, BetRadarId>,
        topMatchesIds: Set<Long>,
        couponWrapper: CouponWrapper,
        matchVideoIds: Map<Long, MatchVideoEntry>,
        uiMatchCardType: UIMatchCardType,
        favouriteMatchesFilter: FavouriteMatchesFilter,
    ): List<ListItem>


    fun loadingItems(): List<PageItem>

    fun errorItems(): List<PageItem>

    /**
     * Builds error rows from a specific failure. errorItems instead returns the same fixed list
     * every time.
     */
    fun errorItemsFor(throwable: Throwable): List<PageItem>

    fun toSportItems(sportList: List<Sport>): ArrayList<PageItem>

}
