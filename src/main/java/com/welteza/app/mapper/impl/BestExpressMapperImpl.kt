package com.welteza.app.mapper.impl

import com.welteza.app.mapper.BestExpressMapper
import com.welteza.app.model.BestExpressLeader
import app.bet.toFractionalOdds
import com.welteza.app.model.BetResult
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.util.get
import com.welteza.app.util.getBigDecimalOrZero
import com.welteza.app.util.getKazakhBoolean
import com.work.api_v2.model.LeaderBoardResponse
import java.math.BigDecimal

class BestExpressMapperImpl(
    private val remoteSettingsGetter: RemoteSettingsGetter,
    private val olimpAppEnvironment: OlimpAppEnvironment,
): BestExpressMapper {

    override fun mapFromLeaderBoardListResponse(response: List<LeaderBoardResponse>): List<BestExpressLeader> {
        // Prizes are taken by index in the sorted list, not by the position value. Leaders beyond
        // the number of comma-separated entries get getOrNull's null.
        val prizes = remoteSettingsGetter.infoSettings.additionalInfoSettings.dalvaZaSettings.prizesList.split(",")
        val resultList = mutableListOf<BestExpressLeader>()
        // Sorting first lines idx up with the prize order. For positions 3, 1, 2, prizes[0] goes
        // to position 1.
        response
            .sortedBy { it.position }
            .forEachIndexed { idx, spec ->

                // бонусные события собираются отдельно, чтобы добавить их в конец списка
                val bonusItems = mutableListOf<BestExpressLeader.Item>()
                val items = mutableListOf<BestExpressLeader.Item>()

                // A null couponData leaves this leader with an empty item list.
                spec.couponData?.forEach { specItem ->
                    val coeff = specItem.coefficient.getBigDecimalOrZero()
                    val item = BestExpressLeader.Item(
                        id = specItem.eventId.get(),
                        coefficient = toFractionalOdds(coeff),
                        matchId = specItem.matchId.get(),
                        matchName = specItem.match.get(),
                        champName = specItem.champ.get(),
                        eventName = specItem.event.get(),
                        sportId = specItem.sportId.get(),
                        // The leg's result code, read as a bet status.
                        betResult = BetResult.create(specItem.result?.toIntOrNull(), null),
                        isBonus = specItem.matchId == 8293L || specItem.sport.equals("бонус", ignoreCase = true) || specItem.event.equals("бонус", ignoreCase = true),
                    )
                    // Bonus legs keep their relative order, but they follow all ordinary legs.
                    if (item.isBonus) {
                        bonusItems.add(item)
                    } else {
                        items.add(item)
                    }
                }

                // бонусные события в конец
                items.addAll(bonusItems)

                // для своей записи подставляется логин текущего пользователя
                val isSpec = spec.self.getKazakhBoolean()

                // If the user's own record has no logged-in user, the login from the response is
                // used.
                val userLogin = if (isSpec) {
                    olimpAppEnvironment.user()?.login
                        ?: spec.login.get()
                } else spec.login.get()

                // коэффициент ограничен сверху значением 2000
                val maxCoefficient = BigDecimal(2000)
                // Only the leader's total is capped; item coefficients are not. For example, 2500
                // becomes 2000 and 150.5 stays 150.5.
                val coeff = spec.coefficient.getBigDecimalOrZero().let { coeff ->
                    if (coeff > maxCoefficient) maxCoefficient else coeff
                }

                val bestExpressLeader = BestExpressLeader(
                    number = spec.position.get(),
                    login = userLogin,
                    coefficient = toFractionalOdds(coeff),
                    prize = prizes.getOrNull(idx).get(),
                    items = items,
                    isMine = isSpec,
                )

                // Every response entry yields one leader, even one with no coupon data.
                resultList.add(bestExpressLeader)
            }

        return resultList
    }
}
