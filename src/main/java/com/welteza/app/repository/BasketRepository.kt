/*
 * Declares the basket contract. It holds a current Basket snapshot with a LiveData mirror, lets
 * callers refresh it without waiting or by suspending, and edits entries by an apid string. A
 * family of suspend calls places bets, and each one returns a PlaceBetResult. All seven bet calls
 * take mayForce. Only the two fast variants also take removeAfter.
 */
package com.welteza.app.repository

import androidx.lifecycle.LiveData
import com.welteza.app.model.Basket
import com.welteza.app.model.BasketUpdateType
import com.welteza.app.model.LightMatch
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.model.PlaceBetResult
import com.welteza.app.model.PlaceCyberBet
import com.welteza.app.model.PlaceExpressBet
import com.welteza.app.model.PlaceExpressBonusBet
import com.welteza.app.model.PlaceFastBet
import com.welteza.app.model.PlaceFastBonusBet
import com.welteza.app.model.PlaceSystemBet
import com.welteza.app.model.PlaceSystemBonusBet
import com.welteza.app.model.Stake

interface BasketRepository {

    /**
     * basketLiveData carries the same Basket type for observers that cannot read this snapshot
     * directly.
     */
    val basket: Basket
    val basketLiveData: LiveData<Basket>

    /**
     * refreshBasketAsync returns nothing to await, while refreshBasketSync suspends, so a
     * coroutine caller can continue once it returns.
     */
    fun refreshBasketAsync()
    suspend fun refreshBasketSync()
    fun selectInBasket(apid: String)
    fun removeFromBasket(apid: String)
    /**
     * Suspends, unlike addToBasketSync, which takes an OrdinarBundle instead of a match and stake.
     * Both pass the amount as a String.
     */
    suspend fun addToBasket(
        match: LightMatch,
        stake: Stake,
        amount: String
    )

    fun clearBasket()
    fun changeBasketUpdateType(type: BasketUpdateType)
    fun addToBasketSync(ordinarBundle: OrdinarBundle, amount: String)

    /**
     * Each of fast, express and system bets has a bonus twin taking its own Place…BonusBet type.
     * Cyber bets have no bonus variant.
     */
    suspend fun makeFastBet(
        placeBet: PlaceFastBet,
        mayForce: Boolean,
        removeAfter: Boolean
    ): PlaceBetResult
    suspend fun makeFastBetBonus(
        placeBet: PlaceFastBonusBet,
        mayForce: Boolean,
        removeAfter: Boolean
    ): PlaceBetResult
    suspend fun makeExpressBet(
        placeBet: PlaceExpressBet,
        mayForce: Boolean
    ): PlaceBetResult

    suspend fun makeExpressBetBonus(
        placeBet: PlaceExpressBonusBet,
        mayForce: Boolean
    ): PlaceBetResult

    suspend fun makeSystemBet(
        placeBet: PlaceSystemBet,
        mayForce: Boolean
    ): PlaceBetResult

    suspend fun makeSystemBetBonus(
        placeBet: PlaceSystemBonusBet,
        mayForce: Boolean
    ): PlaceBetResult

    suspend fun makeCyberBet(
        placeBet: PlaceCyberBet,
        mayForce: Boolean
    ): PlaceBetResult
}
