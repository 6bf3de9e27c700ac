package com.work.api.exception

/** The coupon came back without the stake that was just added to it. */
class CannotAddToCouponException : Exception()
