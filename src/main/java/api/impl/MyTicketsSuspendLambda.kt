/*
 * Loads one page of the user's coupons from the drive API and converts the response with toStats.
 */
package api.impl

import app.drive.DriveMyTicketsWithPagination
import app.mapping.toStats

class MyTicketsSuspendLambda(
    private val api: DriveApiImpl,
    private val page: Int,
    private val perPage: Int
) {

    suspend operator fun invoke(session: String, couponsClientToken: String): DriveMyTicketsWithPagination {
        // Page and page size are fixed at construction. The session is sent as overridePackage,
        // and the second argument as the JWT auth token.
        val response = api.driveRetrofitApi.getCoupons(
            url = api.buildUrl("myCoupons"),
            currentPage = page,
            overridePackage = session,
            pageSize = perPage,
            clientToken = api.retryLimit,
            overridePartnerId = api.driveConfig.location,
            jwtAuthToken = couponsClientToken
        )
        return response.toStats()
    }
}
