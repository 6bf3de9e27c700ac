/*
 * Merges four inputs into one match list: the live matches resource, the basket, the video ids and
 * the bet radar ids. Each input is cached in its own field, and each change calls postMatchList,
 * which maps the cached values into matchListViewState. While a search is active, postMatchList
 * posts nothing and only items from the search delegate reach the list; searchEnded posts the
 * cached list again. Sport selection runs through SportsViewModelDelegate, which calls back into
 * selectSport(id), resolveSportLoading and resolveSportError. Observers added in init stay
 * registered until onCleared removes them.
 */
package com.welteza.app.ui.liveFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welteza.app.model.Basket
import com.welteza.app.model.BetRadarIdEntry
import com.welteza.app.model.MatchFilter
import com.welteza.app.model.MatchVideoIdEntry
import com.welteza.app.model.MatchWithStakesAndLinkedMatches
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.Resource
import com.welteza.app.model.Sport
import com.welteza.app.model.Status
import com.welteza.app.model.getUITypeSet
import com.welteza.app.repository.BasketRepository
import com.welteza.app.repository.IdsRepository
import com.welteza.app.repository.LiveMatchesRepository
import com.welteza.app.repository.LiveSportsRepository
import com.welteza.app.repository.MatchesRepository
import com.welteza.app.ui.common.component.searchMatches.SearchMatchesViewModel
import com.welteza.app.ui.common.component.searchMatches.SearchMatchesViewModelDelegate
import com.welteza.app.ui.common.component.searchMatches.mapper.SearchMatchesContentMapper
import com.welteza.app.ui.common.component.sports.SportsViewModel
import com.welteza.app.ui.common.component.sports.SportsViewModelDelegate
import com.welteza.app.ui.common.mapper.MatchesContentMapper
import com.welteza.app.ui.common.mapper.SportListContentMapper
import com.welteza.app.ui.common.viewState.SportListViewState
import com.welteza.app.ui.common.viewState.SportTitleViewState
import com.welteza.app.ui.liveFlow.mapper.MatchFilterContentMapper
import com.welteza.app.uiCore.LifecycleDependViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem

/**
 * Live matches screen: the live matches of the selected sport, filtered by the match filter and
 * mapped against the basket and the video and timeline ids. While a search runs, the list shows
 * the searched matches instead.
 */
