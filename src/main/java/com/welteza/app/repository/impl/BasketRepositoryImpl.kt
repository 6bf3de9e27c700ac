/*
 * Keeps the user's bet basket in sync with the server and places bets from it. Login state,
 * observed from construction, starts or stops a polling loop: a refresh fetches the basket, then
 * schedules a delayed call back into the async refresh, so the loop keeps running until logout
 * cancels it. Basket edits first publish a locally marked copy, then call the server and publish
 * the mapped reply; on failure they remove the mark and show a dialog. Every basket change outside
 * the logout reset goes through notifyBasket, which guards the shared basket field and LiveData
 * with a mutex. Bet methods call the API, update the basket and balances, report the stake and
 * build a PlaceBetResult.
 */
package com.welteza.app.repository.impl

import androidx.lifecycle.MutableLiveData
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.mapper.BasketMapper
import com.welteza.app.model.Basket
import com.welteza.app.model.BasketUpdateType
import com.welteza.app.model.BetType
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.CoefficientValue
import com.welteza.app.model.Fraction
import com.welteza.app.model.LightMatch
import com.welteza.app.model.MessageType
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.PlaceBetResult
import com.welteza.app.model.PlaceCyberBet
import com.welteza.app.model.PlaceExpressBet
import com.welteza.app.model.PlaceExpressBonusBet
import com.welteza.app.model.PlaceFastBet
import com.welteza.app.model.PlaceFastBonusBet
import com.welteza.app.model.PlaceSystemBet
import com.welteza.app.model.PlaceSystemBonusBet
import com.welteza.app.model.Stake
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.UserState
import com.welteza.app.model.exception.AddToBasketFailedException
import com.welteza.app.model.canUpdateBasket
import com.welteza.app.model.containsStake
import com.welteza.app.model.emptyBasket
import com.welteza.app.model.normalStakesSize
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.other.MessagePipeline
import com.welteza.app.report.OlimpReport
import com.welteza.app.repository.BasketRepository
import com.welteza.app.repository.UserRefresher
import com.welteza.app.util.getBigDecimalOrDefault
import com.welteza.app.util.getBigDecimalOrZero
import com.welteza.app.util.isAllowedPlaceBetError
import com.welteza.app.util.roundWithDecimals
import com.welteza.app.util.systemMaxWin
import com.work.api_v1.model.OlimpBasketResponse
import com.work.api_v1.model.SaveAny
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Every coroutine launched here runs on the IO dispatcher as a child of one plain Job, and each
 * launch body wraps its work in runCatching.
 */
