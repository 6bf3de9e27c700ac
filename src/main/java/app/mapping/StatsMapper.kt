/*
 * Maps a coupon list page into tickets plus pagination details.
 */
package app.mapping

import app.drive.DriveMyTicket
import app.drive.DriveMyTicketsWithPagination
import app.drive.DrivePagination
import app.match.CouponList
import app.util2.isTruthy
import app.util2.parseSecondsToMillis

fun CouponList.toStats(): DriveMyTicketsWithPagination {
    // Missing page counts become 0.
    val totalPagesNumber = totalPages ?: 0
    val page = currentPage ?: 0
    val coupons = coupons.orEmpty().map { coupon ->
        DriveMyTicket(
            date = coupon.issuedAt.parseSecondsToMillis(),
            isWin = coupon.win.isTruthy(),
            number = coupon.number.orEmpty(),
        )
    }
    return DriveMyTicketsWithPagination(
        myTickets = coupons,
        pagination = DrivePagination(
            totalPages = totalPagesNumber,
            currentPage = page,
            isLast = page == totalPagesNumber,
        ),
    )
}
