/*
 * Declares the factory that turns the live matches screen's state into the adapter's list of
 * ListItem rows. Every variant except emptyItems takes a banners Resource, so banners can be
 * placed in the loading, error and loaded lists as well as the full list. buildItems combines the
 * coupon, favourites, matches, filter, source, bet-radar and video ids, selected sport, banners
 * and expanded championship ids into one list. emptyItems returns a read-only List, while the
 * other methods return an ArrayList the caller may change.
 */
package app.live

import com.welteza.app.model.Banner
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.MainBanners
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.MainMatches
import com.welteza.app.model.MainMatchesFilter
import com.welteza.app.model.MainSource
import com.welteza.app.model.Resource
import app.drive.Sport
import adapter.ListItem
import com.work.videosapi.model.MatchVideoId

interface MatchesItemsFactory {
    fun emptyItems(): List<ListItem>
    fun errorItems(bannersResource: Resource<List<Banner>>, throwable: Throwable): ArrayList<ListItem>
    fun loadedItems(bannersResource: Resource<List<Banner>>, mainBannersList: List<MainBanners>, favouriteMatches: FavouriteMatches): ArrayList<ListItem>
    /**
     * matchBetRadarIdsById and matchVideoIdsById are keyed by match id, and selectedSport may be
     * null.
     */
    fun buildItems(
            couponWrapper: CouponWrapper,
            favouriteMatches: FavouriteMatches,
            mainMatches: MainMatches,
            filter: MainMatchesFilter,
            mainSource: MainSource,
            matchBetRadarIdsById: Map<Long, BetRadarId>,
            matchVideoIdsById: Map<Long, MatchVideoId>,
            selectedSport: Sport?,
            mainBannersList: List<MainBanners>,
            expandedChampionships: Set<Long>,
            mainBannersResource: Resource<List<Banner>>,
    ): ArrayList<ListItem>

    fun loadingItems(bannersResource: Resource<List<Banner>>): ArrayList<ListItem>
}
