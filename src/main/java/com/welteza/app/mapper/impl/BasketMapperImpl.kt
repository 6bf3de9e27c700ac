/*
 * Converts server basket responses into Basket models and applies local edits (adding, deleting,
 * reverting, selecting) to an existing Basket. Every public method takes the same mutex, builds a
 * new item list, then passes it to calculateBundle, which recomputes the express coefficient,
 * bonus uplift, offered systems and max bet from NORMAL items only. mergeBasketItems reconciles
 * server data with local edits that are still pending: it keeps ADDING items the server has not
 * yet returned and drops other items the server no longer returns. Each method also resets
 * selectedApid so it points at an item still present, falling back to getFirstApid.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.BasketMapper
import com.welteza.app.model.Basket
import com.welteza.app.model.BasketItem
import com.welteza.app.model.BasketStakeBonus
import com.welteza.app.model.BasketStakeState
import com.welteza.app.model.BasketSystem
import com.welteza.app.model.CoefficientValue
import com.welteza.app.model.ExpressBonus
import com.welteza.app.model.Fraction
import com.welteza.app.model.LightMatch
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.model.Stake
import com.welteza.app.model.getApidIfContains
import com.welteza.app.model.emptyBasket
import com.welteza.app.model.getFirstApid
import com.welteza.app.util.combinations
import com.welteza.app.util.get
import com.welteza.app.util.getBigDecimal
import com.welteza.app.util.getBigDecimalOrDefault
import com.welteza.app.util.getBigDecimalOrNull
import com.welteza.app.util.getForUI
import com.welteza.app.util.roundWithDecimals
import com.work.api_v1.model.BasketResponse
import java.math.BigDecimal
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

//todo test
class BasketMapperImpl : BasketMapper {

    /**
     * Serializes every public transformation so that two edits built from the same basket cannot
     * interleave. A kotlinx Mutex is not reentrant, so code inside withLock must call only the
     * private helpers, never another public method of this class, or it will suspend forever.
     */
    private val basketBlock = Mutex()

    /**
     * Builds a fresh basket from the server stake list, merges it with the pending edits in
     * oldBasket and recomputes the totals. The express bonus list comes only from the response,
     * not from oldBasket.
     */
    override suspend fun mapFromBasketResponse(
        response: BasketResponse,
        oldBasket: Basket
    ): Basket {
        return basketBlock.withLock {
            val list = response.stakesList

            // A null or empty stake list returns emptyBasket at once and discards oldBasket,
            // including any items still in ADDING state.
            if (!list.isNullOrEmpty()) {
                val basketItemList = mutableListOf<BasketItem>()

                // Each response entry becomes a NORMAL item; mergeBasketItems later restores its
                // local state by matching it against the old basket.
                list.forEach {
                    val stakeStateValue = BasketStakeState.NORMAL

                    val basketStakeBonusList: List<BasketStakeBonus> = mutableListOf<BasketStakeBonus>().apply {
                        it.value.bonuses?.forEach { bonusEntry ->
                            add(
                                BasketStakeBonus(
                                    bonusId = bonusEntry.bonusId.get(),
                                    title = bonusEntry.title.get(),
                                    minCoefficient = bonusEntry.minKoef.getBigDecimal(),
                                    sum = bonusEntry.summ.getBigDecimal()
                                )
                            )
                        }
                    }

                    // A deleted stake stays in the list, but it is marked closedForBet and its
                    // match status is set to CLOSED.
                    val stakeDeleted = it.value.deleted.get()

                    // The stake counts as live only when the flag equals exactly "live"; any other
                    // value, including null, gives false.
                    val stakeIsLive = (it.value.isLiveString == "live")

                    val stakeStatusType =
                        if (stakeDeleted) MatchStatus.CLOSED else MatchStatus.NORMAL

                    // startTime is the response's matchStartDate multiplied by 1000. maxBet goes
                    // through toString and toBigDecimal, so a non-numeric value throws, while a
                    // missing coefficient value defaults to 1.
                    val basketItem = BasketItem(
                        state = stakeStateValue,
                        closedForBet = stakeDeleted,
                        marketId = it.value.marketData.get(),
                        match = LightMatch(
                            id = it.value.matchId.get(),
                            name = it.value.matchName.get(),
                            champName = it.value.champName.get(),
                            isLive = stakeIsLive,
                            status = stakeStatusType,
                            sportId = it.value.spId.get(),
                            sportName = it.value.sportName.get(),
                            startTime = 1000 * it.value.matchStartDate.get()
                        ),
                        stake = Stake(
                            apid = it.value.bb.get(),
                            group = 0,
                            maxBet = it.value.newMaxBet?.toString()?.toBigDecimal(),
                            fullName = it.value.eventName.getForUI(),
                            shortName = it.value.eventName.getForUI(),
                            categoryName = "",
                            nameAddition = "",
                            nameOfCoefficient = "",
                            coefficientValue = CoefficientValue(
                                value = it.value.value?.toString().getBigDecimalOrDefault(BigDecimal.ONE),
                                fractionalValue = it.value.v2.get()
                            )
                        )
                    )

                    basketItemList.add(basketItem)
                }


                // Old items keep their order and local state, and stakes that are new in the
                // response are appended after them.
                val updatedBasketItemList = mergeBasketItems(oldBasket.basketItems, basketItemList)

                val expressBonusList = mutableListOf<ExpressBonus>().apply {

                    // Entries whose key is not an integer or whose coef is null are skipped
                    // without error.
                    response.expressBonuses?.forEach { expressBonusesItems ->

                        val key = expressBonusesItems.key.toIntOrNull()

                        // A coef whose string form is not a valid number throws here instead of
                        // being skipped.
                        val value = expressBonusesItems.value.coef?.toString()?.toBigDecimal()

                        if (key != null && value != null) {
                            add(
                                ExpressBonus(
                                    id = key,
                                    minCoefficient = value
                                )
                            )
                        }
                    }
                }


                // The response's maxBetForExpress is read with getBigDecimalOrNull, and
                // calculateBundle then turns any value that is not positive into null.
                return@withLock calculateBundle(
                    basketItems = updatedBasketItemList,
                    maxBetForExpOrSysServer = response.maxBetForExpress?.getBigDecimalOrNull(),
                ).let {
                    // Keeps the previous selection if that apid survived the merge; otherwise the
                    // first item is selected.
                    val selectedValue = getApidIfContains(oldBasket.selectedApid, it.basketItems)

                    Basket(
                        systemList = it.systemList,
                        expressCoefficientValue = it.expressCoefficientValue,
                        maxBetForExpressOrSystem = it.maxBetForExpressOrSystem,
                        basketItems = it.basketItems,
                        expressBonusCoefficient = it.expressBonusCoefficient,
                        expressBonusList = expressBonusList,
                        selectedApid = selectedValue ?: getFirstApid(it.basketItems),
                    )
                }
            } else {
                return@withLock emptyBasket
            }
        }
    }

    /**
     * Marks the matching stake as DELETING so it drops out of the totals while the delete is
     * pending. Items with other apids are untouched, and no item is removed.
     */
    override suspend fun markAsDeleting(apid: String, basket: Basket): Basket {
        return basketBlock.withLock {
            basket.basketItems.map {
                if (it.stake.apid == apid) {
                    it.copy(state = BasketStakeState.DELETING)
                } else {
                    it
                }
            }.let {
                calculateBundle(
                    basketItems = it,
                    maxBetForExpOrSysServer = basket.maxBetForExpressOrSystem,
                )
            }.let {
                // If the stake being deleted was selected, the selection moves to getFirstApid;
                // otherwise the old selection is kept while it is still present.
                val selectedApid = if (apid == basket.selectedApid) {
                    getFirstApid(items = it.basketItems)
                } else {
                    getApidIfContains(apid = basket.selectedApid, items = it.basketItems)
                        ?: getFirstApid(items = it.basketItems)
                }

                Basket(
                    systemList = it.systemList,
                    expressCoefficientValue = it.expressCoefficientValue,
                    maxBetForExpressOrSystem = it.maxBetForExpressOrSystem,
                    basketItems = it.basketItems,
                    expressBonusCoefficient = it.expressBonusCoefficient,
                    expressBonusList = basket.expressBonusList,
                    selectedApid = selectedApid,
                )
            }
        }
    }

    /**
     * Marks every item DELETING. With no NORMAL items left, calculateBundle returns a coefficient
     * of 1, no systems and no bonus, and the selection is cleared.
     */
    override suspend fun markAsDeletingAll(basket: Basket): Basket {
        return basketBlock.withLock {
            basket.basketItems.map {
                it.copy(state = BasketStakeState.DELETING)
            }.let {
                calculateBundle(
                    basketItems = it,
                    maxBetForExpOrSysServer = basket.maxBetForExpressOrSystem,
                )
            }.let {
                Basket(
                    systemList = it.systemList,
                    expressCoefficientValue = it.expressCoefficientValue,
                    maxBetForExpressOrSystem = it.maxBetForExpressOrSystem,
                    basketItems = it.basketItems,
                    expressBonusCoefficient = it.expressBonusCoefficient,
                    expressBonusList = basket.expressBonusList,
                    selectedApid = null,
                )
            }
        }
    }

    /**
     * Rolls back a pending edit on one stake: a DELETING item returns to NORMAL, an ADDING item is
     * removed altogether, and a NORMAL item stays as it is.
     */
    override suspend fun markAsNormal(apid: String, basket: Basket): Basket  {
        return basketBlock.withLock {
            basket
                .basketItems.mapNotNull {
                    if (it.stake.apid == apid) {
                        when (it.state) {
                            BasketStakeState.NORMAL -> it
                            BasketStakeState.DELETING -> it.copy(state = BasketStakeState.NORMAL)
                            // mapNotNull drops this null, which is how a cancelled add disappears
                            // from the list.
                            BasketStakeState.ADDING -> null
                        }
                    } else {
                        it
                    }
                }
                .let {
                    calculateBundle(
                        basketItems = it,
                        maxBetForExpOrSysServer = basket.maxBetForExpressOrSystem,
                    )
                }.let {
                    val selectedApid = getApidIfContains(basket.selectedApid, it.basketItems).let { containedApid ->
                        containedApid ?: getFirstApid(it.basketItems)
                    }

                    Basket(
                        systemList = it.systemList,
                        expressCoefficientValue = it.expressCoefficientValue,
                        maxBetForExpressOrSystem = it.maxBetForExpressOrSystem,
                        basketItems = it.basketItems,
                        expressBonusCoefficient = it.expressBonusCoefficient,
                        expressBonusList = basket.expressBonusList,
                        selectedApid = selectedApid,
                    )
                }
        }
    }

    /**
     * Appends the bundle's stake at the end as an ADDING item with an empty marketId. It is left
     * out of the totals until a server response returns it and resolveIfContains turns it NORMAL.
     */
    override suspend fun markAsAdding(ordinarBundle: OrdinarBundle, basket: Basket): Basket {
        return basketBlock.withLock {
            val apId = ordinarBundle.stake.apid

            mutableListOf<BasketItem>().apply {
                apply {
                    addAll(basket.basketItems)
                }
            }.let {
                it.add(
                    BasketItem(
                        state = BasketStakeState.ADDING,
                        closedForBet = false,
                        marketId = "",
                        match = ordinarBundle.match,
                        stake = ordinarBundle.stake
                    )
                )

                it
            }.let {
                calculateBundle(
                    basketItems = it,
                    maxBetForExpOrSysServer = basket.maxBetForExpressOrSystem,
                )
            }.let {
                // Uses the same selection rule as markAsDeleting: a selection equal to the new
                // apid is reset to getFirstApid, otherwise it is kept while present.
                val selectedApid = if (apId == basket.selectedApid) {
                    getFirstApid(items = it.basketItems)
                } else {
                    getApidIfContains(apid = basket.selectedApid, items = it.basketItems)
                        ?: getFirstApid(items = it.basketItems)
                }

                Basket(
                    systemList = it.systemList,
                    expressCoefficientValue = it.expressCoefficientValue,
                    maxBetForExpressOrSystem = it.maxBetForExpressOrSystem,
                    basketItems = it.basketItems,
                    expressBonusCoefficient = it.expressBonusCoefficient,
                    expressBonusList = basket.expressBonusList,
                    selectedApid = selectedApid,
                )

            }
        }
    }

    /**
     * Forces every item to NORMAL, so pending ADDING items start counting and DELETING ones are
     * restored, then recomputes the totals.
     */
    override suspend fun markAsNormalAll(basket: Basket): Basket {
        return basketBlock.withLock {
            basket
                .basketItems.map {
                    it.copy(state = BasketStakeState.NORMAL)
                }
                .let {
                    calculateBundle(
                        basketItems = it,
                        maxBetForExpOrSysServer = basket.maxBetForExpressOrSystem,
                    )
                }.let {
                    val selectedApid = getApidIfContains(basket.selectedApid, it.basketItems).let { containedApid ->
                        containedApid ?: getFirstApid(it.basketItems)
                    }

                    Basket(
                        systemList = it.systemList,
                        expressCoefficientValue = it.expressCoefficientValue,
                        maxBetForExpressOrSystem = it.maxBetForExpressOrSystem,
                        basketItems = it.basketItems,
                        expressBonusCoefficient = it.expressBonusCoefficient,
                        expressBonusList = basket.expressBonusList,
                        selectedApid = selectedApid,
                    )
                }
        }
    }

    /**
     * Changes the selection only when an item with that apid exists; an unknown apid returns the
     * basket unchanged. Totals are not recomputed because the items do not change.
     */
    override suspend fun markAsSelected(apid: String, basket: Basket): Basket {
        return basketBlock.withLock {
            if (basket.basketItems.firstOrNull { it.stake.apid == apid } != null) {
                basket.copy(selectedApid = apid)
            } else {
                basket
            }
        }
    }

    /**
     * Reconciles local items with server items by apid. Example: old [A NORMAL, B ADDING, C
     * DELETING] and server [A, D] give [A with server data in NORMAL, B unchanged, D]; C is
     * dropped because the server no longer returns it.
     */
    private fun mergeBasketItems(
        oldBasketItems: List<BasketItem>,
        newBasketItems: List<BasketItem>
    ): List<BasketItem> {

        val resultList = mutableListOf<BasketItem>()

        oldBasketItems.forEach { inBasketStake ->

            val stakeFromServerResponse = newBasketItems.firstOrNull {
                it.stake.apid == inBasketStake.stake.apid
            }

            // A matched item takes the server data, with its state chosen by resolveIfContains;
            // without a match, resolveIfNotContains decides whether the old item survives.
            if (stakeFromServerResponse != null) {
                resultList.add(
                    resolveIfContains(
                        oldBasketItem = inBasketStake,
                        newBasketItem = stakeFromServerResponse
                    )
                )
            } else {
                // not contains
                resolveIfNotContains(
                    oldBasketItem = inBasketStake
                )?.let {
                    resultList.add(it)
                }
            }
        }

        // Server stakes not yet in the result are appended in response order. The none check also
        // stops a second response entry with the same apid from being added.
        newBasketItems.forEach { fromServer ->
            if (resultList.none { it.stake.apid == fromServer.stake.apid }) {
                resultList.add(fromServer)
            }
        }

        return resultList
    }

    /**
     * Derives the totals from NORMAL items only, but returns the full item list unchanged so
     * DELETING and ADDING items stay visible.
     */
    private fun calculateBundle(
        basketItems: List<BasketItem>,
        maxBetForExpOrSysServer: BigDecimal?,
    ): CalculateBundleResult {
        val stakesWithNormalState = basketItems.filter { it.state == BasketStakeState.NORMAL }

        // Multiplies the stakes' original values starting from 1, rounds to two decimals and caps
        // at 2000. For 1.5, 2.0 and 1.8 this gives 5.40; with no NORMAL stakes it stays 1.
        val totalOutcome = stakesWithNormalState
            .fold(BigDecimal.ONE) { acc, basketStake ->
                acc * basketStake.stake.originalValue()
            }
            .let { it.roundWithDecimals(2) }
            .let {
                it.min(BigDecimal("2000")) // todo use constant
            }

        val systems = mutableListOf<BasketSystem>().apply {
            val allStakesCount = stakesWithNormalState.size

            // Systems are offered only when there are at least three NORMAL stakes.
            if (allStakesCount > 2) {

                val listLow = mutableListOf<BasketSystem>()

                // Walks sizes upward from 2 and stops at the first size whose count reaches 100 or
                // at the stake count itself. Sizes with a count of 1 are skipped but do not stop
                // the loop.
                var k = 2
                var count = combinations(k, allStakesCount)
                while (count < 100 && k < allStakesCount) {
                    if (count != 1) {
                        val szText = "$k.${allStakesCount}"
                        val item = BasketSystem(szText, k, allStakesCount, count)
                        listLow.add(item)
                    }

                    k++
                    count = combinations(k, allStakesCount)
                }

                // Walks sizes downward from the stake count and stops at the first count of 100 or
                // more, or at size 1. Each entry is inserted at index 0, so this part ends up in
                // ascending size order.
                var i = allStakesCount
                var count2 = combinations(i, allStakesCount)
                while (count2 < 100 && i > 1) {
                    if (count2 != 1) {
                        val szText = "$i.${allStakesCount}"
                        val item = BasketSystem(szText, i, allStakesCount, count2)

                        // Avoids listing a size twice when both walks reach it; this relies on
                        // BasketSystem equality.
                        if (!listLow.contains(item)) {
                            add(0, item)
                        }
                    }

                    i--
                    count2 = combinations(i, allStakesCount)
                }

                // low systems go before the high ones
                addAll(0, listLow)
            }
        }


        // The express uplift applies only with two or more NORMAL stakes and a capped product of
        // at least 2.5.
        val (finalTotalOutcomeExpress, expressBonusCoefficient) = if (stakesWithNormalState.size > 1 && totalOutcome >= BigDecimal("2.5")) {
            // Adds one percent per stake, counting at most ten stakes: 4 stakes give about 1.04
            // and 12 stakes about 1.10.
            val upliftToBeUsed = (1 + minOf(stakesWithNormalState.size, 10) * 0.01f).toBigDecimal()

            val upliftFractionalValue = Fraction.createFractionalValueForStakeValue(upliftToBeUsed)

            // The boosted product is capped at 2000 again and rounded to two decimals; for
            // example, 5.40 times 1.04 is 5.616 before rounding.
            val finalTotalOutcome = totalOutcome.multiply(upliftToBeUsed).min(
                BigDecimal(2000)).roundWithDecimals(2) // todo use constant

            val finalTotalOutcomeExpress = CoefficientValue(
                value = finalTotalOutcome,
                fractionalValue = Fraction.createFractionalValueForStakeValue(finalTotalOutcome)
            )
            val expressBonusCoefficient = CoefficientValue(
                value = upliftToBeUsed,
                fractionalValue = upliftFractionalValue
            )
            Pair(finalTotalOutcomeExpress, expressBonusCoefficient)
        } else {
            Pair(null, null)
        }

        // A missing, zero or negative server limit becomes null.
        val finalMaxBetExpress = if (maxBetForExpOrSysServer != null && maxBetForExpOrSysServer > BigDecimal.ZERO) {
            maxBetForExpOrSysServer
        } else {
            null
        }

        val (totalOutcomeValue, totalOutcomeFractionalValue) = run {
            val roundedTotalOutcome = totalOutcome.roundWithDecimals(2)

            Pair(roundedTotalOutcome, Fraction.createFractionalValueForStakeValue(roundedTotalOutcome))
        }

        // The boosted value is used when the uplift applied, otherwise the plain product, so this
        // value is never null.
        val expressCoefficientValue = finalTotalOutcomeExpress ?: run {
            CoefficientValue(totalOutcomeValue, totalOutcomeFractionalValue)
        }

        return CalculateBundleResult(
            basketItems = basketItems,
            systemList = systems,
            expressCoefficientValue = expressCoefficientValue,
            expressBonusCoefficient = expressBonusCoefficient,
            maxBetForExpressOrSystem = finalMaxBetExpress,
        )
    }

    /**
     * A stake the server still returns takes fresh server data but stays DELETING while a delete
     * is pending. An ADDING item becomes NORMAL because the server now includes it.
     */
    private fun resolveIfContains(oldBasketItem: BasketItem, newBasketItem: BasketItem): BasketItem {
        return when (oldBasketItem.state) {
            BasketStakeState.NORMAL -> {
                newBasketItem.copy(state = BasketStakeState.NORMAL)
            }
            BasketStakeState.DELETING -> {
                newBasketItem.copy(state = BasketStakeState.DELETING)
            }
            BasketStakeState.ADDING -> {
                newBasketItem.copy(state = BasketStakeState.NORMAL)
            }
        }
    }

    /**
     * A stake missing from the response survives only while it is still ADDING, since its add is
     * still pending locally; NORMAL and DELETING items are dropped.
     */
    private fun resolveIfNotContains(oldBasketItem: BasketItem): BasketItem? {
        return when (oldBasketItem.state) {
            BasketStakeState.NORMAL -> {
                null
            }
            BasketStakeState.DELETING -> {
                null
            }
            BasketStakeState.ADDING -> {
                oldBasketItem
            }
        }
    }

    /**
     * Carries calculateBundle's outputs back to the public methods, which copy them into a new
     * Basket together with their own bonus list and selection.
     */
    private class CalculateBundleResult(
        val basketItems: List<BasketItem>,
        val systemList: List<BasketSystem>,
        val expressCoefficientValue: CoefficientValue,
        val expressBonusCoefficient: CoefficientValue?,
        val maxBetForExpressOrSystem: BigDecimal?,
    )
}
