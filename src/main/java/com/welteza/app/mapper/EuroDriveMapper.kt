/*
 * Converts EuroDrive coupon and results responses into app models: a MyTicket list, or a FullData
 * that combines tickets, results and a selected Week.
 */
package com.welteza.app.mapper

import com.welteza.app.model.FullData
import com.welteza.app.model.MyTicket
import com.welteza.app.model.Week
import com.work.api_v2.model.EuroDriveMyCouponsResponse
import com.work.api_v2.model.EuroDriveResultsResponse

interface EuroDriveMapper {
    fun mapFromMyCouponsResponseSearch(response: EuroDriveMyCouponsResponse): List<MyTicket>
    /**
     * The coupons response is nullable, while the results response and the week are required.
     */
    fun mapFullData(
        allTicketsResponse: EuroDriveMyCouponsResponse?,
        winnersTableResponse: EuroDriveResultsResponse,
        selectedWeek: Week
    ): FullData
}
