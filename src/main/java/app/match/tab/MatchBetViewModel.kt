/*
 * View model for a single match's betting tab. It hands six flows to TabStateCombiner, together
 * with itself, the stakes builder and the selected-outcome store, and exposes the result as
 * matchState: match data, coupon state, category info, category tags, and two user selections.
 * toggleCategory and toggleMatchTab only replace the values of those two selection flows, so any
 * new tab content comes through the same combined pipeline. toggleMatchTab also reports a filter
 * click. createAnalyticsBundle reads the current match metadata when a bet is placed.
 */
package app.match.tab

import app.drive.Category
import adminapi.model.CategoryTag
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.FilterBetTypeClickEvent
import app.jalvedor.CouponStakeViewModel
import app.domain.auth.MatchRepository
import app.impl.SelectedOutcomeStore
import app.repository.impl.CategoriesRepositoryImpl
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.timeline.CouponStakesBuilder
import com.welteza.app.model.CurrentMatchData
import com.welteza.app.model.CurrentMatchMetaData
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.baseMatch
import kotlinx.coroutines.flow.MutableStateFlow

class MatchBetViewModel(
    matchId: Long,
    userRepository: UserRepositoryImpl,
    couponRepository: CouponRepositoryImpl,
    ordinarItemBridge: SelectedOutcomeStore,
    categoriesRepository: CategoriesRepositoryImpl,
    matchTabContentMapper: CouponStakesBuilder,
    favouriteMatchesRepository: FavouriteMatchesRepositoryImpl,
    private val matchKey: String?,
    val matchRepository: MatchRepository
) : CouponStakeViewModel(
    null,
    favouriteMatchesRepository = favouriteMatchesRepository,
    screen = SCREEN,
    userRepository = userRepository,
    couponRepository = couponRepository
) {
    companion object {
        val SCREEN = Screen.MATCH
    }

    var isInitialized = false

    var matchTabContent: TabItemsState =
        matchTabContentMapper.placeholderState

    var currentMatch: CurrentMatchData = CurrentMatchData.Loading(matchId)

    /**
     * Ids of the chosen categories. Each toggle returns a new set, so the StateFlow sees an
     * unequal value and emits it. A set also means one id can never be chosen twice.
     */
    val selectedCategories = MutableStateFlow<Set<Int>>(emptySet())
    /**
     * Null means no tab filter. toggleMatchTab puts it back to null when the tab that is already
     * selected is chosen again.
     */
    val selectedMatchTab = MutableStateFlow<CategoryTag?>(null)

    /**
     * The initializer runs on first access, which here is the first toggleMatchTab call with a
     * non-null tab and a matchKey.
     */
    private val reportSink by lazy(AppReportGetter)

    /**
     * A timeout of 0 stops collecting the combined flows as soon as the LiveData has no active
     * observer, and collection restarts when one returns.
     */
    val matchState: LiveData<TabItemsState> = TabStateCombiner(
        arrayOf(
            matchRepository.matchDataFlow(),
            couponRepository.getCouponWrapperFlow(),
            selectedCategories,
            categoriesRepository.categoriesInfoFlow,
            categoriesRepository.categoriesTagsFlow,
            selectedMatchTab
        ),
        this, matchTabContentMapper, ordinarItemBridge,
    )
        .asLiveData(viewModelScope.coroutineContext, 0)

    val flagState = MutableStateFlow(true)

    val flagLiveData: LiveData<Boolean> = flagState.asLiveData(viewModelScope.coroutineContext, 0)

    override fun createAnalyticsBundle(matchId: Long, isFastBet: Boolean): OrdinarAnalyticsBundle {
        // A linked match reports its base match's id. With no metadata, the id comes from
        // matchIdFlow and the tab is null.
        val (id, tab) =
            when (val match = matchRepository.currentMatchMetaDataFlow().value.match) {
                is CurrentMatchMetaData.M.Base -> match.run { this.match.id to matchTab.eventTypeId }
                is CurrentMatchMetaData.M.Linked -> match.run { baseMatch.id to matchTab.eventTypeId }
                null -> matchRepository.matchIdFlow().value to null
            }

        val analyticsScreen = if (isFastBet) Screen.FAST_BET_POPUP else Screen.ORDINAR_BET

        return OrdinarAnalyticsBundle(analyticsScreen, isFastBet, SCREEN, id, tab)
    }

    fun toggleCategory(category: Category) {
        val categories = selectedCategories
        val categoriesIds = category.id

        // For example, with {3, 7} selected, toggling 7 leaves {3} and toggling 5 gives {3, 7, 5}.
        if (categories.value.contains(categoriesIds)) {
            categories.value -= categoriesIds
        } else {
            categories.value += categoriesIds
        }
    }

    fun toggleMatchTab(matchTab: CategoryTag?) {
        // For example, if tab A is selected, toggling A clears the filter and toggling B switches
        // to B.
        selectedMatchTab.apply { value = if (value != matchTab) matchTab else null }
        // This checks the argument, not the new selection, so clearing a tab by choosing it again
        // is still reported. Nothing is sent when the metadata holds no match.
        if (matchTab != null && matchKey != null) {
            matchRepository.currentMatchMetaDataFlow()
                .value
                .match
                ?.baseMatch
                ?.also { match ->
                    reportSink.onEvent(
                        FilterBetTypeClickEvent(
                            matchId = match.id,
                            matchName = match.name,
                            champId = match.championship.id,
                            champName = match.championship.name,
                            sportId = match.sport.id,
                            sportName = match.sport.name,
                            isLive = match.isLive,
                            // Russian tab name first, then English
                            type = matchTab.name?.get("ru") ?: matchTab.name?.get("en")
                            ?: "Unknown",
                            eventTypeId = matchKey
                        )
                    )
                }
        }
    }
}
