/*
 * Bonus transaction record. Unless given, internalId concatenates date, name and amount, so 5, "A"
 * and "10" give "5A10".
 */
package com.welteza.app.model

import java.io.Serializable

data class BonusTransaction(
    override val name: String,
    override val date: Long,
    override val amount: String,
    override val internalId: String = "$date$name$amount"
) : Transaction, Serializable