class BasketRepositoryImpl(
    private val networkScopeV1Provider: NetworkScopeV1Provider,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val basketMapper: BasketMapper,
    private val messagePipeline: MessagePipeline,
    private val errorMessageHandler: ErrorMessageHandler,
    private val olimpReport: OlimpReport,
    private val userRefresher: UserRefresher
) : BasketRepository,
    CoroutineScope {

    ///// coroutineDispatcher /////
    override val coroutineContext = Dispatchers.IO + Job()

    ///// state /////
    private var currentBasketDeferredTaskJob: Job? = null
    /**
     * The single in-flight refresh; refreshBasketAsync checks it so refreshes never overlap.
     */
    private var currentBasketRequest: Job? = null

    /**
     * Stays null until the first user state arrives, so the first Logged or NotLogged always acts;
     * a repeat of the current state is ignored.
     */
    private var isAuthorized: Boolean? = null  // changed when auth changed
    /**
     * Its timeInMillis is the delay before each scheduled refresh; changing it takes effect from
     * the next scheduling.
     */
    private var basketUpdateType: BasketUpdateType = BasketUpdateType.INFREQUENTLY

    /**
     * Last basket published; mapper calls use it as the old basket, so it must always be current
     * before the next edit reads it.
     */
    override var basket: Basket = emptyBasket
        private set

    /**
     * Read once at construction; its change strategy and totals flag are read on each bet call.
     */
    private val betSettings = olimpAppEnvironment.userSettings().betSettings

    //// livedata sections ////
    override val basketLiveData = MutableLiveData<Basket>()

    ///// other /////
    private val basketMutex = Mutex()


    //// lifecycle ////
    private val userStateObserver = object : NonNullObserver<UserState>() {
        // Drives polling from login state: Logged starts the refresh loop and NotLogged stops it
        // and resets the basket.
        override fun onChangedNonNull(value: UserState) {
            when (value) {
                is UserState.Logged -> {
                    if (isAuthorized == true) return
                    isAuthorized = true
                    startUpdateTasks()
                }
                is UserState.NotLogged -> {
                    if (isAuthorized == false) return
                    isAuthorized = false
                    stopUpdateTasks()
                    // The reset writes the field and posts directly, without the mutex or
                    // notifyBasket's equality check.
                    basket = emptyBasket
                    basketLiveData.postValue(emptyBasket)
                }
            }
        }
    }

    init {
        // observeForever has no lifecycle owner, so this observer stays attached for as long as
        // the LiveData holds it; LiveData requires the call on the main thread, so construction
        // must happen there.
        olimpAppEnvironment.userStateLiveData().observeForever(userStateObserver)
    }


    //// lifecycle impl ////
    private fun startUpdateTasks() {
        // Cancels any running refresh and pending delayed refresh before starting a fresh one, so
        // a second login cannot create two polling loops.
        stopUpdateTasks()  // clear previous

        refreshBasketAsync()
    }

    private fun stopUpdateTasks() {
        currentBasketRequest?.cancel()
        currentBasketRequest = null

        // Both the running request and the delayed task must be cancelled, otherwise the delayed
        // task would restart polling after logout.
        stopRefreshBasketDeferredTask()
    }


    //// public api ////

    override fun clearBasket() {
        launch {
            runCatching {
                // Optimistic step: every item is marked as deleting and published before the
                // server call.
                val newBasket = basketMapper.markAsDeletingAll(basket)
                notifyBasket(true, newBasket)

                // The old basket passed here is the marked one, which the mapper combines with the
                // server reply.
                basketMapper.mapFromBasketResponse(
                    networkScopeV1Provider.provideNetworkScopeV1().basketApi.clearBasket().response,
                    oldBasket = basket
                )
            }.onSuccess { newBasket ->
                notifyBasket(false, newBasket)
            }.onFailure { e ->
                if (e is CancellationException) return@launch

                // Rollback: all deleting marks are removed from the current basket before the
                // error dialog is shown.
                basketMapper.markAsNormalAll(basket).also { newBasket ->
                    notifyBasket(true, newBasket)
                }

                errorMessageHandler.handleAndReport(e).also { errorMessage ->
                    messagePipeline.sendMessage(errorMessage, MessageType.DIALOG)
                }
            }
        }
    }

    /**
     * Suspends on the network call, so network errors reach the caller; the reply is published in
     * both branches, and a basket without the stake also ends in AddToBasketFailedException.
     */
    override suspend fun addToBasket(match: LightMatch, stake: Stake, amount: String) {
        val newBasket: Basket = networkScopeV1Provider.provideNetworkScopeV1().basketApi.addToBasket(
            sportId = match.sportId,
            apid = stake.apid,
            value = stake.originalValueAsString(),
            isLive = match.isLive,
            amount = amount
        ).let {
            basketMapper.mapFromBasketResponse(it.response, oldBasket = basket)
        }

        if (newBasket.containsStake(stake)) {
            notifyBasket(false, newBasket)
        } else {
            notifyBasket(false, newBasket)

            throw AddToBasketFailedException
        }
    }

    override fun selectInBasket(apid: String) {
        // Null when nothing is selected, so any apid then proceeds.
        val selectedStakeApid = basket.selectedBasketItem?.stake?.apid

        if (apid == selectedStakeApid) return

        launch {
            runCatching {
                // Purely local: no server call is made, and any mapper failure is swallowed by
                // runCatching.
                val newBasket = basketMapper.markAsSelected(apid, oldBasket = basket)

                notifyBasket(true, newBasket)
            }
        }
    }

    override fun removeFromBasket(apid: String) {
        launch {
            // An apid missing from the basket ends the call without a request or a dialog.
            val requestedItem = basket.basketItems.find { it.stake.apid == apid } ?: return@launch

            runCatching {
                val newBasket = basketMapper.markAsDeleting(requestedItem.stake.apid, oldBasket = basket)

                notifyBasket(true, newBasket)

                basketMapper.mapFromBasketResponse(
                    networkScopeV1Provider.provideNetworkScopeV1().basketApi.removeFromBasket(
                        apid = requestedItem.stake.apid,
                        value = requestedItem.stake.originalValueAsString(),
                        isLive = requestedItem.match.isLive
                    ).response,
                    oldBasket = basket
                )
            }.onSuccess { newBasket ->
                val item = newBasket.basketItems.find { it.stake.apid == apid }

                // If the server still lists the item, its deleting mark is removed on the stored
                // basket, and in that branch the reply itself is not published.
                if (item != null) {
                    val newBasket2 = basketMapper.markAsNormal(apid = item.stake.apid, oldBasket = basket)

                    notifyBasket(true, newBasket2)
                } else {
                    notifyBasket(true, newBasket)
                }
            }.onFailure { e ->
                if (e is CancellationException) return@launch

                // Looks the item up again because the basket may have changed while the request
                // ran.
                val currentItem = basket.basketItems.find { it.stake.apid == apid }

                if (currentItem != null) {
                    val newBasket2 = basketMapper.markAsNormal(apid = currentItem.stake.apid, oldBasket = basket)

                    notifyBasket(true, newBasket2)
                } else {
                    notifyBasket(true, basket)
                }

                errorMessageHandler.handleAndReport(e).also { errorMessage ->
                    messagePipeline.sendMessage(errorMessage, MessageType.DIALOG)
                }
            }
        }
    }

    /**
     * The non-suspending form of addToBasket: it publishes an adding placeholder, then the server
     * reply, and reports failures by dialog instead of by throwing.
     */
    override fun addToBasketSync(ordinarBundle: OrdinarBundle, amount: String) {
        val match = ordinarBundle.match
        val stake = ordinarBundle.stake

        launch {
            runCatching {
                val newBasket = basketMapper.markAsAdding(ordinarBundle, oldBasket = basket)
                notifyBasket(true, newBasket)

                networkScopeV1Provider.provideNetworkScopeV1().basketApi.addToBasket(
                    sportId = match.sportId,
                    apid = stake.apid,
                    value = stake.originalValueAsString(),
                    isLive = match.isLive,
                    amount = amount
                ).let {
                    // The reply is published unforced, so an unchanged basket is not posted again.
                    basketMapper.mapFromBasketResponse(it.response, oldBasket = basket)
                }
            }.onSuccess { newBasket ->
                notifyBasket(false, newBasket)

                // A successful request whose basket lacks the stake is still shown as an add
                // failure.
                if (!newBasket.containsStake(stake)) {
                    errorMessageHandler.handleAndReport(AddToBasketFailedException).also { errorMessage ->
                        messagePipeline.sendMessage(errorMessage, MessageType.DIALOG)
                    }
                }
            }.onFailure { e ->
                if (e is CancellationException) return@launch

                // Rollback removes the adding mark from this stake only.
                val newBasket = basketMapper.markAsNormal(apid = stake.apid, oldBasket = basket)
                notifyBasket(true, newBasket)

                errorMessageHandler.handleAndReport(e).also { errorMessage ->
                    messagePipeline.sendMessage(errorMessage, MessageType.DIALOG)
                }
            }
        }
    }

    override suspend fun makeFastBet(
        placeBet: PlaceFastBet,
        mayForce: Boolean,
        removeAfter: Boolean
    ): PlaceBetResult {
        // A network error here propagates before the basket or balance is touched.
        val details = networkScopeV1Provider.provideNetworkScopeV1().basketApi.makeFastBet(
            sportId = placeBet.sportId(),
            apid = placeBet.apid(),
            value = placeBet.value(),
            isLive = placeBet.isLive(),
            sum = placeBet.amount(),
            saveAny = createSaveAny(mayForce),
            anyHandicap = betSettings.isChangeableTotalsAndOdds()
        )

        // Refresh necessary data
        if (removeAfter) {
            // Launches removal in the background without waiting for it, so the result is returned
            // before the basket updates.
            removeFromBasket(placeBet.apid())
        }

        userRefresher.refreshBalanceAsync()

        // A null bonusId marks the result as a plain bet.
        return resolveMakeFastBet(placeBet, details, null)
    }

    override suspend fun makeFastBetBonus(
        placeBet: PlaceFastBonusBet,
        mayForce: Boolean,
        removeAfter: Boolean
    ): PlaceBetResult {
        val details = networkScopeV1Provider.provideNetworkScopeV1().basketApi.makeFastBetBonus(
            sportId = placeBet.sportId(),
            apid = placeBet.apid(),
            value = placeBet.value(),
            isLive = placeBet.isLive(),
            sum = placeBet.amount(),
            bonusId = placeBet.bonusId(),
            saveAny = createSaveAny(mayForce),
            anyHandicap = betSettings.isChangeableTotalsAndOdds()
        )

        // Refresh necessary data
        if (removeAfter) {
            removeFromBasket(placeBet.apid())
        }

        userRefresher.refreshBalanceAsync()
        // Bonus bets also refresh user info, in addition to the balance refreshed by all bet
        // methods.
        userRefresher.refreshUserInfoAsync()

        return resolveMakeFastBet(placeBet, details, placeBet.bonusId())
    }

    private fun resolveMakeFastBet(placeBet: PlaceFastBet, details: OlimpBasketResponse.Detail, bonusId: Int?): PlaceBetResult {
        // A missing or unparsable odd falls back to one, giving a coefficient of 1.
        val odd = details.odd.getBigDecimalOrDefault(BigDecimal.ONE)
        val fractionalOdd = Fraction.createFractionalValueForStakeValue(odd)

        // The stake is reported only when a user is present; the result is built either way.
        olimpAppEnvironment.user()?.also {
            olimpReport.sendStakeOrdinar(
                sportId = placeBet.sportId(),
                isLive = placeBet.isLive(),
                sum = BigDecimal(placeBet.amount()),
                currency = it.currencyName
            )
        }

        return PlaceBetResult(
            amount = placeBet.amount().getBigDecimalOrZero(),
            coefficient = CoefficientValue(odd, fractionalOdd),
            type = placeBet.type,
            bonusId = bonusId,
            canShare = true,
            sportId = placeBet.sportId(),
            champName = placeBet.champName(),
            matchName = placeBet.matchName(),
            eventName = placeBet.eventName()
        )
    }

    override suspend fun makeExpressBet(
        placeBet: PlaceExpressBet,
        mayForce: Boolean
    ): PlaceBetResult {
        // Captured before the request because clearing the basket afterwards would report zero
        // selections.
        val oldSize = basket.normalStakesSize()

        // noClear is the inverse of clearsAfterBet, so the server is asked to keep selections
        // exactly when the local basket is kept.
        val details = networkScopeV1Provider.provideNetworkScopeV1().basketApi.makeExpressBet(
            sum = placeBet.amount(),
            saveAny = createSaveAny(mayForce),
            anyHandicap = betSettings.isChangeableTotalsAndOdds(),
            noClear = !clearsAfterBet()
        )

        // The basket is emptied locally, without asking the server, unless its selections are kept.
        if (clearsAfterBet()) notifyBasket(true, emptyBasket)

        userRefresher.refreshBalanceAsync()

        return resolveMakeExpressBet(placeBet, details, null, oldSize)
    }

    override suspend fun makeExpressBetBonus(
        placeBet: PlaceExpressBonusBet,
        mayForce: Boolean
    ): PlaceBetResult {
        // Same ordering as the plain express bet: size first, then the request that may clear the
        // basket.
        val oldSize = basket.normalStakesSize()

        val details = networkScopeV1Provider.provideNetworkScopeV1().basketApi.makeExpressBetBonus(
            sum = placeBet.amount(),
            saveAny = createSaveAny(mayForce),
            anyHandicap = betSettings.isChangeableTotalsAndOdds(),
            noClear = !clearsAfterBet(),
            bonusId = placeBet.bonusId()
        )

        if (clearsAfterBet()) notifyBasket(true, emptyBasket)

        userRefresher.refreshBalanceAsync()
        userRefresher.refreshUserInfoAsync()

        return resolveMakeExpressBet(placeBet, details, placeBet.bonusId(), oldSize)
    }

    private fun resolveMakeExpressBet(placeBet: PlaceBet, details: List<OlimpBasketResponse.Detail>, bonusId: Int?, size: Int): PlaceBetResult {
        // The combined odd is the product of each selection's odd, with one used for any odd that
        // does not parse: odds 1.5, 2.0 and 3.0 give 9.0, shown as 9.00.
        val finalOdd = details.fold(BigDecimal.ONE) { acc, detail ->
            acc * detail.odd.getBigDecimalOrDefault(BigDecimal.ONE)
        }
            .let {
                // The product is capped at 2000: odds 50 and 60 give 3000, which becomes 2000.00.
                if (it > 2000.toBigDecimal()) {
                    2000.toBigDecimal()
                } else {
                    it
                }
            }
            .roundWithDecimals(2)
        val fractionalOdd = Fraction.createFractionalValueForStakeValue(finalOdd)

        olimpAppEnvironment.user()?.also {
            olimpReport.sendStakeExpress(
                sum = BigDecimal(placeBet.amount()),
                currency = it.currencyName,
            )
        }

        return PlaceBetResult(
            amount = placeBet.amount().getBigDecimalOrZero(),
            coefficient = CoefficientValue(finalOdd, fractionalOdd),
            type = BetType.Express(size),
            bonusId = bonusId,
            canShare = true
        )
    }

    override suspend fun makeSystemBet(
        placeBet: PlaceSystemBet,
        mayForce: Boolean
    ): PlaceBetResult {
        // Precondition: the bet's type must be BetType.System, or this cast throws before any
        // request is sent.
        val systemType = placeBet.type as BetType.System

        val details = networkScopeV1Provider.provideNetworkScopeV1().basketApi.makeSystemBet(
            sum = placeBet.amount(),
            systemId = placeBet.systemId(),
            saveAny = createSaveAny(mayForce),
            anyHandicap = betSettings.isChangeableTotalsAndOdds(),
            noClear = !clearsAfterBet()
        )

        if (clearsAfterBet()) notifyBasket(true, emptyBasket)

        userRefresher.refreshBalanceAsync()

        return resolveMakeSystemBet(systemType, placeBet, details, null)
    }

    override suspend fun makeSystemBetBonus(
        placeBet: PlaceSystemBonusBet,
        mayForce: Boolean
    ): PlaceBetResult {
        val systemType = placeBet.type as BetType.System

        val details = networkScopeV1Provider.provideNetworkScopeV1().basketApi.makeSystemBetBonus(
            sum = placeBet.amount(),
            systemId = placeBet.systemId(),
            saveAny = createSaveAny(mayForce),
            anyHandicap = betSettings.isChangeableTotalsAndOdds(),
            noClear = !clearsAfterBet(),
            bonusId = placeBet.bonusId()
        )

        if (clearsAfterBet()) notifyBasket(true, emptyBasket)

        userRefresher.refreshBalanceAsync()
        userRefresher.refreshUserInfoAsync()

        return resolveMakeSystemBet(systemType, placeBet, details, placeBet.bonusId())
    }

    private fun resolveMakeSystemBet(type: BetType.System, placeBet: PlaceBet, details: List<OlimpBasketResponse.Detail>, bonusId: Int?): PlaceBetResult {
        val amount = placeBet.amount().getBigDecimalOrZero()

        val factorsSize = type.n
        val combinationsSize = type.k
        // One odd per returned detail, with BigDecimal.ONE as the default when an odd does not
        // parse.
        val selectionFactors = details.map { it.odd.getBigDecimalOrDefault(BigDecimal.ONE) }

        // The result carries this computed maximum win instead of a coefficient, unlike express
        // and single bets.
        val systemProfit = systemMaxWin(
            sum = amount,
            n = factorsSize,
            k = combinationsSize,
            coefficients = selectionFactors
        )

        olimpAppEnvironment.user()?.also {
            olimpReport.sendStakeSystem(
                sum = BigDecimal(placeBet.amount()),
                currency = it.currencyName,
            )
        }

        return PlaceBetResult(
            amount = amount,
            maxWinForSystem = systemProfit,
            type = type,
            bonusId = bonusId,
            canShare = true
        )
    }

    override suspend fun makeCyberBet(
        placeBet: PlaceCyberBet,
        mayForce: Boolean
    ): PlaceBetResult {
        val data = placeBet.data

        // Selections are added first; a failure here propagates before anything is saved or
        // cleared.
        networkScopeV1Provider.provideNetworkScopeV1().vflApi.add(data = data)

        runCatching {
            networkScopeV1Provider.provideNetworkScopeV1().vflApi.save(
                amount = placeBet.amount(),
                betType = if (data.size() == 1) 1 else 2
            )
        }.getOrElse {  // on save failure clear vfl only for allowed place bet errors, then rethrow
            if (it.isAllowedPlaceBetError()) {
                tryVflClear()
            }

            throw it
        }

        // After a successful save the selections are cleared; tryVflClear swallows any failure so
        // it cannot undo a placed bet.
        tryVflClear()

        olimpAppEnvironment.user()?.also {
            olimpReport.sendStakeVirtual(
                sum = BigDecimal(placeBet.amount()),
                currency = it.currencyName,
            )
        }

        userRefresher.refreshBalanceAsync()

        // The coefficient comes from the bet request itself, not from the server reply.
        return PlaceBetResult(
            amount = placeBet.amount().getBigDecimalOrZero(),
            coefficient = placeBet.coefficientValue,
            type = placeBet.type
        )
    }

    private suspend fun tryVflClear() {
        runCatching {
            networkScopeV1Provider.provideNetworkScopeV1().vflApi.clear()
        }
    }

    /** The bet settings' "Keep selections after a bet" off: an accumulator or system empties the basket. */
    private fun clearsAfterBet(): Boolean = KoinHelper.gameSettings.isClearCouponAfterBet()

    /**
     * Maps the coefficient-change strategy to the request flag; mayForce only widens NONE to ALL.
     * Example: mayForce true with NONE gives ALL, mayForce false with NONE gives NONE, and
     * ONLY_INCREASED gives ONLY_INCREASED whatever mayForce is.
     */
    private fun createSaveAny(mayForce: Boolean): SaveAny {
        val isOnlyIncreased = betSettings.strategyOfChangedCoefficient

        return when {
            mayForce && isOnlyIncreased == StrategyOfChangedCoefficient.NONE -> SaveAny.ALL
            else -> {
                when (isOnlyIncreased) {
                    StrategyOfChangedCoefficient.NONE -> SaveAny.NONE
                    StrategyOfChangedCoefficient.ONLY_INCREASED -> SaveAny.ONLY_INCREASED
                    StrategyOfChangedCoefficient.ALL -> SaveAny.ALL
                }
            }
        }
    }

    /**
     * Any failure here other than cancellation is swallowed by runCatching. The next deferred
     * refresh is then scheduled, which keeps polling alive after network errors. A cancelled
     * refresh schedules it only while the user is logged in (a caller's cancellation), so a
     * logout stops polling. Cancellation is rethrown.
     */
    override suspend fun refreshBasketSync() {
        runCatching {
            // Cancels the pending delayed refresh so that only the task scheduled at the end of
            // this run remains.
            stopRefreshBasketDeferredTask()

            // Without a user able to update the basket, an empty basket is published and no
            // request is sent.
            if (!olimpAppEnvironment.user().canUpdateBasket()) {
                notifyBasket(false, emptyBasket)
            } else {
                basketMapper.mapFromBasketResponse(networkScopeV1Provider.provideNetworkScopeV1().basketApi.getBasket().response, basket).also {
                    notifyBasket(false, it)
                }
            }
        }.also {
            val e = it.exceptionOrNull()
            // Example: a network error gives a non-cancellation failure, so the next refresh is
            // still scheduled; a logout cancellation sets isAuthorized to false first, so nothing
            // is scheduled.
            if (e !is CancellationException || isAuthorized == true) startRefreshBasketDeferredTask()
            if (e is CancellationException) throw e
        }
    }

    override fun refreshBasketAsync() {
        // A refresh already running absorbs this call, so its interval or trigger is not applied
        // until the next scheduled run.
        if (currentBasketRequest?.isActive == true) return

        currentBasketRequest?.cancel()
        currentBasketRequest = null
        // The new request is a child of the scope Job, not of the delayed task, so
        // refreshBasketSync cancelling the delayed task does not cancel this request.
        currentBasketRequest = launch {
            runCatching {
                // runCatching also swallows the cancellation that refreshBasketSync rethrows, so
                // the launch ends quietly.
                refreshBasketSync()
            }
        }
    }


    private fun startRefreshBasketDeferredTask() {
        stopRefreshBasketDeferredTask()  // clear first

        // The delay uses the interval current at scheduling time; when it ends, a new request is
        // launched instead of running the refresh inside this job.
        currentBasketDeferredTaskJob = launch {
            runCatching {
                delay(basketUpdateType.timeInMillis)
                refreshBasketAsync()
            }
        }
    }

    private fun stopRefreshBasketDeferredTask() {
        currentBasketDeferredTaskJob?.cancel()
        currentBasketDeferredTaskJob = null
    }


    override fun changeBasketUpdateType(type: BasketUpdateType) {
        // Setting the same interval again does nothing; a new one triggers a refresh, unless one
        // is already running.
        if (type == basketUpdateType) return

        basketUpdateType = type
        refreshBasketAsync()
    }

    ///// private

    private suspend fun notifyBasket(force: Boolean, basket: Basket) {
        // The mutex makes the compare, assign and post one step, so concurrent edits cannot
        // interleave between them.
        basketMutex.withLock {
            // An unforced call posts only when the basket differs by equals; forced calls always
            // post, even for an equal basket.
            if (force || (this.basket != basket)) {
                this.basket = basket

                // postValue may be called from IO threads; posts made before the main thread runs
                // them merge, and observers see only the last one.
                basketLiveData.postValue(basket)
            }
        }
    }
}
