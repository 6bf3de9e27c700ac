package com.welteza.app.repository.impl

import com.welteza.app.mapper.BestExpressMapper
import com.welteza.app.model.BestExpressLeader
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.repository.BestExpressRepository
import com.work.api_v2.api.BestExpressApi
import java.util.Calendar
import java.util.Date

class BestExpressRepositoryImpl(
    private val bestExpressApi: BestExpressApi,
    private val mapper: BestExpressMapper,
    private val olimpAppEnvironment: OlimpAppEnvironment
)  : BestExpressRepository {

    private var leadersList: List<BestExpressLeader> = listOf()

    /**
     * Returns the first leader with a matching number, or null before leaders load or after a
     * failed load.
     */
    override fun getLeaderByNumber(number: Int): BestExpressLeader? {
        for (leader in leadersList) {
            if (leader.number == number) return leader
        }
        return null
    }

    override suspend fun getLeaders(date: Long): List<BestExpressLeader> {
        // Cleared first so a failed request leaves no stale leaders from an earlier date.
        leadersList = listOf()
        // The millisecond timestamp is split into fields in the device's default time zone.
        val currentDate = Calendar.getInstance()
        currentDate.time = Date(date)
        leadersList = mapper.mapFromLeaderBoardListResponse(
            bestExpressApi.getLeaderBoardList(
                session = olimpAppEnvironment.getSession(),
                year = currentDate.getYear(),
                month = currentDate.getMonth(),
                day = currentDate.getDay(),
                "KZ"
            )
        )
        return leadersList
    }

    private fun Calendar.getYear(): String {
        return this.get(Calendar.YEAR).toString()
    }

    private fun Calendar.getMonth(): String {
        val currentMonth = this.get(Calendar.MONTH)
        // Calendar.MONTH is zero-based, so 0 maps to "JANUARY"; any other value gives "".
        return when (currentMonth) {
            0 -> "JANUARY"
            1 -> "FEBRUARY"
            2 -> "MARCH"
            3 -> "APRIL"
            4 -> "MAY"
            5 -> "JUNE"
            6 -> "JULY"
            7 -> "AUGUST"
            8 -> "SEPTEMBER"
            9 -> "OCTOBER"
            10 -> "NOVEMBER"
            11 -> "DECEMBER"
            else -> return ""
        }
    }

    private fun Calendar.getDay(): String {
        // Day of month without padding, e.g. the 5th gives "5".
        return this.get(Calendar.DAY_OF_MONTH).toString()
    }
}
