package app.network

/**
 * A stake to put into the coupon again: its apid, 1 for a live match or 0, the sport and the
 * stake's value.
 */
class CouponItemToAdd(
    val apid: String,
    val live: Int,
    val sportId: Int,
    val value: String,
)
