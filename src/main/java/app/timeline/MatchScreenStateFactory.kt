/*
 * Defines the three tab states a match screen can show. Content needs the match, coupon, category
 * data and the set of bet record ids.
 */
package app.timeline

import adminapi.model.CategoriesInfo
import adminapi.model.CategoriesTags
import adminapi.model.CategoryTag
import app.match.tab.TabItemsState
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.CurrentMatchData

interface MatchScreenStateFactory {
    fun getLoadingState(): TabItemsState
    fun getErrorState(throwable: Throwable): TabItemsState
    /**
     * selectedFilter is nullable, so content can be requested with no category tag chosen.
     */
    fun getContentState(
        match: CurrentMatchData.Success,
        couponWrapper: CouponWrapper,
        categoriesTags: CategoriesTags,
        categoriesInfo: CategoriesInfo,
        betRecordIds: Set<Int>,
        selectedFilter: CategoryTag?
    ): TabItemsState
}
