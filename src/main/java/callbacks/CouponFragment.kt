package callbacks

/**
 * A screen whose list offers resetting its filters: the reset clears the screen's filter.
 */
interface CouponFragment {
    fun onCouponReset()
}
