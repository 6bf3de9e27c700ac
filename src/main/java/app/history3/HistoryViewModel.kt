package app.history3

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.actions.LoadingStateHolder
import app.actions.MatchesFlowProvider
import app.actions.FavouriteMatchesView
import app.callbacks3.UserEventListener
import app.domain.auth.CouponRepository
import app.domain.auth.OrderSyncService
import app.domain.auth.UserSession
import app.drive.HistoryItem
import app.drive.HistoryPageRequest
import app.error.ErrorMessageMapper
import app.history4.HistoryItemsFactory
import app.ui.base3.BaseViewModel
import com.welteza.app.model.CheckClearHistoryEvent
import com.welteza.app.model.Coupon
import com.welteza.app.model.Event
import com.welteza.app.model.Screen
import com.welteza.app.repository.impl.BasketRepositoryImpl
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import adapter.AnyBaseItem
import adapter.ListItem

/**
 * One page of the bet history (HistoryFragment) for its [historyType]: the server's bets ten to a
 * page, the cash-out and repeat of a bet. Each load tells the history tabs whether there is
 * anything to clear.
 */
class HistoryViewModel(
    internal val context: Context,
    val historyType: HistoryPageRequest,
    internal val appReport: UserEventListener,
    internal val orderSyncService: OrderSyncService,
    internal val userRepository: UserSession,
    private val couponRepository: CouponRepository,
    private val itemsFactory: HistoryItemsFactory,
    internal val globalBlockLoading: LoadingStateHolder,
    internal val eventsSender: FavouriteMatchesView,
    private val eventsHolder: MatchesFlowProvider,
    internal val errorMessageHandler: ErrorMessageMapper,
) : BaseViewModel() {

    enum class LoadMode { LOADING, PAGING, REFRESHING }

    /** The pages loaded so far and the server's count of bets. */
    class Pagination(var loaded: Int = 0, var count: Int = Int.MAX_VALUE) {
        fun hasNext() = loaded < count
    }

    val isRefreshing = MutableLiveData(false)
    val items = MutableLiveData<List<ListItem>>()
    val pagination = Pagination()
    var isLoadingPage = false
    var isRefreshInProgress = false
    var isClearing = false

    /** The coupon a repeated bet goes into. */
    val repeatCart: Coupon get() = couponRepository.getCouponWrapper().coupon

    private val histories = ArrayList<AnyBaseItem>()
    private var pageJob: Job? = null
    private val refreshObserver = Observer<Event> { setLoadMode(LoadMode.REFRESHING) }

    init {
        eventsHolder.historyResetEvents.observeForever(refreshObserver)
        setLoadMode(LoadMode.LOADING)
    }

    fun refresh() = setLoadMode(LoadMode.REFRESHING)

    /** Stops the page being loaded. */
    fun clearPaging() {
        pageJob?.cancel()
        pageJob = null
    }

    fun setLoadMode(mode: LoadMode) {
        clearPaging()
        if (!userRepository.isLoggedIn()) {
            items.postValue(itemsFactory.emptyItems())
            eventsSender.onCheckClearHistory(CheckClearHistoryEvent.NOT_AUTH)
            return
        }
        if (mode != LoadMode.PAGING) pagination.loaded = 0
        when (mode) {
            LoadMode.LOADING -> items.postValue(itemsFactory.loadingItems())
            LoadMode.PAGING -> items.postValue(itemsFactory.appendLoading(ArrayList(itemsFactory.buildItemsWithTitle(historyType, histories))))
            LoadMode.REFRESHING -> isRefreshing.postValue(true)
        }
        isLoadingPage = mode == LoadMode.PAGING
        isRefreshInProgress = mode == LoadMode.REFRESHING
        pageJob = launch {
            runCatching { orderSyncService.getHistoryPage(historyType, pagination.loaded) }
                .onSuccess { page ->
                    // A load stopped by a newer one (clearPaging) while its blocking call ran
                    // drops its page: the newer one asks for it again.
                    if (!isActive) return@launch
                    if (pagination.loaded == 0) histories.clear()
                    histories.addAll(itemsFactory.toHistoryItems(page))
                    pagination.loaded++
                    pagination.count = (page.count + 9) / 10
                    items.postValue(itemsFactory.buildItemsWithTitle(historyType, histories))
                    eventsSender.onCheckClearHistory(if (histories.isEmpty()) CheckClearHistoryEvent.EMPTY else CheckClearHistoryEvent.REFRESH)
                }
                .onFailure {
                    if (it is CancellationException) return@launch
                    items.postValue(itemsFactory.errorItems(it))
                    eventsSender.onCheckClearHistory(CheckClearHistoryEvent.ERROR)
                }
            isLoadingPage = false
            isRefreshInProgress = false
            isRefreshing.postValue(false)
        }
    }

    /** Puts the bet's unsettled stakes into the coupon, in place of what it holds. */
    fun repeatBet(item: HistoryItem) {
        launch {
            globalBlockLoading.showLoading()
            runCatching { couponRepository.repeatBet(item) }
                // the bet slip button counts the older layer's basket, which otherwise takes the repeated stakes at its timed refresh
                .onSuccess { KoinJavaComponent.get<BasketRepositoryImpl>(BasketRepositoryImpl::class.java).refreshBasketSync() }
                .onFailure { if (it !is CancellationException) postError(errorMessageHandler.map(it)) }
            globalBlockLoading.hideLoading()
        }
    }

    override fun onCleared() {
        super.onCleared()
        eventsHolder.historyResetEvents.removeObserver(refreshObserver)
    }

    companion object {
        val SCREEN = Screen.HISTORY
    }
}
