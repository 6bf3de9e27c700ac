/*
 * Serializable Transaction entry for a completed transaction, with a flag that marks deposits.
 */
package com.welteza.app.model

import java.io.Serializable

data class FinishedTransaction(
    override val internalId: String,
    override val name: String,
    override val date: Long,
    override val amount: String,
    val isDeposit: Boolean
) : Serializable, Transaction
