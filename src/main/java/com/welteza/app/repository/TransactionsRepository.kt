/*
 * Suspends to load Transactions and offers two per-transaction back calls, each suspending and
 * answering with a Boolean.
 */
package com.welteza.app.repository

import com.welteza.app.model.Transaction
import com.welteza.app.model.Transactions

interface TransactionsRepository {

    suspend fun getTransactions(): Transactions

    suspend fun backTransaction(transaction: Transaction): Boolean

    suspend fun backL2LTransaction(transaction: Transaction): Boolean
}