class LiveMatchesViewModel(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val liveSportsRepository: LiveSportsRepository,
    private val liveMatchesRepository: LiveMatchesRepository,
    private val mapper: MatchesContentMapper,
    private val matchFilterContentMapper: MatchFilterContentMapper,
    sportListContentMapper: SportListContentMapper,
    private val basketRepository: BasketRepository,
    matchesRepository: MatchesRepository,
    searchMatchesContentMapper: SearchMatchesContentMapper,
    private val idsRepository: IdsRepository,
) : LifecycleDependViewModel(liveSportsRepository, liveMatchesRepository),
    SportsViewModel, SportsViewModelDelegate.Helper,
    SearchMatchesViewModel, SearchMatchesViewModelDelegate.Helper {

    /**
     * Both delegates receive this class as their Helper. The sports delegate starts working only
     * in init, which runs after every field below has been set.
     */
    private val sportsDelegate = SportsViewModelDelegate(this, liveSportsRepository, sportListContentMapper)
    private val searchDelegate = SearchMatchesViewModelDelegate(this, matchesRepository, searchMatchesContentMapper)

    override val sportListViewState: LiveData<SportListViewState> = sportsDelegate.sportListViewState
    override val sportTitleViewState: LiveData<SportTitleViewState> = sportsDelegate.sportTitleViewState

    private val matchFilterLiveData = MutableLiveData(MatchFilter.ALL_MATCHES)
    private val matchFilterItems = MutableLiveData<List<FlexibleItem>>()
    private val matchListViewState = MutableLiveData<List<FlexibleItem>>()

    /**
     * The last successful list; null before the first one and after a failure or sport change.
     */
    private var currentMatches: List<MatchWithStakesAndLinkedMatches>? = null
    /**
     * These start from the repositories' current values. If observeForever delivers that same
     * value at registration, the equality checks in the observers skip a needless repost.
     */
    private var currentBasket: Basket = basketRepository.basket
    private var currentMatchVideoIdEntries: Map<String, MatchVideoIdEntry> = idsRepository.matchVideoIdEntries
    private var currentBetRadarIdEntries: Map<Long, BetRadarIdEntry> = idsRepository.betRadarIdEntries
    /**
     * Keyed by match id. A missing entry means the card uses its default expansion from the UI
     * type set.
     */
    private val expandedLinkedMatches = hashMapOf<Long, Boolean>()
    private var isSearchStarted = false

    /**
     * SUCCESS with null data becomes an empty list rather than the loading state. LOADING keeps
     * currentMatches, so a list already shown stays put. ERROR clears the cache; during a search
     * the error is dropped, and searchEnded later shows loading rows because the cache is null.
     */
    private val liveMatchesObserver = Observer<Resource<List<MatchWithStakesAndLinkedMatches>>> { resource ->
        resource ?: return@Observer
        when (resource.status) {
            Status.SUCCESS -> {
                currentMatches = resource.data.orEmpty()
                postMatchList()
            }
            Status.LOADING -> postMatchList()
            Status.ERROR -> {
                currentMatches = null
                if (!isSearchStarted) matchListViewState.postValue(mapper.mapMatchListError(resource.error))
            }
        }
    }

    private val basketObserver = object : NonNullObserver<Basket>() {
        override fun onChangedNonNull(value: Basket) {
            // Skips the repost when an equal basket arrives.
            if (currentBasket == value) return
            currentBasket = value
            postMatchList()
        }
    }

    private val matchVideoIdEntriesObserver = object : NonNullObserver<Map<String, MatchVideoIdEntry>>() {
        override fun onChangedNonNull(value: Map<String, MatchVideoIdEntry>) {
            if (currentMatchVideoIdEntries == value) return
            currentMatchVideoIdEntries = value
            postMatchList()
        }
    }

    private val betRadarIdEntriesObserver = object : NonNullObserver<Map<Long, BetRadarIdEntry>>() {
        override fun onChangedNonNull(value: Map<Long, BetRadarIdEntry>) {
            if (currentBetRadarIdEntries == value) return
            currentBetRadarIdEntries = value
            postMatchList()
        }
    }

    init {
        // setValue is used here and in newMatchFilter, so these calls must run on the main thread.
        // The items are built with ALL_MATCHES to match the initial value of matchFilterLiveData.
        matchFilterItems.value = matchFilterContentMapper.mapMatchFilterItems(MatchFilter.values(), MatchFilter.ALL_MATCHES)
        sportsDelegate.init()
        liveMatchesRepository.subscribeToLiveMatches(liveMatchesObserver)
        basketRepository.basketLiveData.observeForever(basketObserver)
        idsRepository.matchVideosIdsLiveData.observeForever(matchVideoIdEntriesObserver)
        idsRepository.betRadarIdsLiveData.observeForever(betRadarIdEntriesObserver)
    }

    fun getMatchFilterLiveData(): LiveData<MatchFilter> = matchFilterLiveData

    fun getMatchFilterItems(): LiveData<List<FlexibleItem>> = matchFilterItems

    fun getMatchListViewState(): LiveData<List<FlexibleItem>> = matchListViewState

    /**
     * matchFilterLiveData starts non-null, and this fallback repeats that same default.
     */
    private fun matchFilter(): MatchFilter = matchFilterLiveData.value ?: MatchFilter.ALL_MATCHES

    /**
     * Loading rows keep the last list when there is one; nothing is posted while searching.
     */
    private fun postMatchList() {
        if (isSearchStarted) return
        val matches = currentMatches
        // With no cached list, loading rows are mapped with a null list. Otherwise the cached list
        // is mapped with the current basket, expansion map, id maps and filter.
        val items = if (matches == null) {
            mapper.mapMatchListLoading(null, currentBasket, expandedLinkedMatches, currentMatchVideoIdEntries, currentBetRadarIdEntries, matchFilter())
        } else {
            mapper.mapMatchList(matches, currentBasket, expandedLinkedMatches, currentMatchVideoIdEntries, currentBetRadarIdEntries, matchFilter())
        }
        matchListViewState.postValue(items)
    }

    fun newMatchFilter(matchFilter: MatchFilter) {
        // Picking the current filter again returns early, so no items are rebuilt.
        if (matchFilter == matchFilter()) return
        matchFilterLiveData.value = matchFilter
        matchFilterItems.value = matchFilterContentMapper.mapMatchFilterItems(MatchFilter.values(), matchFilter)
        postMatchList()
    }

    fun toggleExpandLinkedMatches(matchId: Long) {
        // For example, if linkedMatchDefaultExpanded is true, the first toggle stores false, the
        // second stores true, and the third stores false again.
        val isExpanded = expandedLinkedMatches[matchId]
        // The first toggle stores the opposite of the default the card was shown with.
        expandedLinkedMatches[matchId] = if (isExpanded == null) {
            !olimpAppEnvironment.getUITypeSet().matchCardType.linkedMatchDefaultExpanded
        } else {
            !isExpanded
        }
        postMatchList()
    }

    /**
     * Clearing the cache shows loading rows right away. The new data then arrives through
     * liveMatchesObserver after the sports repository reloads.
     */
    fun reload() {
        currentMatches = null
        postMatchList()
        liveSportsRepository.reload()
    }

    override fun selectSport(sport: Sport) {
        sportsDelegate.selectSport(sport)
    }

    /**
     * Clears the cache so loading rows replace the old sport's matches until the repository
     * delivers matches for the new id.
     */
    override fun selectSport(id: Int) {
        currentMatches = null
        postMatchList()
        liveMatchesRepository.putSportId(id)
    }

    /**
     * Follows the same rule as the observer's ERROR branch: the cache is dropped, and the error is
     * shown only when no search is active.
     */
    override fun resolveSportError(throwable: Throwable) {
        currentMatches = null
        if (!isSearchStarted) matchListViewState.postValue(mapper.mapMatchListError(throwable))
    }

    override fun resolveSportLoading() {
        currentMatches = null
        postMatchList()
    }

    override fun searchByQuery(query: String) {
        searchDelegate.searchByQuery(query)
    }

    override fun searchStarted() {
        // The flag is set before the delegate starts, so any list update from an observer is
        // already suppressed when search items begin to arrive.
        isSearchStarted = true
        searchDelegate.searchStarted()
    }

    override fun searchEnded() {
        // The delegate is stopped before the flag is cleared, and then the cached live list is
        // posted so the list returns without waiting for new data.
        searchDelegate.searchEnded()
        isSearchStarted = false
        postMatchList()
    }

    override fun newItems(items: List<FlexibleItem>) {
        // Search items are accepted only while the flag is set, so results that arrive after
        // searchEnded are dropped.
        if (isSearchStarted) matchListViewState.postValue(items)
    }

    override fun onCleared() {
        super.onCleared()
        sportsDelegate.onCleared()
        searchDelegate.onCleared()
        // Removes every observer registered in init. Observers added with observeForever stay
        // attached to the repositories' LiveData until they are removed.
        liveMatchesRepository.unSubscribeFromLiveMatches(liveMatchesObserver)
        basketRepository.basketLiveData.removeObserver(basketObserver)
        idsRepository.matchVideosIdsLiveData.removeObserver(matchVideoIdEntriesObserver)
        idsRepository.betRadarIdsLiveData.removeObserver(betRadarIdEntriesObserver)
    }
}
