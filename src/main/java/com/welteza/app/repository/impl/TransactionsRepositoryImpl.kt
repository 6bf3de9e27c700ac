/*
 * Reads the user's transaction history from the user API and splits that one response into out,
 * finished and bonus lists through the mapper. It also asks the server to reverse a single
 * transaction, in a regular and an L2L form. Both reversal methods start an asynchronous balance
 * refresh after the call and report success only when a text field in the reply equals "success".
 */
package com.welteza.app.repository.impl

import com.welteza.app.mapper.TransactionsMapper
import com.welteza.app.model.Transaction
import com.welteza.app.model.Transactions
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.repository.TransactionsRepository
import com.welteza.app.repository.UserRefresher
import com.work.api_v1.model.BackL2LTransactionResponse
import com.work.api_v1.model.BackTransactionResponse

class TransactionsRepositoryImpl(
    private val networkScopeV1Provider: NetworkScopeV1Provider,
    private val mapper: TransactionsMapper,
    private val userRefresher: UserRefresher,
) : TransactionsRepository {

    override suspend fun getTransactions(): Transactions {
        val userApi = networkScopeV1Provider.provideNetworkScopeV1().userApi

        // One request feeds all three lists, and the mapper decides which entries land in each.
        val response = userApi.getInout()

        return response.run {
            Transactions(
                outTransactions = mapper.mapOutTransactionsFromOutList(this),
                finishedTransactions = mapper.mapFinishedTransactionsFromInOutList(this),
                bonusTransactions = mapper.mapBonusTransactionsFromInOutList(this)
            )
        }
    }

    override suspend fun backTransaction(transaction: Transaction): Boolean {
        val userApi = networkScopeV1Provider.provideNetworkScopeV1().userApi

        val response = userApi.backTransaction(transaction.externalId())

        // The refresh is requested before the reply is checked, so it also runs on a non-success
        // reply.
        userRefresher.refreshBalanceAsync()

        // The reply body is cast to the expected type, and any message other than exactly
        // "success" gives false.
        return (response.response as BackTransactionResponse).message == "success"
    }

    override suspend fun backL2LTransaction(transaction: Transaction): Boolean {
        val userApi = networkScopeV1Provider.provideNetworkScopeV1().userApi

        val response = userApi.backL2LTransaction(transaction.externalId())

        userRefresher.refreshBalanceAsync()

        // The L2L reversal reads the result field rather than message.
        return (response.response as BackL2LTransactionResponse).result == "success"
    }
}
