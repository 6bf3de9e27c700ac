package api.impl

import app.mapping.toStats

class SearchTicketsSuspend(val driveApi: DriveApiImpl, val query : String) {
    suspend operator fun invoke(session: String, tokens: String) =
        driveApi.run {
            // Calls the myCoupons endpoint with the query and returns only the coupons of the
            // mapped stats.
            driveRetrofitApi.searchMyTickets(
                buildUrl("myCoupons"),
                1,
                query,
                session,
                1000,
                driveConfig.location,
                tokens
            ).toStats().myTickets
        }
}
