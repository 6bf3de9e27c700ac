/*
 * Turns EuroDrive coupon and results responses into screen models and cross-marks the two sets.
 * mapFullData maps the user's coupons and the weekly results, then joinData flags every ticket
 * whose number appears among any week's winners and every winner whose coupon number belongs to
 * the user. mapWinnerTable then picks the selected and current weeks from the flagged list. Inside
 * each week, prize-car winners come first, then the rest. A single lazily built placeholder week
 * with no winners stands in when the week list is empty or the current week is missing.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.EuroDriveMapper
import com.welteza.app.mapper.formatNumber
import com.welteza.app.model.FullData
import com.welteza.app.model.MyTicket
import com.welteza.app.model.Week
import com.welteza.app.model.WeekWithWinners
import com.welteza.app.model.Winner
import com.welteza.app.model.WinnersTable
import com.welteza.app.util.get
import com.welteza.app.util.getKazakhBoolean
import com.welteza.app.util.intOrNull
import com.welteza.app.util.longOrNull
import com.work.api_v2.model.EuroDriveMyCouponsResponse
import com.work.api_v2.model.EuroDriveResultsResponse

class EuroDriveMapperImpl : EuroDriveMapper {

    /**
     * Renaming the getter is needed because its default JVM name would be getMockWeekWithWinners,
     * which clashes with the private function of that name at the end of the class.
     */
    @get:JvmName("lazyMockWeekWithWinners")
    private val mockWeekWithWinners: WeekWithWinners by lazy {
        WeekWithWinners(
            week = Week(
                weekNumber = 0,
                weekNumberInYear = 0,
            ),
            winners = emptyList(),
            translationUrl = "",
            translationStartDate = 0L,
            hasResults = false
        )
    }

    /**
     * Null coupons give an empty list; each coupon keeps its order and starts with isWinning false
     * until joinData marks it.
     */
    override fun mapFromMyCouponsResponseSearch(response: EuroDriveMyCouponsResponse): List<MyTicket> {
        val listMyCoupons = ArrayList<MyTicket>()
        response.coupons?.onEach {
            listMyCoupons.add(mapMyTicket(it))
        }
        return listMyCoupons
    }

    override fun mapFullData(
        allTicketsResponse: EuroDriveMyCouponsResponse?,
        winnersTableResponse: EuroDriveResultsResponse,
        selectedWeek: Week,
    ): FullData {
        // A null tickets response yields no tickets, so joinData marks no ticket as winning and no
        // winner as yours.
        val listAllTicket = if (allTicketsResponse != null) mapFromMyCouponsResponse(allTicketsResponse) else emptyList()
        val listWeekWithWinner = mapWeeksWithWinners(winnersTableResponse)
        return joinData(
            listAllTicket,
            listWeekWithWinner,
            selectedWeek,
            winnersTableResponse.currentWeekInYear
        )
    }

    private fun mapWeeksWithWinners(response: EuroDriveResultsResponse): List<WeekWithWinners> {
        val listWeekWithWinner = ArrayList<WeekWithWinners>()
        // weekNumber is the 1-based position in the response list, while weekNumberInYear comes
        // from the response, so weeks 12 and 13 become weekNumber 1 and 2.
        response.weeks?.onEachIndexed { index, list ->
            listWeekWithWinner.add(
                WeekWithWinners(
                    week = Week(
                        weekNumber = index + 1,
                        weekNumberInYear = list.weekInYear.get()
                    ),
                    winners = list.winners.mapWinners(),
                    translationUrl = list.translationUrl.get(),
                    translationStartDate = list.translationStartDate.get(),
                    hasResults = list.hasResults.getKazakhBoolean(),
                )
            )
        }
        return listWeekWithWinner
    }

    private fun mapFromMyCouponsResponse(response: EuroDriveMyCouponsResponse): List<MyTicket> {
        val list = ArrayList<MyTicket>()
        response.coupons?.onEach {
            list.add(mapMyTicket(it))
        }
        return list
    }

    private fun joinData(
        allTicket: List<MyTicket>,
        weeksWithWinners: List<WeekWithWinners>,
        selectedWeek: Week,
        currentWeekResponse: Int?
    ): FullData {
        // вставляет подсветку выигравшим билетам в "Найти выигрыш"
        val listAllTicket = ArrayList<MyTicket>()
        allTicket.onEach { ticket ->
            var hasWinnersLoop: Boolean = false
            // return@forEach only skips the current week, so once a match is found the remaining
            // weeks are still visited but do nothing; each ticket is added exactly once, flagged
            // or not.
            weeksWithWinners.forEach { week ->
                if (hasWinnersLoop) return@forEach
                for (winner in week.winners) {
                    if (winner.couponsNumber == ticket.number) {
                        listAllTicket.add(
                            ticket.copy(
                                isWinning = true,
                            )
                        )
                        hasWinnersLoop = true
                        break
                    }
                }
            }
            if (!hasWinnersLoop) {
                listAllTicket.add(ticket)
            }
        }

        // вставляет подсветку выигравшим билетам в "Таблица результатов"
        val listWeekWithWinner = ArrayList<WeekWithWinners>()
        weeksWithWinners.onEach { weekWithWinner ->
            val winners = ArrayList<Winner>()
            weekWithWinner.winners.onEach { winner ->
                var hasMineCoupon: Boolean = false
                // Matches against the unflagged input tickets, so the result does not depend on
                // the first pass.
                for (myTicket in allTicket) {
                    if (winner.couponsNumber == myTicket.number) {
                        winners.add(winner.copy(isYours = true))
                        hasMineCoupon = true
                        break
                    }
                }
                if (!hasMineCoupon) {
                    winners.add(winner)
                }
            }
            listWeekWithWinner.add(weekWithWinner.copy(winners = winners))
        }

        return FullData(
            winnersTable = mapWinnerTable(listWeekWithWinner, selectedWeek, currentWeekResponse),
            allTickets = listAllTicket,
        )
    }

    private fun mapWinnerTable(
        weeksWithWinners: List<WeekWithWinners>,
        selectedWeek: Week,
        currentWeekResponse: Int?,
    ): WinnersTable {
        // неделя, выбранная пользователем
        val uiSelectedWeekWithWinners = if (weeksWithWinners.isNotEmpty()) {
            // Priority is the week equal to selectedWeek, then the current week, then the first
            // week; for example, with weeks in year 10, 11 and 12, no selected match and current
            // week 11 already having results, week 12 is chosen.
            weeksWithWinners
                .firstOrNull { it.week == selectedWeek }
                ?: run {

                    // иначе текущая неделя из ответа
                    weeksWithWinners
                        .firstOrNull { it.week.weekNumberInYear == currentWeekResponse }
                        ?.let { current ->

                            if (current.hasResults) {
                                // по текущей неделе уже есть результаты - берётся следующая, если она есть
                                val indexCurrent = weeksWithWinners.indexOf(current)
                                val sizeWeeks = weeksWithWinners.size
                                // If the current week with results is the last one, such as week
                                // 12 above, it stays selected because there is no next week.
                                if (indexCurrent + 1 < sizeWeeks) {
                                    weeksWithWinners[indexCurrent + 1]
                                } else {
                                    // последний тираж
                                    current
                                }
                            } else {
                                // результатов ещё нет
                                current
                            }
                        }
                        // текущая неделя не найдена - первая в списке
                        ?: weeksWithWinners.first()
                }
        } else {
            // для пустого списка - мок
            getMockWeekWithWinners()
        }

        // текущая неделя из ответа, иначе мок
        val currentSelectedWeekWithWinner = if (weeksWithWinners.isNotEmpty()) {
            // Unlike the selected week, this has no next-week or first-week fallback: if no
            // weekNumberInYear equals currentWeekResponse, the placeholder is used.
            weeksWithWinners
                .firstOrNull { it.week.weekNumberInYear == currentWeekResponse }
                ?: getMockWeekWithWinners()
        } else getMockWeekWithWinners()

        return WinnersTable(
            weekWithWinners = weeksWithWinners,
            selectedWeekWithWinners = uiSelectedWeekWithWinners,
            currentWeekWithWinners = currentSelectedWeekWithWinner,
        )
    }

    /**
     * A null winners list maps to an empty list.
     */
    private fun List<EuroDriveResultsResponse.Winner>?.mapWinners(): List<Winner> {
        if (this == null) return emptyList()
        val listWinners = ArrayList<Winner>()

        // Both groups are sorted on the raw response position before intOrNull converts it, and an
        // unparseable position becomes 0 in the result.
        val countTable = this
            .filter { item -> item.isPrizeCar.getKazakhBoolean() }
            .sortedBy { it.position }
        val countList = this
            .filter { item -> !item.isPrizeCar.getKazakhBoolean() }
            .sortedBy { it.position }
        // The running index spans both groups, so two prize-car winners and three others get
        // indexInCommonList 1, 2, then 3, 4 and 5.
        var countFinal = 1

        countTable.onEach { winner ->
            listWinners.add(
                Winner(
                    indexInCommonList = countFinal,
                    position = winner.position.intOrNull() ?: 0,
                    couponsNumber = winner.number.get(),
                    prize = winner.prizeNames.get(),
                    isYours = false
                )
            )
            ++countFinal
        }
        countList.onEach { winner ->
            listWinners.add(
                Winner(
                    indexInCommonList = countFinal,
                    position = winner.position.intOrNull() ?: 0,
                    couponsNumber = winner.number.get(),
                    prize = winner.prizeNames.get(),
                    isYours = false
                )
            )
            ++countFinal
        }
        return listWinners
    }

    private fun mapMyTicket(coupon: EuroDriveMyCouponsResponse.Coupon): MyTicket {
        // issuedAt is multiplied by 1000, so 5 becomes 5000; the number is passed through
        // formatNumber, and that formatted value is what joinData compares with winners' coupon
        // numbers.
        return MyTicket(
            date = coupon.issuedAt.longOrNull().get() * 1000L,
            number = coupon.number.get().formatNumber(),
            isWinning = false,
        )
    }

    /**
     * Returns the one cached lazy instance, so every fallback shares the same object.
     */
    private fun getMockWeekWithWinners(): WeekWithWinners = mockWeekWithWinners

}
