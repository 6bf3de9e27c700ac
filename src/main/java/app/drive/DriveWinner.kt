/*
 * Describes one winner: prize, an is-mine flag, position, coupon number and index in the common
 * list.
 */
package app.drive

import java.io.Serializable

data class DriveWinner(
    val prize: String,
    val isMine: Boolean,
    val position: Int,
    val couponsNumber: String,
    val indexInCommonList: Int
): Serializable
