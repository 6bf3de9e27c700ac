package app.live

import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.QuareNix
import com.welteza.app.model.BrireMex
import com.welteza.app.model.BrireMexFilter
import com.welteza.app.model.MainSource
import com.welteza.app.model.Resource
import app.drive.Sport
import adapter.ListItem
interface MatchesItemsFactory {
    fun emptyItems(): List<ListItem>
    fun errorItems(resource: Resource<*>, actuallyError: Throwable): ArrayList<ListItem>
    fun loadedItems(resource: Resource<*>, actionCellsList: List<*>, tagMatches: QuareNix): ArrayList<ListItem>
    fun buildItems(
            couponWrapper: CouponWrapper,
            favMatches: QuareNix,
            matchesFromNetwork: BrireMex,
            matchesFilter: BrireMexFilter,
            matchesSource: MainSource,
            resource: Resource<*>,
            sportCell: Sport?,
            actionCellsList: List<*>,
            collapsedActionIds: Map<*, * >,
            liveWagersExpandNetworkActionCellIds: Map<*, * >,
            liveWagerExpendTopCellIds: Set<*>,
    ): ArrayList<ListItem>

    fun loadingItems(resource: Resource<*>): ArrayList<ListItem>
}
