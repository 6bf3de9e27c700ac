package api.impl

import app.mapping.toStats

class SearchTicketsSuspend(val driveApi: DriveApiImpl, val langId : String) {
    suspend operator fun invoke(id: String, tokens: String) =
        driveApi.run {
            // Calls the myCoupons endpoint in langId and returns only the coupons of the mapped
            // stats.
            driveRetrofitApi.searchMyTickets(
                buildUrl("myCoupons"),
                1,
                langId,
                id,
                1000,
                driveConfig.location,
                tokens
            ).toStats().myTickets
        }
}
