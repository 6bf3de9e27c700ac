/*
 * Serializable bundle that keeps outgoing, finished and bonus transactions in three separate
 * lists.
 */
package com.welteza.app.model

import java.io.Serializable

data class Transactions(
    val outTransactions: List<OutTransaction>,
    val finishedTransactions: List<FinishedTransaction>,
    val bonusTransactions: List<BonusTransaction>
) : Serializable
