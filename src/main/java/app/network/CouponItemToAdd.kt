package app.network

/** A stake to put into the coupon again (apid, 1 for live or 0, sport, coefficient): RepeatEntry. */
typealias CouponItemToAdd = app.api2.RepeatEntry
