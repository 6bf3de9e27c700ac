/*
 * Loads transactions page by page and cancels one, reporting the outcome as a Boolean.
 */
package app.domain.auth

import app.drive.Transaction
import app.drive.TransactionsPage

interface TransactionsRepository {
    suspend fun getTransactionsPage(page: Int): TransactionsPage
    suspend fun cancelTransaction(transaction: Transaction): Boolean
}
