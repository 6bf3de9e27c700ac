package datastore

/**
 * Marker state without data.
 */
object Unset : CouponRepository<Any>()
