/*
 * Builds a page of bet history from a v1 history bundle and returns it together with the response
 * count. Each bet in the bet list becomes one element. An element carries its mapped events, a
 * combined express coefficient and a bet type chosen from a numeric code. It also carries the
 * result of systemMaxWin and several flags. mapEvent converts single events and marks bonus
 * events. The companion object holds the type codes, the bonus event id and the cap for the
 * combined coefficient.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.HistoryMapper
import com.welteza.app.model.BetResult
import com.welteza.app.model.BetType
import com.welteza.app.model.CashOut
import com.welteza.app.model.CoefficientValue
import com.welteza.app.model.Fraction
import com.welteza.app.model.HistoryElement
import com.welteza.app.model.HistoryEvent
import com.welteza.app.model.HistoryWithCount
import com.welteza.app.util.get
import com.welteza.app.util.getBigDecimalOrDefault
import com.welteza.app.util.getBigDecimalOrZero
import com.welteza.app.util.getKazakhBoolean
import com.welteza.app.util.getTimeWithOffset
import com.welteza.app.util.roundWithDecimals
import com.welteza.app.util.systemMaxWin
import com.work.api_v1.model.HistoryRequest
import com.work.api_v1.model.HistoryResponse
import com.work.api_v1.model.NetworkV1Bundle
import java.math.BigDecimal

class HistoryMapperImpl : HistoryMapper {

    override fun mapFromHistoryResponse(bundle: NetworkV1Bundle<HistoryRequest, HistoryResponse>): HistoryWithCount {
        val list = arrayListOf<HistoryElement>()

        bundle.response.betList?.forEach { betModel ->
            var expressValue = BigDecimal.ONE
            val events = arrayListOf<HistoryEvent>()
            betModel.events?.forEach { event ->
                expressValue = expressValue.multiply(getBigDecimalOrDefault(event.value, BigDecimal.ONE))

                val mappedEvent = event.mapEvent()
                events.add(mappedEvent)
            }

            // The product is capped before rounding, so a raw 2500.37 is stored as 2000.00.
            if (expressValue > MAX_EXPRESS_VALUE) {
                expressValue = MAX_EXPRESS_VALUE
            }
            expressValue = expressValue.roundWithDecimals(2)
            val fractionalValue = Fraction.createFractionalValueForStakeValue(expressValue)

            val systemSize = betModel.systemSize.get()
            val systemCount = betModel.systemCount.get()
            // Code 1 is Ordinar and code 2 is Express, sized by the number of non-bonus events;
            // any other code, including null, becomes System with the bet's size and count.
            val betType = when (betModel.betType) {
                BET_TYPE_ORDINAR -> BetType.Ordinar
                BET_TYPE_EXPRESS -> BetType.Express(events.count { !it.isBonus })
                else -> BetType.System(systemSize, systemCount)
            }

            val amount = betModel.amount.getBigDecimalOrZero()
            // Computed for every bet type from the stake, the system size and count, and each
            // event's original coefficient.
            val maxWin = systemMaxWin(amount, systemCount, systemSize, events.map { it.coefficientValue.originalValue() })

            // Any non-null value other than "0" marks the bet as super express; the same rule is
            // used for isBonus below.
            val isSuperExpress = betModel.isSuperExpress != "0" && betModel.isSuperExpress != null
            // Passed on as isClickable. It is true only if the bet is neither an uncalculated
            // virtual bet nor a super express, its first event has a non-empty match name, and it
            // is neither bingo nor a sport games TV bet. A bet with no events is therefore never
            // clickable.
            val isSpecial = ((betModel.isVirtual.getKazakhBoolean() && !betModel.isCalculated.getKazakhBoolean()) || isSuperExpress)
                .not() && betModel.events?.firstOrNull()?.matchName.isNullOrEmpty().not()
                    && betModel.isBingo.getKazakhBoolean().not() && betModel.isSportGamesTv.getKazakhBoolean().not()

            list.add(
                HistoryElement(
                    id = betModel.id.get(),
                    number = betModel.number.get(),
                    date = betModel.date.getTimeWithOffset(bundle.request),
                    amount = betModel.amount.get(),
                    toPay = betModel.toPay.get(),
                    isCalculated = betModel.isCalculated.getKazakhBoolean(),
                    cashOut = CashOut.create(
                        allowed = betModel.cashOutAllowed.getKazakhBoolean(),
                        cashOutSum = betModel.cashOutSum,
                        cashOutAmount = betModel.cashOutAmount,
                        date = betModel.cashOutDate
                    ),
                    betResult = BetResult.create(betModel.result, betModel.cashOutSum),
                    expressCoefficient = CoefficientValue(
                        value = expressValue,
                        fractionalValue = fractionalValue
                    ),
                    maxWinForSystem = maxWin,
                    name = betModel.typeName.get(),
                    events = events,
                    betType = betType,
                    isBonus = betModel.isBonus != "0" && betModel.isBonus != null,
                    bonusId = betModel.bonusId.get(),
                    isSuperExpress = isSuperExpress,
                    isClickable = isSpecial
                )
            )
        }

        return HistoryWithCount(bundle.response.count.get(), list)
    }

    /**
     * Maps one event; a missing coefficient counts as ONE, and the event's own result is created
     * without a cash-out sum.
     */
    private fun HistoryResponse.Item.Event.mapEvent(): HistoryEvent {
        val coefficient = getBigDecimalOrDefault(this.value, BigDecimal.ONE)
        val fractionalValue = Fraction.createFractionalValueForStakeValue(coefficient)
        val result = BetResult.create(this.result, null)

        // An event is a bonus if its id equals BONUS_EVENT_ID or its match, event or championship
        // name equals "бонус" ignoring case; null names never match.
        val isBonus =
            this.eventId == BONUS_EVENT_ID
                    || this.matchName.equals("бонус", true)
                    || this.eventName.equals("бонус", true)
                    || this.champName.equals("бонус", true)

        return HistoryEvent(
            id = this.eventId.get(),
            matchName = this.matchName.get(),
            name = this.eventName.get(),
            champName = this.champName.get(),
            result = result,
            matchStarted = this.matchStarted.getKazakhBoolean(),
            matchId = this.matchId.get(),
            sportId = this.sportId.get(),
            coefficientValue = CoefficientValue(
                value = coefficient,
                fractionalValue = fractionalValue
            ),
            isBonus = isBonus
        )
    }

    companion object {
        private const val BONUS_EVENT_ID = 32381L
        private const val BET_TYPE_ORDINAR = 1
        private const val BET_TYPE_EXPRESS = 2
        /**
         * Upper bound for the combined express coefficient shown in history.
         */
        private val MAX_EXPRESS_VALUE = BigDecimal(2000)
    }

}
