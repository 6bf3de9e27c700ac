/*
 * Keeps the user's betting coupon in memory, in step with a remote coupon API, and publishes it as
 * a StateFlow of CouponWrapper built by couponMapper. Methods that add, remove, clear, refresh or
 * bet replace the whole `coupon` value and then write a new LastUpdate into lastUpdateState. That
 * write, combined with refreshTypeState and the remember-me flow, makes couponWrapperFlow rebuild
 * the wrapper from the current fields. Two mutexes split the work: couponMutex wraps the API calls
 * that return a new coupon, and fastBetMutex guards short swaps of the pending sets
 * (couponItemsById, ignoredIds, progressStakeIds). Bet placement calls the API, may reset the
 * coupon, refreshes the user and turns the response into a Bet object that is also sent to
 * analytics.
 */
package app.repository.impl

import app.actions.CoefficientsChangesStore
import app.actions.NavCmdPipeline
import app.analytics.events.CouponEvent
import app.analytics.events.ExpressCouponEvent
import app.analytics.events.OrdinarCouponEvent
import app.analytics.events.PlaceBetEvent
import app.analytics.events.SystemCouponEvent
import app.drive.HistoryItem
import com.welteza.app.model.BetResult
import com.welteza.app.model.StrategyOfChangedCoefficient as CoefChangeStrategy
import app.drive.Coefficient
import app.drive.Match
import com.welteza.app.model.MatchType
import app.drive.BetLimits
import app.drive.PlaceBetResult
import app.drive.Bet
import app.drive.Stake
import app.drive.isLive
import app.drive.extractEvents
import app.bet.roundToTwoPlaces
import app.bet.toFractionalOdds
import app.callbacks3.UserEventListener
import app.common.util.toPlainDecimal
import app.config.AppSettings
import app.contracts.BalanceStore
import app.contracts.CoefficientChangeSettings
import app.contracts.CouponBasket
import app.contracts.FlagsStorage
import app.domain.auth.BetCurrencyProvider
import app.domain.auth.CouponRepository
import app.domain.auth.UserSession
import app.error.ErrorMessageMapper
import app.leaderboard.contract.ServiceProvider
import app.mapping2.CouponMapper
import app.mapping2.ItemWrapperMapper
import app.network.CouponItemToAdd
import app.api2.MarketValue
import com.welteza.app.util.systemMaxWin
import com.welteza.app.model.Coupon
import com.welteza.app.model.CouponCache
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponItemConstraints
import com.welteza.app.model.CouponRefreshType
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.Defaults
import com.welteza.app.model.ExpressSystemAnalyticsBundle
import com.welteza.app.model.LastUpdate
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.asToRemove
import com.welteza.app.model.betCurrency
import com.welteza.app.model.calculatePossibleWinnings
import com.welteza.app.model.toCouponItem
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.work.networkext.exceptions.BaseNetworkException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Acts as its own CoroutineScope, so addToCoupon and removeCouponItem return at once and do their
 * network work in launched coroutines. Their errors go to handleError or showError from
 * ErrorHandlingViewModel. The opt-in is needed for flatMapLatest.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CouponRepositoryImpl(
    navCmdPipeline: NavCmdPipeline,
    errorMessageHandler: ErrorMessageMapper,
    val apiScope: ServiceProvider,
    val appReport: UserEventListener,
    val betSettings: CoefficientChangeSettings,
    val couponMapper: CouponMapper,
    val flagsStorage: FlagsStorage,
    val gameSettings: BalanceStore,
    val userRepository: UserSession,
    val placedBetMapper: ItemWrapperMapper,
    val localCouponStorage: CouponBasket,
    val coeffChangesStorage: CoefficientsChangesStore,
    val currenciesRepository: BetCurrencyProvider,
    val remoteSettingsGetter: AppSettings,
) : ErrorHandlingViewModel(navCmdPipeline, errorMessageHandler), CouponRepository, CoroutineScope {

    /**
     * The context holds only Dispatchers.IO and no Job. Coroutines launched here, and the eagerly
     * shared wrapper flow, run on the IO pool and have no common parent Job that could cancel them
     * together.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    /**
     * Always replaced with a new value and never changed in place here. It starts as
     * Defaults.coupon and goes back to it in resetCoupon. Several readers use it without holding a
     * lock.
     */
    var coupon: Coupon = Defaults.coupon
        private set

    // Items that are being added to the coupon right now, by stake apid
    private var couponItemsById: Map<String, CouponItem> = emptyMap()
    /**
     * Ids of items whose removal is in flight in RemoveFromCouponCoroutine. removeCouponItem
     * returns early for these ids, and buildWrapper receives the set.
     */
    private var ignoredIds: Set<String> = emptySet()
    /**
     * Stake apids with a fast bet in progress. Only setFastBetProgress and removeFastBetProgress
     * change this set, and they do so under fastBetMutex.
     */
    private var progressStakeIds: Set<String> = emptySet()

    /**
     * Held around the API calls whose response becomes the new coupon. A kotlinx Mutex is not
     * reentrant, so fetchCoupon and clearCoupon must not be called while it is already held.
     * refreshCoupon is only reached after this lock has been released.
     */
    val couponMutex: Mutex = Mutex()

    /**
     * Works as the rebuild trigger for couponWrapperFlow. A StateFlow drops a value equal to the
     * current one, so a write causes a rebuild only if the new LastUpdate is not equal to the old
     * one.
     */
    val lastUpdateState: MutableStateFlow<LastUpdate> = MutableStateFlow(LastUpdate.longAgo)

    /**
     * Each holder waits 15 ms first and keeps the lock only for a quick swap of fields. It is
     * never held while a network request runs.
     */
    private val fastBetMutex = Mutex()

    /**
     * Written by setRefreshType. Writing the same type again emits nothing, because the StateFlow
     * skips equal values.
     */
    val refreshTypeState: MutableStateFlow<CouponRefreshType> = MutableStateFlow(CouponRefreshType.INFREQUENTLY)

    /**
     * combine emits only after each source has emitted once. After that, any change to the update
     * stamp, the refresh type or the remember-me value builds a new RefreshBundle. flatMapLatest
     * then cancels the previous inner flow. stateIn with Eagerly starts collecting at construction
     * and shows Defaults.couponWrapper until the first build.
     */
    private val couponWrapperFlow: StateFlow<CouponWrapper> = combine(
        lastUpdateState,
        refreshTypeState,
        userRepository.observeRememberMe(),
    ) { lastUpdate, refreshType, isAuthorized ->
        RefreshBundle(lastUpdate, isAuthorized, refreshType)
    }
        .flatMapLatest { bundle ->
            if (bundle.isAuthorized) {
                // The wrapper is built when the inner flow is collected, so it reflects the field
                // changes made just before the lastUpdateState write that triggered it.
                flow { emit(createCouponWrapper()) }
            } else {
                // When the remember-me flow is false, the default wrapper is shown, but the coupon
                // fields themselves are left untouched.
                flow { emit(Defaults.couponWrapper) }
            }
        }
        .stateIn(this, SharingStarted.Eagerly, Defaults.couponWrapper)

    /**
     * Combines the coupon with the three pending sets, so the UI can show items being added,
     * removed or fast-bet before the server confirms them.
     */
    private fun createCouponWrapper(): CouponWrapper =
        couponMapper.buildWrapper(coupon, couponItemsById, ignoredIds, progressStakeIds)

    /**
     * Both sides of each branch name the same enum, through the import alias, so every setting
     * maps to itself. The when is exhaustive, so a new enum entry stops compilation here until a
     * branch is added.
     */
    fun getCoefChangeStrategy(): CoefChangeStrategy {
        return when (betSettings.getCoefficientStrategy()) {
            StrategyOfChangedCoefficient.NONE -> CoefChangeStrategy.NONE
            StrategyOfChangedCoefficient.ONLY_INCREASED -> CoefChangeStrategy.ONLY_INCREASED
            StrategyOfChangedCoefficient.ALL -> CoefChangeStrategy.ALL
        }
    }

    /**
     * Returns true only when couponMapper.addItem produced a coupon that is not equal to the old
     * one. Choosing the item that is already selected returns false and changes nothing. The
     * method takes no lock and makes no network call.
     */
    override fun selectOrdinarItem(item: CouponItem): Boolean {
        return if (item.id != coupon.ordinar.selected?.id) {
            val oldCoupon = coupon
            coupon = couponMapper.addItem(coupon, item)
            lastUpdateState.value = lastUpdateState.value.almostTheSame()
            oldCoupon != coupon
        } else {
            false
        }
    }

    /**
     * Runs entirely under couponMutex. Items flagged isLocal are never sent to the server; only
     * server-backed items are checked against their multi-bet constraints.
     */
    override suspend fun removeIncompatibleItems(): Coupon = couponMutex.withLock {
        val realCouponItems: MutableList<CouponItem> = mutableListOf()
        val localCouponItems: MutableList<CouponItem> = mutableListOf()
        coupon.items.forEach { couponItem ->
            if (couponItem.isLocal) {
                localCouponItems.add(couponItem)
            } else {
                realCouponItems.add(couponItem)
            }
        }

        val linkedItems = ArrayList<CouponItem>()
        val itemsToRemove = HashSet<MarketValue>()
        // LINKED items are gathered for grouping. CLOSED, ORDINAR_ONLY and LIVE_LINE_CASE items
        // are queued for removal outright, and any other constraint keeps the item.
        for (couponItem in realCouponItems) {
            when (couponItem.constraints.forMulti) {
                CouponItemConstraints.ForMulti.LINKED -> linkedItems.add(couponItem)
                CouponItemConstraints.ForMulti.CLOSED,
                CouponItemConstraints.ForMulti.ORDINAR_ONLY,
                CouponItemConstraints.ForMulti.LIVE_LINE_CASE -> itemsToRemove.add(couponItem.asToRemove())
                else -> Unit
            }
        }

        // Linked items are grouped by id; only the entry with the greatest coefficient of each group stays
        val linkedGroups = HashMap<String, HashSet<MarketValue>>()
        // Each linked item's group, keyed by its own id, holds the item itself plus every linked
        // item whose linkedIds contain that id. Example: A has id "a" and value 1.5, and B lists
        // "a" with value 2.0. Group "a" is then {A, B}, so A is removed and B is kept.
        for (couponItem in linkedItems) {
            val group = linkedGroups.getOrPut(couponItem.id) { HashSet() }
            group.add(couponItem.asToRemove())
            group.addAll(
                linkedItems
                    .filter { it.constraints.linkedIds.contains(couponItem.id) }
                    .map { it.asToRemove() }
            )
        }
        for ((_, group) in linkedGroups) {
            // Picks by valueBd. When values tie, the kept entry depends on HashSet iteration
            // order. An entry kept in one group is still removed if it lost in another group,
            // because itemsToRemove only grows.
            val keptItem = group.maxByOrNull { it.valueBd }
            for (entry in group) {
                if (entry != keptItem) {
                    itemsToRemove.add(entry)
                }
            }
        }

        // There are three outcomes. If some items must go, the server removes them and its
        // response becomes the coupon. If only local items exist, they are dropped and the coupon
        // is normalized locally. Otherwise the coupon is returned unchanged. Local items are
        // deleted in both of the first two cases.
        if (itemsToRemove.isNotEmpty()) {
            val response = apiScope.getCacheStore().load().getLogger().removeItems(
                betSettings.isFastBetEnabled(),
                itemsToRemove.toList(),
            )
            if (localCouponItems.isNotEmpty()) {
                localCouponStorage.deleteAll()
            }
            // The ordinar selection from before the request is passed in, so the mapper can carry
            // it over to the new coupon.
            coupon = couponMapper.map(coupon.ordinar.selected, response)
            lastUpdateState.value = LastUpdate.createNow()
            coupon
        } else if (localCouponItems.isNotEmpty()) {
            localCouponStorage.deleteAll()
            coupon = couponMapper.normalize(coupon)
            lastUpdateState.value = lastUpdateState.value.almostTheSame()
            coupon
        } else {
            coupon
        }
    }

    /**
     * If placeOrdinar throws, the exception reaches the caller and no local state has changed. The
     * fast-bet flag is sent as false when the bet is already confirmed; otherwise the user's
     * fast-bet setting is sent.
     */
    override suspend fun placeOrdinarBonusBet(
        bonus: PlaceBet.OrdinarBonus,
        isBetConfirmed: Boolean,
        analyticsBundle: OrdinarAnalyticsBundle,
    ): Bet.Ordinar {
        val placeBetResult = apiScope.getCacheStore().load().getLogger().placeOrdinar(
            bonus.amount,
            bonus.apid,
            bonus.value,
            bonus.isLive,
            bonus.bonus.bonusId,
            bonus.event.match.sport.id,
            getCoefChangeStrategy(),
            if (isBetConfirmed) false else betSettings.isFastBetEnabled(),
        )

        // Removes only the coupon item whose stake apid matches the bet. The rest of the coupon
        // stays.
        if (gameSettings.isClearCouponAfterBet()) {
            handleClearEventAfterBet(bonus.apid)
        }

        // The user is refreshed right away and again after 3500 ms.
        userRepository.refreshUser()
        userRepository.refreshUserDelayed(3500L)

        return buildOrdinarBet(
            bonus.apid,
            bonus.event,
            bonus.isLive,
            bonus.amountBd,
            bonus.bonus.bonusId,
            placeBetResult,
            analyticsBundle,
        )
    }

    /**
     * Same flow as placeOrdinarBonusBet, but with a null bonus id. It also returns the server's
     * bet id paired with the built bet.
     */
    override suspend fun placeOrdinarBet(
        bet: PlaceBet.Ordinar,
        isBetConfirmed: Boolean,
        analyticsBundle: OrdinarAnalyticsBundle,
    ): Pair<Long, Bet.Ordinar> {
        val data = apiScope.getCacheStore().load().getLogger().placeOrdinar(
            bet.amount,
            bet.apid,
            bet.value,
            bet.isLive,
            null,
            bet.event.match.sport.id,
            getCoefChangeStrategy(),
            if (isBetConfirmed) false else betSettings.isFastBetEnabled(),
        )

        if (gameSettings.isClearCouponAfterBet()) {
            handleClearEventAfterBet(bet.apid)
        }

        userRepository.refreshUser()
        userRepository.refreshUserDelayed(3500L)

        return data.betId to buildOrdinarBet(
            bet.apid,
            bet.event,
            bet.isLive,
            bet.amountBd,
            null,
            data,
            analyticsBundle,
        )
    }

    /**
     * fetchCoupon returns null on any failure. In that case coupon and lastUpdateState stay as
     * they were, and no error is shown.
     */
    override suspend fun refreshCoupon() {
        val updatedCoupon = fetchCoupon() ?: return
        coupon = updatedCoupon
        lastUpdateState.value = LastUpdate.createNow()
    }

    override fun getCouponWrapperFlow(): StateFlow<CouponWrapper> = couponWrapperFlow

    /**
     * Returns the last value the flow built, which can lag behind a change that has only just been
     * written.
     */
    override fun getCouponWrapper(): CouponWrapper = couponWrapperFlow.value

    /**
     * The bonus flag and item list are read before the request because resetCoupon may replace
     * `coupon` afterwards. buildExpressBetResult pairs these items with the returned coefficients
     * by index.
     */
    override suspend fun placeExpressBonusBet(
        bonus: PlaceBet.ExpressBonus,
        analyticsBundle: ExpressSystemAnalyticsBundle,
    ): Bet.Express {
        val previousExpressFlag = coupon.express.hasBonus
        val couponItems = coupon.items
        // The same flag goes to the server request and decides the local reset, so both sides
        // clear together.
        val clearCouponAfterBet = gameSettings.isClearCouponAfterBet()
        val data = apiScope.getCacheStore().load().getLogger().placeExpress(
            bonus.amount,
            bonus.bonus.bonusId,
            getCoefChangeStrategy(),
            betSettings.isFastBetEnabled(),
            clearCouponAfterBet,
        )

        if (clearCouponAfterBet) {
            resetCoupon()
            lastUpdateState.value = LastUpdate.createNow()
        }

        // Bonuses are refreshed before the user. This path has no delayed user refresh, unlike the
        // ordinar bets and placeSystemBet.
        userRepository.refreshBonuses()
        userRepository.refreshUser()

        return buildExpressBetResult(
            bonusBetAmount = bonus.amountBd,
            bonusId = bonus.bonus.bonusId,
            expressBet = previousExpressFlag,
            couponItems = couponItems,
            placeBetData = data,
            analyticsBundle = analyticsBundle,
        )
    }

    /**
     * Same steps as placeExpressBonusBet with a null bonus id.
     */
    override suspend fun placeExpressBet(
        bet: PlaceBet.Express,
        analyticsBundle: ExpressSystemAnalyticsBundle,
    ): Bet.Express {
        val previousExpressFlag = coupon.express.hasBonus
        val couponItems = coupon.items
        val clearCouponAfterBet = gameSettings.isClearCouponAfterBet()
        val data = apiScope.getCacheStore().load().getLogger().placeExpress(
            bet.amount,
            null,
            getCoefChangeStrategy(),
            betSettings.isFastBetEnabled(),
            clearCouponAfterBet,
        )

        if (clearCouponAfterBet) {
            resetCoupon()
            lastUpdateState.value = LastUpdate.createNow()
        }

        userRepository.refreshBonuses()
        userRepository.refreshUser()

        return buildExpressBetResult(
            bonusBetAmount = bet.amountBd,
            bonusId = null,
            expressBet = previousExpressFlag,
            couponItems = couponItems,
            placeBetData = data,
            analyticsBundle = analyticsBundle,
        )
    }

    /**
     * bonus.item.id selects the system variant on the server. item.k and item.n are only passed on
     * to buildSystemBetResult.
     */
    override suspend fun placeSystemBonusBet(
        bonus: PlaceBet.SystemBonus,
        analyticsBundle: ExpressSystemAnalyticsBundle,
    ): Bet.System {
        val couponItems = coupon.items
        val clearCouponAfterBet = gameSettings.isClearCouponAfterBet()
        val data = apiScope.getCacheStore().load().getLogger().placeSystem(
            bonus.amount,
            bonus.bonus.bonusId,
            getCoefChangeStrategy(),
            bonus.item.id,
            betSettings.isFastBetEnabled(),
            clearCouponAfterBet,
        )

        if (clearCouponAfterBet) {
            resetCoupon()
            lastUpdateState.value = LastUpdate.createNow()
        }

        userRepository.refreshBonuses()
        userRepository.refreshUser()

        return buildSystemBetResult(
            k = bonus.item.k,
            n = bonus.item.n,
            bonusBetAmount = bonus.amountBd,
            bonusId = bonus.bonus.bonusId,
            couponItems = couponItems,
            placeBetData = data,
            analyticsBundle = analyticsBundle,
        )
    }

    /**
     * Unlike placeSystemBonusBet, this refreshes the user now and after 3500 ms instead of
     * refreshing bonuses.
     */
    override suspend fun placeSystemBet(
        bet: PlaceBet.System,
        analyticsBundle: ExpressSystemAnalyticsBundle,
    ): Bet.System {
        val couponItems = coupon.items
        val clearCouponAfterBet = gameSettings.isClearCouponAfterBet()
        val data = apiScope.getCacheStore().load().getLogger().placeSystem(
            bet.amount,
            null,
            getCoefChangeStrategy(),
            bet.item.id,
            betSettings.isFastBetEnabled(),
            clearCouponAfterBet,
        )

        if (clearCouponAfterBet) {
            resetCoupon()
            lastUpdateState.value = LastUpdate.createNow()
        }

        userRepository.refreshUser()
        userRepository.refreshUserDelayed(3500L)

        return buildSystemBetResult(
            k = bet.item.k,
            n = bet.item.n,
            bonusBetAmount = bet.amountBd,
            bonusId = null,
            couponItems = couponItems,
            placeBetData = data,
            analyticsBundle = analyticsBundle,
        )
    }

    /**
     * First the server clear runs under couponMutex, followed by a 50 ms wait. Then, under
     * fastBetMutex, the local state is reset and stamped. The two locks are never held together.
     * If the API call throws, the local coupon is left as it was.
     */
    override suspend fun clearCoupon() {
        couponMutex.withLock {
            apiScope.getCacheStore().load().getLogger().clearCoupon(betSettings.isFastBetEnabled())
            delay(50)
        }
        fastBetMutex.withLock {
            delay(15)
            resetCoupon()
            lastUpdateState.value = LastUpdate.createNow()
        }
    }

    /**
     * Takes no lock and does not write lastUpdateState. Callers must write it themselves for the
     * wrapper to change. It also empties the local coupon storage and CouponCache.
     */
    fun resetCoupon() {
        coupon = Defaults.coupon
        couponItemsById = emptyMap()
        ignoredIds = emptySet()
        progressStakeIds = emptySet()
        localCouponStorage.deleteAll()
        CouponCache.clear()
    }

    /**
     * Works in three phases: mark the stake as pending, wait 300 ms, send the add request under
     * couponMutex, then swap in the result and unmark it. Any throwable undoes the pending mark,
     * so the UI never keeps a stuck pending item.
     */
    override fun addToCoupon(stake: Stake, match: Match, screen: Screen) {
        launch {
            try {
                fastBetMutex.withLock {
                    delay(15)
                    // Builds a new map and swaps it in whole, instead of changing the shared one.
                    // A second add of the same apid replaces the earlier pending entry.
                    val pendingItems = LinkedHashMap<String, CouponItem>(couponItemsById)
                    pendingItems[stake.apid] = stake.toCouponItem(match)
                    couponItemsById = pendingItems
                    lastUpdateState.value = lastUpdateState.value.almostTheSame()
                }
                delay(300)
                val updatedCoupon = couponMutex.withLock {
                    val mapper = couponMapper
                    val selectedItem = coupon.ordinar.selected
                    val api = apiScope.getCacheStore().load()
                    // The default stake comes from remote settings for the user's bet currency; the
                    // API sends it as a plain decimal string, with no exponent.
                    val defaultStake = remoteSettingsGetter.betSettings
                        .defaultStakeForCurrency(userRepository.user.betCurrency, currenciesRepository)
                    val response = api.getLogger().addToCoupon(
                        stake.apid,
                        stake.marketId,
                        match.type.isLive(),
                        defaultStake,
                        match.sport.id,
                        betSettings.isFastBetEnabled(),
                    )
                    // Uses the ordinar selection read under the same lock before the request.
                    val newCoupon = mapper.map(selectedItem, response)
                    delay(50)
                    newCoupon
                }
                fastBetMutex.withLock {
                    delay(15)
                    coupon = updatedCoupon
                    val pendingItems = LinkedHashMap<String, CouponItem>(couponItemsById)
                    pendingItems.remove(stake.apid)
                    couponItemsById = pendingItems
                    lastUpdateState.value = LastUpdate.createNow()
                }
                // The analytics event carries the coupon returned by this add, not whatever
                // `coupon` holds by then.
                appReport.onEvent(CouponEvent(CouponEvent.Action.ADD, updatedCoupon, screen))
            } catch (e: Throwable) {
                fastBetMutex.withLock {
                    delay(15)
                    val pendingItems = LinkedHashMap<String, CouponItem>(couponItemsById)
                    pendingItems.remove(stake.apid)
                    couponItemsById = pendingItems
                    lastUpdateState.value = lastUpdateState.value.almostTheSame()
                }
                // While the ordinar view is shown, the error appears only if the
                // alwaysShowErrorWhenAddToCoupon flag is set. Otherwise it is always shown.
                if (CouponCache.ORDINAR_VIEW_SHOWN) {
                    if (flagsStorage.getFlags().alwaysShowErrorWhenAddToCoupon) {
                        handleError(e)
                    }
                } else {
                    handleError(e)
                }
            }
        }
    }

    /**
     * Only the first item with this stake apid is removed. An unknown apid does nothing.
     */
    override fun removeByApid(apid: String, screen: Screen) {
        coupon.items.find { it.stake.apid == apid }?.let {
            removeCouponItem(it, screen)
        }
    }

    /**
     * Local items are removed at once, with no network call. Server items are removed in a
     * launched coroutine. This path does not add the id to ignoredIds, so the UI gets no
     * in-progress mark.
     */
    override fun removeCouponItem(item: CouponItem, screen: Screen) {
        if (item.id in ignoredIds) return

        if (item.isLocal) {
            localCouponStorage.removeCoupon(item)
            coupon = couponMapper.normalize(coupon)
            lastUpdateState.value = lastUpdateState.value.almostTheSame()
            return
        }

        launch {
            try {
                couponMutex.withLock {
                    val selectedItem = coupon.ordinar.selected
                    val response = apiScope.getCacheStore().load().getLogger().removeFromCoupon(
                        item.asToRemove(),
                        betSettings.isFastBetEnabled(),
                    )
                    coupon = couponMapper.map(selectedItem, response)
                }
                // Stamped after couponMutex is released. The event reads `coupon` afterwards, so
                // it may already show a later change.
                lastUpdateState.value = LastUpdate.createNow()
                appReport.onEvent(CouponEvent(CouponEvent.Action.REMOVE, coupon, screen))
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    /**
     * Does nothing if no coupon item carries this apid. Any failure is swallowed: the coupon stays
     * as it was, and lastUpdateState is set back to its starting longAgo value.
     */
    suspend fun handleClearEventAfterBet(apid: String) {
        val couponItem = coupon.items.find { it.stake.apid == apid } ?: return
        runCatching {
            val selectedItem = coupon.ordinar.selected
            val updatedCoupon = couponMapper.map(
                selectedItem,
                apiScope.getCacheStore().load().getLogger().removeFromCoupon(
                    couponItem.asToRemove(),
                    betSettings.isFastBetEnabled(),
                ),
            )
            // CouponCache is cleared only when the bet emptied the coupon.
            if (updatedCoupon.items.isEmpty()) CouponCache.clear()
            coupon = updatedCoupon
            lastUpdateState.value = LastUpdate.createNow()
        }.onFailure {
            lastUpdateState.value = LastUpdate.longAgo
        }
    }

    /**
     * Takes couponMutex itself and returns null on any failure, because runCatching catches every
     * exception from the API call or the mapper.
     */
    suspend fun fetchCoupon(): Coupon? = couponMutex.withLock {
        runCatching {
            val selectedItem = coupon.ordinar.selected
            couponMapper.map(
                selectedItem,
                apiScope.getCacheStore().load().getLogger().getCoupon(betSettings.isFastBetEnabled()),
            )
        }.getOrNull()
    }

    /**
     * Clears a non-empty coupon first, then re-adds the still unsettled events of a past bet. If
     * there are no such events it returns null, and by then the coupon may already be cleared.
     */
    override suspend fun repeatBet(betHistoryItem: HistoryItem): Coupon? {
        if (coupon.items.isNotEmpty()) {
            clearCoupon()
        }
        val placedItems = betHistoryItem.placedBet.extractEvents()
            .filter { it.betResult == BetResult.NOT_CALCULATED }
            .takeIf { it.isNotEmpty() }
            ?: return null

        val api = apiScope.getCacheStore().load()
        // Asks for the current type of each match so that every item is re-added as live or
        // prematch.
        val matchStatuses = api.preferences.getMatchesTypes(
            placedItems.map { it.match.id to it.match.sport.id }
        )

        val mapper = couponMapper
        val selectedItem = coupon.ordinar.selected
        val couponApi = api.getLogger()
        val itemsToAdd = placedItems.map { item ->
            val matchType = matchStatuses.firstOrNull { it.matchId == item.match.id }?.matchType
            CouponItemToAdd(
                item.id,
                if (matchType == MatchType.LIVE) 1 else 0,
                item.match.sport.id,
                item.coeffNum,
            )
        }
        val updatedCoupon = mapper.map(selectedItem, couponApi.addItems(itemsToAdd))

        // Coupon items are matched to the placed ones by the apid prefix before ':' and the sport
        val itemPairs = placedItems.map { item ->
            val realCouponItem = updatedCoupon.items.firstOrNull {
                // Example: the stake apid "123:45" gives the prefix "123". It matches a placed
                // item with id "123" only if the sport ids are equal too. An apid without ':' is
                // compared whole.
                item.id == it.stake.apid.split(":").firstOrNull() && item.match.sport.id == it.match.sport.id
            }
            RealAndLocalCouponItem(realCouponItem, item.toCouponItem())
        }

        // This is list equality, so order and count matter. Example: events X and Y are placed,
        // and the server returns only x, matched to X. The list [x] equals the items, so Y is
        // stored locally. If the server order or items differ, its coupon is used as is and
        // nothing is stored locally.
        if (itemPairs.mapNotNull { it.realCouponItem } != updatedCoupon.items) {
            coupon = updatedCoupon
            lastUpdateState.value = LastUpdate.createNow()
            return updatedCoupon
        }

        for (itemPair in itemPairs) {
            if (itemPair.realCouponItem == null) {
                localCouponStorage.addCoupon(itemPair.localCouponItem)
            }
        }
        // normalize runs after the local items are stored, so it can merge them into the coupon.
        coupon = couponMapper.normalize(updatedCoupon)
        lastUpdateState.value = LastUpdate.createNow()
        return coupon
    }

    override fun setRefreshType(type: CouponRefreshType) {
        refreshTypeState.value = type
    }

    /**
     * Removing an apid that is not in the set changes nothing, but it still writes an update
     * stamp.
     */
    override suspend fun removeFastBetProgress(stake: StakeModel) = fastBetMutex.withLock {
        delay(15)
        progressStakeIds -= stake.stake.apid
        lastUpdateState.value = lastUpdateState.value.almostTheSame()
    }

    /**
     * Adding an apid that is already present leaves the set unchanged.
     */
    override suspend fun setFastBetProgress(stake: StakeModel) = fastBetMutex.withLock {
        delay(15)
        progressStakeIds += stake.stake.apid
        lastUpdateState.value = lastUpdateState.value.almostTheSame()
    }

    /**
     * Each returned coefficient becomes an event wrapper, paired by index with couponItems, or
     * with null if there is no item at that index. When the coupon had an express bonus, the last
     * coefficient becomes confirmedCoefficient instead of a wrapper. All coefficients, including
     * that one, are multiplied into the total.
     */
    fun buildExpressBetResult(
        bonusBetAmount: BigDecimal,
        bonusId: Int?,
        expressBet: Boolean,
        couponItems: List<CouponItem>,
        placeBetData: PlaceBetResult,
        analyticsBundle: ExpressSystemAnalyticsBundle,
    ): Bet.Express {
        val betWrappers = ArrayList<Bet.Event2>()
        var totalCoefficient = BigDecimal.ONE

        var confirmedCoefficient: Coefficient? = null
        placeBetData.coefficients.forEachIndexed { index, coefficient ->
            if (index == placeBetData.coefficients.lastIndex && expressBet) {
                confirmedCoefficient = coefficient
            } else {
                betWrappers.add(
                    placedBetMapper.wrapItem(
                        index.toString(),
                        couponItems.getOrNull(index),
                        coefficient,
                    )
                )
            }
            // Example: coefficients 1.5, 2.0 and 1.1 with the bonus flag set give wrappers for 1.5
            // and 2.0, a confirmed coefficient of 1.1, and a total of 3.3.
            totalCoefficient *= coefficient.valueBigDecimal
        }

        // A total above BetLimits.defaultLimit is replaced by the limit itself, unrounded. A total
        // at or below the limit goes through roundToTwoPlaces.
        val cappedCoefficient = if (totalCoefficient <= BetLimits.defaultLimit) {
            totalCoefficient.roundToTwoPlaces()
        } else {
            BetLimits.defaultLimit
        }
        val totalFractionalOdds = cappedCoefficient.toFractionalOdds()
        val result = Bet.Express(
            betWrappers,
            totalFractionalOdds,
            confirmedCoefficient,
            null,
            bonusBetAmount,
            bonusId,
            BetResult.NOT_CALCULATED,
        )
        // Lists every item from the coupon as it was before the bet, even if the server returned
        // fewer coefficients. The stake is sent both as a plain decimal string and as a
        // BigDecimal.
        appReport.onEvent(
            ExpressCouponEvent(
                placeBetData.betId,
                analyticsBundle.from,
                analyticsBundle.screen,
                bonusId,
                bonusBetAmount.toPlainDecimal(),
                result.calculatePossibleWinnings(remoteSettingsGetter).toPlainDecimal(),
                bonusBetAmount,
                couponItems.map { couponItem ->
                    PlaceBetEvent.BetEntry(
                        couponItem.stake.apid,
                        couponItem.match.type.isLive(),
                        couponItem.match.sport.id,
                        couponItem.match.championship.id,
                        couponItem.match.id,
                        couponItem.stake.name.value,
                        couponItem.match.name,
                        couponItem.match.sport.name,
                        couponItem.match.championship.name,
                        null,
                        null,
                    )
                },
            )
        )
        return result
    }

    /**
     * Takes the first returned coefficient. If none came back, it uses BigDecimal.ONE in
     * fractional-odds form. Only the ordinar event carries baseMatchId and matchEventTypeId; the
     * express and system events send null there.
     */
    fun buildOrdinarBet(
        couponItemId: String,
        event: Bet.Event2,
        isLive: Boolean,
        bonusBetAmount: BigDecimal,
        bonusId: Int?,
        placeBetData: PlaceBetResult,
        analyticsBundle: OrdinarAnalyticsBundle,
    ): Bet.Ordinar {
        val coefficient = placeBetData.coefficients.firstOrNull() ?: BigDecimal.ONE.toFractionalOdds()
        val result = Bet.Ordinar(
            event.copy(coefficient = coefficient),
            null,
            bonusBetAmount,
            bonusId,
            BetResult.NOT_CALCULATED,
        )
        val match = event.match
        appReport.onEvent(
            OrdinarCouponEvent(
                bonusBetAmount.toPlainDecimal(),
                analyticsBundle.fromScreen,
                placeBetData.betId,
                bonusBetAmount,
                analyticsBundle.screen,
                bonusId,
                result.calculatePossibleWinnings(remoteSettingsGetter).toPlainDecimal(),
                PlaceBetEvent.BetEntry(
                    couponItemId,
                    isLive,
                    match.sport.id,
                    match.championship.id,
                    match.id,
                    event.name,
                    match.name,
                    match.sport.name,
                    match.championship.name,
                    analyticsBundle.baseMatchId,
                    analyticsBundle.matchEventTypeId,
                ),
            )
        )
        return result
    }

    /**
     * Unlike the express case, every coefficient becomes a wrapper and there is no confirmed
     * coefficient. Items are paired by index the same way.
     */
    fun buildSystemBetResult(
        k: Int,
        n: Int,
        bonusBetAmount: BigDecimal,
        bonusId: Int?,
        couponItems: List<CouponItem>,
        placeBetData: PlaceBetResult,
        analyticsBundle: ExpressSystemAnalyticsBundle,
    ): Bet.System {
        val betWrappers = ArrayList<Bet.Event2>()

        placeBetData.coefficients.forEachIndexed { index, coefficient ->
            betWrappers.add(
                placedBetMapper.wrapItem(
                    index.toString(),
                    couponItems.getOrNull(index),
                    coefficient,
                )
            )
        }

        // Arguments go in the order stake, n, then k, followed by each wrapper's coefficient.
        val systemWinnings = systemMaxWin(
            bonusBetAmount,
            n,
            k,
            betWrappers.map { it.coefficient.valueBigDecimal },
        )
        val result = Bet.System(
            k,
            n,
            betWrappers,
            systemWinnings,
            null,
            bonusBetAmount,
            bonusId,
            BetResult.NOT_CALCULATED,
        )
        appReport.onEvent(
            SystemCouponEvent(
                placeBetData.betId,
                analyticsBundle.from,
                analyticsBundle.screen,
                bonusId,
                bonusBetAmount.toPlainDecimal(),
                result.calculatePossibleWinnings(remoteSettingsGetter).toPlainDecimal(),
                bonusBetAmount,
                couponItems.map { item: CouponItem ->
                    PlaceBetEvent.BetEntry(
                        item.stake.apid,
                        item.match.type.isLive(),
                        item.match.sport.id,
                        item.match.championship.id,
                        item.match.id,
                        item.stake.name.value,
                        item.match.name,
                        item.match.sport.name,
                        item.match.championship.name,
                        null,
                        null,
                    )
                },
            )
        )
        return result
    }

    /**
     * realCouponItem is null when the server coupon has no item matching the placed one.
     */
    data class RealAndLocalCouponItem(
        val realCouponItem: CouponItem?,
        val localCouponItem: CouponItem,
    )

    /**
     * The field order differs from the combine lambda's order: isAuthorized is second here but
     * third in combine.
     */
    data class RefreshBundle(
        val lastUpdate: LastUpdate,
        val isAuthorized: Boolean,
        val couponRefreshType: CouponRefreshType,
    )


    /**
     * Builds the same bundle as the lambda in couponWrapperFlow. The flag moves from the third
     * argument to the second field.
     */
    class CouponWrapperCombiner : suspend (LastUpdate, CouponRefreshType, Boolean) -> RefreshBundle {
        override suspend fun invoke(update: LastUpdate, type: CouponRefreshType, flag: Boolean): RefreshBundle {
            return RefreshBundle(update, flag, type)
        }
    }

    /**
     * Calls findChanges for each item's coefficient, emits a wrapper from the current fields, then
     * waits for a delay computed from the bundle's stamp and refresh type. After that it fetches
     * the coupon, keeping the old one if the fetch fails, and always writes a new stamp. Any
     * combine over lastUpdateState then produces a new bundle.
     */
    inner class CouponWrapperCollector(private val state: RefreshBundle) : suspend (FlowCollector<CouponWrapper>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<CouponWrapper>) {
            coupon.items.forEach { item ->
                coeffChangesStorage.findChanges(item.id, item.stake.coefficient)
            }
            collector.emit(
                couponMapper.buildWrapper(
                    coupon,
                    couponItemsById,
                    ignoredIds,
                    progressStakeIds
                )
            )
            delay(state.lastUpdate.calculateDelay(state.couponRefreshType.updateDelay))

            fetchCoupon()?.let { coupon = it }
            lastUpdateState.value = LastUpdate.createNow()
        }
    }

    /**
     * Resets the coupon before emitting the default wrapper, but writes no update stamp.
     */
    inner class DefaultWrapperEmitter : suspend (FlowCollector<CouponWrapper>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<CouponWrapper>) {
            resetCoupon()
            collector.emit(Defaults.couponWrapper)
        }
    }

    /**
     * Follows the same pattern as addToCoupon: mark the id in ignoredIds, wait 300 ms, send the
     * remove request under couponMutex, then swap the coupon and unmark it under fastBetMutex. The
     * id is unmarked on failure too.
     */
    inner class RemoveFromCouponCoroutine(private val state: Screen, val pendingItem: CouponItem) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            try {
                // Mark the item as being removed while the request is running
                fastBetMutex.withLock {
                    delay(15)
                    ignoredIds = ignoredIds + pendingItem.id
                    lastUpdateState.value = lastUpdateState.value.almostTheSame()
                }
                delay(300)

                // The remove request runs under couponMutex, so it does not overlap other
                // requests that use the same lock.
                val newCoupon = couponMutex.withLock {
                    val result = couponMapper.createCoupon(
                        coupon.ordinar.selected,
                        apiScope.getCacheStore().load().getLogger()
                            .removeFromCoupon(pendingItem.asToRemove(), betSettings.isFastBetEnabled())
                    )
                    delay(50)
                    result
                }
                // Runs outside both locks and only when the new coupon has no items.
                if (newCoupon.items.isEmpty()) {
                    CouponCache.clear()
                }

                fastBetMutex.withLock {
                    delay(15)
                    coupon = newCoupon
                    ignoredIds = ignoredIds - pendingItem.id
                    lastUpdateState.value = LastUpdate.createNow()
                }
                appReport.report(CouponEvent(CouponEvent.Action.REMOVE, newCoupon, state))
            } catch (throwable: Throwable) {
                fastBetMutex.withLock {
                    delay(15)
                    ignoredIds = ignoredIds - pendingItem.id
                    lastUpdateState.value = lastUpdateState.value.almostTheSame()
                }
                // A 400 response is handled by reloading the coupon from the server instead of
                // showing an error. By this point both locks are free, so fetchCoupon can take
                // couponMutex.
                if (throwable is BaseNetworkException && throwable.code == 400) {
                    refreshCoupon()
                } else {
                    showError(throwable)
                }
            }
        }
    }
}
