/*
 * Paging state: whether this page is last, the total page count and the current page.
 */
package app.drive

import java.io.Serializable

data class DrivePagination(
    val isLast: Boolean,
    val totalPages: Int,
    val currentPage: Int
): Serializable
