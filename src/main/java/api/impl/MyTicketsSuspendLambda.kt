package api.impl

import app.mapping.StatsMapper

class MyTicketsSuspendLambda(
    private val api: DriveApiImpl,
    private val page: Int,
    private val perPage: Int
) {

    /**
     * page and perPage are fixed when constructed; session and the coupons token are supplied per
     * call.
     */
    suspend operator fun invoke(session: String, couponsClientToken: String): Stats {
        val response = api.driveService.getMyCoupons(
            url = api.buildUrl("myCoupons"),
            page = page,
            session = session,
            perPage = perPage,
            uid = api.driveConfig.langId,
            couponsToken = couponsClientToken
        )
        return StatsMapper.toStats(response)
    }
}
