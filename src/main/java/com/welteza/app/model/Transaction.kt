/*
 * Common contract for transaction records; externalId returns internalId unless an implementation
 * overrides it.
 */
package com.welteza.app.model

interface Transaction {
    val date: Long
    val amount: String
    val internalId: String
    val name: String
    fun externalId() = internalId
}
