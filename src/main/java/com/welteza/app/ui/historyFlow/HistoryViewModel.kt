/*
 * Loads the user's history of one type page by page from the user repository and publishes it as
 * list items plus a swipe-refresh flag through LiveData. Fetched elements and their mapped view
 * items are kept in two caches that grow together, and the number of cached elements decides which
 * page is fetched next. Only one load coroutine is tracked at a time, and refresh, reload and
 * paging cancel it before starting a new one. History update events trigger a refresh, and a
 * change in authorization triggers a full reload. The view model also sells a stake through the
 * repository and then signals a balance refresh and a history update.
 */
package com.welteza.app.ui.historyFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.CashOut
import com.welteza.app.model.Event
import com.welteza.app.model.HistoryElement
import com.welteza.app.model.HistoryType
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.UserState
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.other.HistoryUpdateEventHolder
import com.welteza.app.other.HistoryUpdateEventSender
import com.welteza.app.repository.UserRefresher
import com.welteza.app.repository.UserRepository
import com.welteza.app.ui.historyFlow.mapper.HistoryContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.work.api_common.exceptions.OlimpNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HistoryViewModel(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val historyType: HistoryType,
    private val userRepository: UserRepository,
    private val mapper: HistoryContentMapper,
    private val errorMessageHandler: ErrorMessageHandler,
    private val userRefresher: UserRefresher,
    private val historyUpdateEventHolder: HistoryUpdateEventHolder,
    private val historyUpdateEventSender: HistoryUpdateEventSender
) : BaseViewModel() {

    companion object {
        /**
         * Delay in milliseconds after a successful cash-out before the blocking loader is removed
         * and the dialog is shown.
         */
        private const val AFTER_CASH_OUT_DELAY = 500L
    }

    /**
     * Chooses the placeholder state that is posted before the fetch runs; every type fetches the
     * page that follows the cached elements.
     */
    enum class RequestType {
        LOADING, PAGING, REFRESHING
    }

    /**
     * Only load jobs are stored here, so dropRequest cancels a load but never a running sellStake
     * coroutine.
     */
    private var currentRequest: Job? = null
    /**
     * isEnd and loading together gate tryPaging so no page is requested while one is in flight or
     * after the last one.
     */
    private var isEnd: Boolean = false
    private var loading: Boolean = false

    /**
     * Cached so the user-state observer reloads only when authorization actually flips, not on
     * every emission.
     */
    private var isAuthorized: Boolean = olimpAppEnvironment.isAuthorized()

    private val _swipeRefreshState = MutableLiveData<Boolean>()
    val swipeRefreshState: LiveData<Boolean> = _swipeRefreshState

    private val _viewItems = MutableLiveData<List<FlexibleItem>>()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    private val historyUpdateObserver = object : NonNullObserver<Event>() {
        override fun onChangedNonNull(value: Event) {
            refresh()
        }
    }

    private val userStateObserver = object : NonNullObserver<UserState>() {
        override fun onChangedNonNull(value: UserState) {
            val isNowAuthorized = olimpAppEnvironment.isAuthorized()

            // Example: an emission while still logged in leaves isAuthorized unchanged and does
            // nothing; a logout flips it to false and reload shows the not-authorized items.
            if (isNowAuthorized != isAuthorized) {
                isAuthorized = isNowAuthorized
                reload()
            }
        }
    }

    private val cachedViewItems = arrayListOf<FlexibleItem>()
    private val cachedHistories = arrayListOf<HistoryElement>()

    private var isFirstLoad = true

    init {
        load(RequestType.LOADING)
        historyUpdateEventHolder.getHistoryUpdateEvent().observeForever(historyUpdateObserver)
        olimpAppEnvironment.userStateLiveData().observeForever(userStateObserver)
    }

    private fun load(requestType: RequestType) {
        // Unauthorized users get no request at all; the caches are emptied so a later login starts
        // from page 0.
        if (!isAuthorized) {
            dropRequest()
            _swipeRefreshState.postValue(false)
            _viewItems.postValue(mapper.mapNotAuthorized())
            cachedViewItems.clear()
            cachedHistories.clear()
        } else {
            currentRequest = launch {
                runCatching {
                    loading = true
                    isEnd = false

                    // The preparation step runs first because LOADING and REFRESHING clear the
                    // caches, which makes the page index below 0.
                    when (requestType) {
                        RequestType.LOADING -> makeLoading()
                        RequestType.PAGING -> makePaging()
                        RequestType.REFRESHING -> makeRefreshing()
                    }

                    // The 200 ms pause applies only to the first request of this view model.
                    if (isFirstLoad) {
                        delay(200)
                    }

                    isFirstLoad = false

                    // Page index derived from the already loaded histories, ten per page
                    userRepository.getHistory(cachedHistories.size / 10, historyType)
                }.onSuccess { historyWithCount ->
                    _swipeRefreshState.postValue(false)

                    // Only the new part is mapped and appended, while the full cached list is
                    // handed to mapHistories.
                    cachedHistories.addAll(historyWithCount.histories)
                    cachedViewItems.addAll(mapper.mapHistoriesPart(historyWithCount.histories))

                    _viewItems.postValue(mapper.mapHistories(
                        cachedViewItems,
                        historyType
                    ))

                    // Example: with 20 elements cached and a count of 25, isEnd stays false and
                    // the next page index is 20 / 10 = 2.
                    isEnd = cachedHistories.size >= historyWithCount.count
                    loading = false
                }
                    .onFailure { throwable ->
                        if (throwable !is CancellationException) {
                            // A cancellation from dropRequest is ignored here so the newer request
                            // that replaced it keeps control of the state; any other failure
                            // discards both caches and shows the error.
                            _swipeRefreshState.postValue(false)
                            cachedHistories.clear()
                            cachedViewItems.clear()
                            _viewItems.postValue(mapper.mapError(throwable))
                            isEnd = false
                            loading = false
                        }
                    }
            }
        }
    }

    private fun makeLoading() {
        _swipeRefreshState.postValue(false)
        _viewItems.postValue(mapper.mapLoading())
        // Clearing both caches makes the next fetch start from page 0.
        cachedViewItems.clear()
        cachedHistories.clear()
    }

    /**
     * The caches are kept, so the fetched page is appended below the items already shown.
     */
    private fun makePaging() {
        _swipeRefreshState.postValue(false)
        _viewItems.postValue(mapper.mapPaging(cachedViewItems))
    }

    private fun makeRefreshing() {
        _swipeRefreshState.postValue(true)
        // The current items stay on screen under the spinner while the caches are emptied for a
        // fresh fetch from page 0.
        _viewItems.postValue(mapper.mapHistories(
            cachedViewItems,
            historyType
        ))
        cachedViewItems.clear()
        cachedHistories.clear()
    }

    fun sellStake(history: HistoryElement) {
        launch {
            runCatching {
                sendBlockLoad(true)
                // Expects the element's cashOut to be CashOut.Allowed; any other value makes the
                // cast throw inside runCatching, so it ends up in onFailure.
                userRepository.cashOut(history.id, (history.cashOut as CashOut.Allowed).value)
            }
                .onSuccess {
                    delay(AFTER_CASH_OUT_DELAY)
                    sendBlockLoad(false)
                    sendMessage(
                        DialogUIMessage.Builder()
                            .withMessage(R.string.history_sell_accepted_message)
                            .withPositiveActionText(R.string.ok)
                            .create()
                    )

                    // After one more second the balance refresh is requested and a history update
                    // event is sent.
                    delay(1000)

                    userRefresher.refreshBalanceAsync()
                    historyUpdateEventSender.sendHistoryUpdateEvent()
                }
                .onFailure { exception ->
                    if (exception !is CancellationException) {
                        // A network failure with code 406 also sends a history update event before
                        // the error message is shown.
                        if((exception is OlimpNetworkException) && (exception.code == 406)){
                            historyUpdateEventSender.sendHistoryUpdateEvent()
                        }

                        sendBlockLoad(false)
                        sendDefaultUIMessage(errorMessageHandler.handleAndReport(exception))
                    }
                }
        }
    }

    fun refresh() {
        dropRequest()
        load(RequestType.REFRESHING)
    }

    fun reload() {
        dropRequest()
        load(RequestType.LOADING)
    }

    fun tryPaging() {
        // Repeated calls while a page is loading or after the last page do nothing.
        if (!loading && !isEnd) {
            dropRequest()
            load(RequestType.PAGING)
        }
    }

    private fun dropRequest() {
        currentRequest?.cancel()
        currentRequest = null
    }

    override fun onCleared() {
        super.onCleared()

        // Both observers were added with observeForever, so they must be removed here or they
        // would outlive this view model.
        historyUpdateEventHolder.getHistoryUpdateEvent().removeObserver(historyUpdateObserver)
        olimpAppEnvironment.userStateLiveData().removeObserver(userStateObserver)

        dropRequest()
    }
}
