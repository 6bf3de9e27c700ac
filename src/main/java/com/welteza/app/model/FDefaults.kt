package com.welteza.app.model

import app.drive.TransactionAction
import drive.Transaction
import java.math.BigDecimal

object FDefaults {
    /**
     * Fixed sample transaction. The date is in epoch milliseconds, and the withdrawal is not
     * finished yet (still under moderation), with nothing to cancel.
     */
    val transaction = Transaction(
        id = "1234567890",
        name = "Card #1234567890",
        date = 1609416000000,
        amount = BigDecimal("1000000"),
        action = TransactionAction.DETAILS,
        cancel = null,
        isBonus = false,
        isSpecial = false,
        isDeposit = false,
        isFinished = false
    )
}
