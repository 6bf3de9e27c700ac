/*
 * Reads transaction pages and cancels single transactions. Each call loads the cache store from
 * the service provider and goes through one of its clients, and cancellation picks the client call
 * from the transaction's cancel type.
 */
package app.repository.impl

import app.domain.auth.TransactionsRepository
import app.drive.OperationType
import app.drive.Transaction
import app.drive.TransactionsPage
import app.leaderboard.contract.ServiceProvider

class TransactionsRepositoryImpl(private val apiScope: ServiceProvider)
    : TransactionsRepository {

    override suspend fun getTransactionsPage(page: Int): TransactionsPage {
        return apiScope.getCacheStore().load().tokenProvider.getUserById(page)
    }

    override suspend fun cancelTransaction(transaction: Transaction): Boolean {
        // A transaction without a cancel type returns false without any request.
        val cancelTypeData = transaction.cancel ?: return false

        // This `when` has no else branch, so it covers every OperationType value. The result is
        // whatever the chosen client call reports.
        return when (cancelTypeData) {
            OperationType.DELETE -> apiScope.getCacheStore().load().authClient.deleteSession(transaction.id)
            OperationType.ARCHIVE -> apiScope.getCacheStore().load().authClient.archiveMessages(transaction.id)
        }
    }

}
