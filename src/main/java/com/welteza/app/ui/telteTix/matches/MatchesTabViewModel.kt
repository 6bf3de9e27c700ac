/*
 * Loads the matches of one championship for one time window and turns them into list items for the
 * screen, together with the basket, the video and timeline id maps and the expanded linked-match
 * flags. Construction starts the first load and subscribes forever to five live sources, and
 * onCleared must remove those same observers. Four of the observers only re-map the cached match
 * list, and only when their value really changed, so no request is made. The coefficient change
 * event instead triggers a full refresh. A new load cancels the previous job, and all output goes
 * through postValue.
 */
package com.welteza.app.ui.telteTix.matches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.Basket
import com.welteza.app.model.BetRadarIdEntry
import com.welteza.app.model.Event
import com.welteza.app.model.LineType
import com.welteza.app.model.MatchFilter
import com.welteza.app.model.MatchVideoIdEntry
import com.welteza.app.model.MatchWithStakesAndLinkedMatches
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.forUISettings.UITypeSet
import com.welteza.app.model.getUITypeSet
import com.welteza.app.other.CoefficientChangeEventHolder
import com.welteza.app.repository.BasketRepository
import com.welteza.app.repository.IdsRepository
import com.welteza.app.repository.MatchesRepository
import com.welteza.app.ui.common.mapper.MatchesContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.util.ptl
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MatchesTabViewModel(
    private val sportId: Int,
    private val champId: Long,
    private val lineType: LineType,
    private val repository: MatchesRepository,
    private val mapper: MatchesContentMapper,
    private val basketRepository: BasketRepository,
    private val idsRepository: IdsRepository,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val coefficientChangeEventHolder: CoefficientChangeEventHolder,
) : BaseViewModel() {

    /**
     * Holds the running load so that a new load can cancel it; only one request is active at a
     * time.
     */
    private var loadingChampMatchesJob: Job? = null
    /**
     * Last successfully loaded matches. It is null before the first success, after an error and
     * after reload, and in those cases observers and toggles skip re-mapping.
     */
    private var currentChampMatches: List<MatchWithStakesAndLinkedMatches>? = null
    private val _swipeRefreshState = MutableLiveData<Boolean>()
    val swipeRefreshState: LiveData<Boolean> = _swipeRefreshState

    private val _viewItems: MutableLiveData<List<FlexibleItem>> = MutableLiveData()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    /**
     * Compared by identity in the UI type set observer, so only a new instance counts as a change.
     */
    private var currentUITypeSet: UITypeSet = olimpAppEnvironment.getUITypeSet()

    /**
     * These are snapshots taken at construction. The observers replace them and compare by
     * equality to skip redundant re-mapping.
     */
    private var currentMatchVideoIdEntries = idsRepository.matchVideoIdEntries
    private var currentBetRadarIdEntries = idsRepository.betRadarIdEntries
    private var currentBasket: Basket = basketRepository.basket
    /**
     * Maps a match id to the user's explicit expanded state; a missing key means the card type
     * default applies. Entries survive refresh and reload.
     */
    private val expandedLinkedMatches = hashMapOf<Long, Boolean>()

    private val basketObserver = object : NonNullObserver<Basket>() {
        override fun onChangedNonNull(value: Basket) {
            if (currentBasket == value) {
                return
            }

            currentBasket = value

            currentChampMatches?.let {
                resolveSuccess(it)
            }
        }
    }

    private val matchVideoIdEntriesObserver = object : NonNullObserver<Map<String, MatchVideoIdEntry>>() {
        override fun onChangedNonNull(value: Map<String, MatchVideoIdEntry>) {
            if (currentMatchVideoIdEntries == value) {
                return
            }

            currentMatchVideoIdEntries = value

            currentChampMatches?.let {
                resolveSuccess(it)
            }
        }
    }

    private val betRadarIdEntriesObserver = object : NonNullObserver<Map<Long, BetRadarIdEntry>>() {
        override fun onChangedNonNull(value: Map<Long, BetRadarIdEntry>) {
            if (currentBetRadarIdEntries == value) {
                ptl("MatchesTab, doesn't have new timeline entries")
                return
            }

            ptl("MatchesTab, has new timeline entries")

            currentBetRadarIdEntries = value

            currentChampMatches?.let {
                resolveSuccess(it)
            }
        }
    }

    private val uiTypeSetObserver = object : NonNullObserver<Event>() {
        override fun onChangedNonNull(value: Event) {
            val newUITypeSet = olimpAppEnvironment.getUITypeSet()
            // Identity check: a newly created set counts as a change even if it is equal in
            // content.
            if (newUITypeSet === currentUITypeSet) return
            currentUITypeSet = newUITypeSet
            currentChampMatches?.let {
                resolveSuccess(it)
            }
        }
    }

    /**
     * Unlike the other observers, this one reloads from the repository, because changed
     * coefficients are not in the cached list.
     */
    private val coefficientChangeEventObserver = object : NonNullObserver<Event>() {
        override fun onChangedNonNull(value: Event) {
            refresh()
        }
    }

    /**
     * The load starts before the observers attach. If a LiveData already holds a value,
     * observeForever delivers it at once, and the equality checks drop it when nothing changed
     * since construction.
     */
    init {
        loadMatches()
        basketRepository.basketLiveData.observeForever(basketObserver)
        idsRepository.matchVideosIdsLiveData.observeForever(matchVideoIdEntriesObserver)
        idsRepository.betRadarIdsLiveData.observeForever(betRadarIdEntriesObserver)

        olimpAppEnvironment.userSettings().getUISettings().uiTypeSetChangedEvent.observeForever(uiTypeSetObserver)
        coefficientChangeEventHolder.getCoefficientChangeEvent().observeForever(
            coefficientChangeEventObserver
        )
    }

    private fun loadMatches() {
        // Cancelling the old job makes its block fail with CancellationException. The failure
        // branch ignores that exception, so a stale load never overwrites state.
        loadingChampMatchesJob?.cancel()
        loadingChampMatchesJob = launch {
            // resolveLoading runs inside runCatching, so an exception while mapping the loading
            // state is handled like a failed request.
            runCatching {
                resolveLoading()
                // The time window of the request comes from the tab's line type.
                repository.getMatchChampionships(sportId, false, champId, lineType.time)
            }.onSuccess {
                _swipeRefreshState.postValue(false)
                currentChampMatches = it
                resolveSuccess(it)
            }.onFailure {
                // A cancelled load has been replaced by a newer one, so it must not clear the
                // cache or show an error.
                if (it !is CancellationException) {
                    _swipeRefreshState.postValue(false)
                    currentChampMatches = null
                    resolveError(it)
                }
            }
        }
    }

    private fun resolveError(throwable: Throwable) {
        _viewItems.postValue(mapper.mapMatchListError(throwable))
    }

    private fun resolveLoading() {
        // Passes the previous matches, which may be null, so the mapper can build the loading
        // state around them while the new request runs.
        _viewItems.postValue(
            mapper.mapMatchListLoading(
                currentChampMatches,
                currentBasket,
                expandedLinkedMatches,
                currentMatchVideoIdEntries,
                currentBetRadarIdEntries,
                matchFilter = MatchFilter.ALL_MATCHES,
            )
        )
    }

    private fun resolveSuccess(data: List<MatchWithStakesAndLinkedMatches>) {
        _viewItems.postValue(
            mapper.mapMatchList(
                data,
                currentBasket,
                expandedLinkedMatches,
                currentMatchVideoIdEntries,
                currentBetRadarIdEntries,
                matchFilter = MatchFilter.ALL_MATCHES,
            )
        )
    }

    /**
     * The first toggle of a match stores the inverse of the card type's default; for example, a
     * default of expanded true is stored as false. Later toggles flip the stored value. The list
     * is then re-mapped at once from the cache.
     */
    fun toggleExpandLinkedMatch(matchId: Long) {
        val isExpanded = expandedLinkedMatches[matchId]
        if (isExpanded == null) {
            expandedLinkedMatches[matchId] =
                !olimpAppEnvironment.getUITypeSet().matchCardType.linkedMatchDefaultExpanded
        } else {
            expandedLinkedMatches[matchId] = !isExpanded
        }
        currentChampMatches?.let { resolveSuccess(it) }
    }

    /**
     * Removes exactly the observers added in init. observeForever subscriptions are not tied to a
     * lifecycle, so without this they would keep this view model referenced.
     */
    override fun onCleared() {
        super.onCleared()
        basketRepository.basketLiveData.removeObserver(basketObserver)
        idsRepository.matchVideosIdsLiveData.removeObserver(matchVideoIdEntriesObserver)
        idsRepository.betRadarIdsLiveData.removeObserver(betRadarIdEntriesObserver)
        olimpAppEnvironment.userSettings().getUISettings().uiTypeSetChangedEvent.removeObserver(uiTypeSetObserver)
        coefficientChangeEventHolder.getCoefficientChangeEvent().removeObserver(
            coefficientChangeEventObserver
        )
    }

    /**
     * Shows the swipe indicator and reloads while keeping the cached matches, so the loading state
     * is still built from the old list.
     */
    fun refresh() {
        _swipeRefreshState.postValue(true)
        loadMatches()
    }

    /**
     * Clears the cache first, so the loading state is built without old matches, and hides the
     * swipe indicator.
     */
    fun reload() {
        _swipeRefreshState.postValue(false)
        currentChampMatches = null
        loadMatches()
    }
}
