package com.welteza.app.model

import app.drive.CancelPolicy
import drive.Transaction
import java.math.BigDecimal

object FDefaults {
    /**
     * Fixed sample transaction. The timestamp is in epoch milliseconds, and the transaction is
     * both under moderation and in review.
     */
    val transaction = Transaction(
        id = "1234567890",
        title = "Card #1234567890",
        timestamp = 1609416000000,
        amount = BigDecimal("1000000"),
        approximateCancelPolicy = CancelPolicy.NOTHING,
        trackingUrl = null,
        isDeposit = false,
        isIdentify = false,
        isUnderModeration = true,
        isInReview = true
    )
}
