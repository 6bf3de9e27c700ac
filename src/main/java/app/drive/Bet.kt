/*
 * Models a placed bet as a closed set of three shapes that share stake, payout, bonus and result
 * fields: a single-event bet, a multi-event bet with a combined coefficient and an optional bonus
 * one, and a system bet with a maximum win. Java serialization of a bet also needs every
 * referenced type, such as Match and Coefficient, to be Serializable.
 */
package app.drive

import com.welteza.app.model.BetResult

import java.io.Serializable
import java.math.BigDecimal

/**
 * Sealed, so a when over Ordinar, Express and System is exhaustive without an else branch, as
 * extractEvents relies on.
 */
sealed class Bet : Serializable {
    /**
     * Nullable in every subclass, so callers must handle a missing payout.
     */
    abstract val toPay: BigDecimal?
    abstract val amount: BigDecimal
    abstract val bonusId: Int?
    abstract val betResult: BetResult

    data class Ordinar(
            val event: Event,
            override val toPay: BigDecimal?,
            override val amount: BigDecimal,
            override val bonusId: Int?,
            override val betResult: BetResult
    ) : Bet()

    data class Express(
            val events: List<Event>,
            val coefficient: Coefficient,
            val bonusCoefficient: Coefficient?,
            override val toPay: BigDecimal?,
            override val amount: BigDecimal,
            override val bonusId: Int?,
            override val betResult: BetResult
    ) : Bet()

    data class System(
            val k: Int,
            val n: Int,
            val events: List<Event>,
            val maxWin: BigDecimal,
            override val toPay: BigDecimal?,
            override val amount: BigDecimal,
            override val bonusId: Int?,
            override val betResult: BetResult
    ) : Bet()

    /**
     * These are aliases only, so Event2 and MatchEvent are the same type as Event and need no
     * conversion.
     */
    typealias Event2 = Event
    typealias Ordinar2 = Ordinar
    typealias Express2 = Express
    typealias MatchEvent = Event

    data class Event(
            val id: String,
            val name: String,
            val match: Match,
            val marketId: String,
            val coeffNum: String?,
            val betResult: BetResult,
            val coefficient: Coefficient,
            val isTotalsOrHandicaps: Boolean
    ) : Serializable
}
